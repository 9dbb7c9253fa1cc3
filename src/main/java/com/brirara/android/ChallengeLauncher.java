/*
 * Opens the challenge screen for a challenge request: it reads the ACS URL and ephemeral key from
 * the (already verified) signed content, builds the TransactionContext and starts ChallengeActivity
 * with it. A second challenge while one is open is reported at once as a runtime error.
 */
package com.brirara.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.nimbusds.jose.JWSObject;

final class ChallengeLauncher {

    private final Activity activity;
    private final ChallengeRequest request;

    ChallengeLauncher(Activity activity, ChallengeRequest request) {
        this.activity = activity;
        this.request = request;
    }

    void launch() {
        if (!ChallengeState.begin(request.getTransactionId())) {
            Bundle details = new Bundle();
            details.putString("error_code", Error.GENERIC_SDK_ERROR.getCode());
            details.putString("msg", "Another challenge is in progress");
            ChallengeCompletionListener.broadcast(activity, TransactionResult.RUNTIME_ERROR, details);
            return;
        }
        EphemeralKeyPair acsKeys;
        try {
            String payload = JWSObject.parse(request.getChallengeParameters().getAcsSignedContent()).getPayload().toString();
            acsKeys = EphemeralKeyPair.create(activity, payload);
        } catch (Exception e) {
            Bundle details = new Bundle();
            details.putString("error_code", Error.GENERIC_SDK_ERROR.getCode());
            details.putString("msg", e.getMessage());
            ChallengeCompletionListener.broadcast(activity, TransactionResult.RUNTIME_ERROR, details);
            return;
        }
        TransactionContext context = new TransactionContext(request, acsKeys.getAcsUrl(), acsKeys.getAcsPublicKey());
        activity.startActivity(new Intent(activity, ChallengeActivity.class).putExtra("transactionContext", context));
    }
}
