package com.jallenex.cxauthsdk.authState;

import android.content.Context;
import android.text.TextUtils;

import com.jallenex.mobile.core.preferences.EncryptedPreferences;

import kotlin.Metadata;

import net.openid.appauth.AuthState;

import org.json.JSONException;

@Metadata(bv = {1, 0, 3}, d1 = "\0 \n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\u0018\0 \r2\u00020\u0001:\u0001\rB\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0005\u001a\u00020\u00062\b\u0010\u0007\u001a\u0004\u0018\u00010\bJ\u0010\u0010\t\u001a\u0004\u0018\u00010\u00042\u0006\u0010\u0007\u001a\u00020\bJ\u0012\u0010\n\u001a\u0004\u0018\u00010\u00042\b\u0010\u0007\u001a\u0004\u0018\u00010\bJ\u001a\u0010\u000b\u001a\u00020\u00062\b\u0010\u0007\u001a\u0004\u0018\u00010\b2\b\u0010\u0003\u001a\u0004\u0018\u00010\u0004J\u0018\u0010\f\u001a\u00020\u00062\b\u0010\u0007\u001a\u0004\u0018\u00010\b2\u0006\u0010\u0003\u001a\u00020\u0004R\u0010\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u000e", d2 = {"Lcom/jallenex/cxauthsdk/authState/AuthStateStorage;",
        "", "()V", "authState", "Lnet/openid/appauth/AuthState;", "clearAuthState", "", "context",
        "Landroid/content/Context;", "getAuthState", "getStoredAuthState", "setAuthState", "storeAuthState",
        "Companion", "cxauthsdk_release"}, k = 1, mv = {1, 1, 13})
public final class AuthStateStorage {
    private static volatile com.jallenex.cxauthsdk.authState.AuthStateStorage instance;
    public static final java.lang.String AUTH_STATE = "AUTH_STATE";
    public static final com.jallenex.cxauthsdk.authState.AuthStateStorage.Companion Companion = new Companion();
    private net.openid.appauth.AuthState authState;
    
    public final synchronized net.openid.appauth.AuthState getAuthState(android.content.Context context) {
        // Lazily loads the persisted state on first access
        if (authState == null) {
            authState = getStoredAuthState(context);
        }
        return authState;
    }
    
    public final net.openid.appauth.AuthState getStoredAuthState(android.content.Context context) {
        String decryptedString;
        if (context == null
                || (decryptedString = EncryptedPreferences.INSTANCE.getDecryptedString(context, AUTH_STATE)) == null) {
            decryptedString = "";
        }
        if (!TextUtils.isEmpty(decryptedString)) {
            try {
                return AuthState.jsonDeserialize(decryptedString);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }
    
    public final synchronized void setAuthState(android.content.Context context, net.openid.appauth.AuthState authState) {
        this.authState = authState;
        if (authState != null) {
            storeAuthState(context, authState);
        } else {
            clearAuthState(context);
        }
    }
    
    public final void storeAuthState(android.content.Context context, net.openid.appauth.AuthState authState) {
        if (context != null) {
            EncryptedPreferences.INSTANCE.encryptStringAndSave(context, AUTH_STATE, authState.jsonSerializeString());
        }
    }
    
    public final synchronized void clearAuthState(android.content.Context context) {
        authState = null;
        if (context != null) {
            EncryptedPreferences.INSTANCE.removeEncryptedString(context, AUTH_STATE);
        }
    }
    
    private AuthStateStorage() {
        super();
    }
    
    public static final class Companion {
        
        public final com.jallenex.cxauthsdk.authState.AuthStateStorage getInstance() {
            // Double-checked locking for the shared instance
            if (AuthStateStorage.instance == null) {
                synchronized (AuthStateStorage.class) {
                    if (AuthStateStorage.instance == null) {
                        AuthStateStorage.instance = new AuthStateStorage();
                    }
                }
            }
            return AuthStateStorage.instance;
        }
        
        private Companion() {
            super();
        }
    }
}
