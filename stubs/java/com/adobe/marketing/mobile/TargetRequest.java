/*
 * Stand-in for the Adobe Experience Platform Mobile SDK, which Maven Central does not serve. It has
 * only the members that the app and its ModuleEventProcessor fragment call; nothing here reaches an
 * Adobe server.
 */
package com.adobe.marketing.mobile;

/** One mbox to load, with the content to fall back on and the callback that gets the content. */
public class TargetRequest extends TargetPrefetch {
    private final String defaultContent;
    private final AdobeCallback<String> contentCallback;

    public TargetRequest(String mboxName, TargetParameters targetParameters, String defaultContent,
            AdobeCallback<String> contentCallback) {
        super(mboxName, targetParameters);
        this.defaultContent = defaultContent;
        this.contentCallback = contentCallback;
    }

    public String getDefaultContent() {
        return defaultContent;
    }

    public AdobeCallback<String> getContentCallback() {
        return contentCallback;
    }
}
