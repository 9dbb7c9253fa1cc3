package com.jallenex.cxauthsdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import com.jallenex.cxauthsdk.api.callback.TokenCallback;
import com.jallenex.cxauthsdk.auth.MetaDataReader;
import com.jallenex.cxauthsdk.exceptions.WeChatAppIdNotFoundException;
import com.jallenex.cxauthsdk.exceptions.WeChatLoginException;
import com.jallenex.cxauthsdk.exceptions.WeChatNotInstalledException;
import com.jallenex.cxauthsdk.handler.AuthHandler;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = "\u00002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\b\0\u0018\0 \u00102\u00020\u00012\u00020\u0002:\u0001\u0010B\u0005\u00a2\u0006\u0002\u0010\u0003J\u0012\u0010\b\u001a\u00020\t2\b\u0010\n\u001a\u0004\u0018\u00010\u000bH\u0014J\b\u0010\f\u001a\u00020\tH\u0014J\u0010\u0010\r\u001a\u00020\t2\u0006\u0010\u000e\u001a\u00020\u000fH\u0016R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006\u0011", d2 = {"Lcom/jallenex/cxauthsdk/activity/WeChatAuthorizationActivity;",
        "Lcom/jallenex/cxauthsdk/activity/SocialAuthorizationActivity;",
        "Lcom/jallenex/cxauthsdk/handler/AuthHandler$WeChatIntentListener;", "()V", "iwxapi",
        "Lcom/tencent/mm/opensdk/openapi/IWXAPI;", "weChatAppId", "", "onCreate", "", "savedInstanceState",
        "Landroid/os/Bundle;", "onDestroy", "onIntentReceived", "intent", "Landroid/content/Intent;", "Companion",
        "cxauthsdk_release"}, k = 1, mv = {1, 1, 13})
public final class WeChatAuthorizationActivity extends com.jallenex.cxauthsdk.activity.SocialAuthorizationActivity implements com.jallenex.cxauthsdk.handler.AuthHandler.WeChatIntentListener {
    private com.tencent.mm.opensdk.openapi.IWXAPI iwxapi;
    public static final java.lang.String META_KEY_WE_CHAT_APP_ID = "we_chat_app_id";
    public static final java.lang.String REQ_STATE_LOGIN = "we_chat_mlc_login";
    
    static {
        new Companion();
    }
    
