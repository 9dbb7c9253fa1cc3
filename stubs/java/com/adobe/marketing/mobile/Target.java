/*
 * Stand-in for the Adobe Experience Platform Mobile SDK, which Maven Central does not serve. It has
 * only the members that the app and its ModuleEventProcessor fragment call; nothing here reaches an
 * Adobe server.
 */
package com.adobe.marketing.mobile;

import java.util.List;

/**
 * The Target extension. No Target server can be reached here, so prefetching reports that nothing
 * was prefetched, and each requested mbox gets its default content, as the SDK does when Target
 * does not answer.
 */
public final class Target {
    private Target() {
    }

    public static void registerExtension() throws InvalidInitException {
        MobileCore.registerExtension("Target");
    }

    public static void prefetchContent(List<TargetPrefetch> mboxPrefetchList, TargetParameters parameters,
            AdobeCallback<String> callback) {
        if (callback != null) {
            callback.call("Target server not reachable: nothing prefetched");
        }
    }

    public static void retrieveLocationContent(List<TargetRequest> mboxRequestList, TargetParameters parameters) {
        if (mboxRequestList == null) {
            return;
        }
        for (TargetRequest request : mboxRequestList) {
            if (request != null && request.getContentCallback() != null) {
                request.getContentCallback().call(request.getDefaultContent());
            }
        }
    }
}