    @java.lang.Override()
    public void onIntentReceived(android.content.Intent intent) {
        iwxapi.handleIntent(intent, new IWXAPIEventHandler() {
            @Override
            public void onResp(BaseResp resp) {
                Integer errCode = resp != null ? resp.errCode : null;
                if (errCode != null && errCode == BaseResp.ErrCode.ERR_OK) {
                    if (resp instanceof SendAuth.Resp) {
                        SendAuth.Resp authResp = (SendAuth.Resp) resp;
                        if (REQ_STATE_LOGIN.equals(authResp.state)) {
                            String code = authResp.code;
                            switch (WeChatAuthorizationActivity.this.getMethod()) {
                                case "METHOD_GET_PROFILE":
                                    WeChatAuthorizationActivity.this.sendSocialProfileRequest(null, code, "wechat",
                                            WeChatAuthorizationActivity.this.getAdditionalParameters(),
                                            new TokenCallback() {
                                        @Override
                                        public void onError(Exception ex) {
                                            WeChatAuthorizationActivity.this.setResult(-2,
                                                    new Intent().putExtra("EXTRA_EXCEPTION", ex));
                                            WeChatAuthorizationActivity.this.finish();
                                        }

                                        @Override
                                        public void onSuccess(String responseString,
                                                net.openid.appauth.AuthorizationRequest authRequest) {
                                            WeChatAuthorizationActivity.this.handleSocialProfileResponse(
                                                    responseString, "WeChat");
                                        }
                                    });
                                    return;
                                case "METHOD_LOGIN":
                                    WeChatAuthorizationActivity.this.sendSocialAuthRequest(null, code, "wechat",
                                            WeChatAuthorizationActivity.this.getAdditionalParameters(),
                                            new TokenCallback() {
                                        @Override
                                        public void onError(Exception ex) {
                                            WeChatAuthorizationActivity.this.setResult(-2,
                                                    new Intent().putExtra("EXTRA_EXCEPTION", ex));
                                            WeChatAuthorizationActivity.this.finish();
                                        }

                                        @Override
                                        public void onSuccess(String responseString,
                                                net.openid.appauth.AuthorizationRequest authRequest) {
                                            WeChatAuthorizationActivity.this.handleSocialAuthResponse(
                                                    responseString, authRequest, "wechat");
                                        }
                                    });
                                    return;
                                case "METHOD_LOGIN_V2":
                                    WeChatAuthorizationActivity.this.sendSocialAuthRequest(null, code, "wechat",
                                            WeChatAuthorizationActivity.this.getAdditionalParameters(),
                                            new TokenCallback() {
                                        @Override
                                        public void onError(Exception ex) {
                                            WeChatAuthorizationActivity.this.setResult(-2,
                                                    new Intent().putExtra("EXTRA_EXCEPTION", ex));
                                            WeChatAuthorizationActivity.this.finish();
                                        }

                                        @Override
                                        public void onSuccess(String responseString,
                                                net.openid.appauth.AuthorizationRequest authRequest) {
                                            WeChatAuthorizationActivity.this.handleSocialAuthResponseV2(
                                                    responseString, authRequest, "wechat");
                                        }
                                    });
                                    return;
                            }
                            // Unknown method requested by the caller
                            WeChatAuthorizationActivity.this.setResult(-2,
                                    new Intent().putExtra("EXTRA_EXCEPTION", new NoSuchMethodException()));
                            WeChatAuthorizationActivity.this.finish();
                        } else {
                            WeChatAuthorizationActivity.this.setResult(-2,
                                    new Intent().putExtra("EXTRA_EXCEPTION",
                                            new WeChatLoginException(resp.errCode, resp.errStr)));
                            WeChatAuthorizationActivity.this.finish();
                        }
                    }
                } else if (errCode != null && (errCode == BaseResp.ErrCode.ERR_USER_CANCEL || errCode == BaseResp.ErrCode.ERR_AUTH_DENIED)) {
                    WeChatAuthorizationActivity.this.setResult(Activity.RESULT_CANCELED);
                    WeChatAuthorizationActivity.this.finish();
                } else {
                    WeChatAuthorizationActivity.this.setResult(-2,
                            new Intent().putExtra("EXTRA_EXCEPTION",
                                    new WeChatLoginException(resp != null ? resp.errCode : 0, resp != null ? resp.errStr : null)));
                    WeChatAuthorizationActivity.this.finish();
                }
            }

            @Override
            public void onReq(BaseReq req) {
                // Incoming requests from WeChat are ignored
            }
        });
    }
    
    @java.lang.Override()
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String weChatAppId = MetaDataReader.INSTANCE.getMeta(this, META_KEY_WE_CHAT_APP_ID);
        if (weChatAppId != null && weChatAppId.length() != 0) {
            iwxapi = WXAPIFactory.createWXAPI(this, weChatAppId);
            iwxapi.registerApp(weChatAppId);
            if (!iwxapi.isWXAppInstalled()) {
                setResult(-2, new Intent().putExtra("EXTRA_EXCEPTION", new WeChatNotInstalledException()));
                finish();
                return;
            }
            AuthHandler.Companion.setWeChatIntentListener$cxauthsdk_release(this);
            SendAuth.Req request = new SendAuth.Req();
            request.scope = "snsapi_userinfo";
            request.state = REQ_STATE_LOGIN;
            iwxapi.sendReq(request);
            return;
        }
        setResult(-2, new Intent().putExtra("EXTRA_EXCEPTION", new WeChatAppIdNotFoundException()));
        finish();
    }
    
    @java.lang.Override()
    protected void onDestroy() {
        super.onDestroy();
        AuthHandler.Companion.setWeChatIntentListener$cxauthsdk_release(null);
    }
    
    public WeChatAuthorizationActivity() {
        super();
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
    }
}
