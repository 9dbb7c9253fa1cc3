package com.norvitix.android.orconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.norvitix.android.orconnect.callback.IAccountBindingHandler;
import com.norvitix.android.orconnect.callback.IResponseHandler;
import com.norvitix.android.orconnect.common.ORConnectActivity;
import com.norvitix.android.orconnect.common.ORConnectImpl;
import com.norvitix.android.orconnect.common.ORConnectInvisibleActivity;
import com.norvitix.android.orconnect.models.OAuthLightModel;
import com.norvitix.android.orconnect.models.SimpleErrorModel;
import com.norvitix.android.orconnect.network.store.AuthStore;
import com.norvitix.android.orconnect.utils.singleton.SingletonHolder1;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stubs.server.StubServer;

/**
 * Drives the dining SDK the way the device does: the SDK starts its transparent host activity,
 * the host runs the action and starts the binding or partner screens for a result, and their
 * results come back to the host. The SDK's API is the server replacement.
 */
final class DiningSdk {
    static final String MEMBER = "1234567890";

    final Application app = RuntimeEnvironment.getApplication();
    final String base;
    final ORConnectImpl sdk;
    Host host;

    DiningSdk() throws Exception {
        base = StubServer.start(0).baseUrl();
        System.setProperty("norvitix.api.domain", base + "/dining/");
        System.setProperty("sylatix.gateway.url", base + "/gateway");
        // A fresh SDK for this test's application (the SDK keeps one instance a process).
        Field instance = SingletonHolder1.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(ORConnect.Companion, null);
        sdk = (ORConnectImpl) ORConnect.init(app);
        AuthStore.clear(app);
    }

    /**
     * Takes the host activity that the SDK asked for and runs its action. The SDK's own host,
     * ORConnectInvisibleActivity, cannot be created in this tree: its loading dialog reads its
     * argument key from a hidden-string table that the tree ships empty. So a plain activity
     * hosts the action the way ORConnectInvisibleActivity does (performORAction, then results to
     * handleORConnectActivityResult).
     */
    Host startHost() {
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("the SDK starts its host activity", started);
        assertEquals(ORConnectInvisibleActivity.class.getName(), started.getComponent().getClassName());
        host = Robolectric.buildActivity(Host.class).setup().get();
        int requestCode = started.getIntExtra(ORConnectImpl.EXTRA_REQUEST_CODE, 0);
        assertNotNull("the action is pending", sdk.performORAction(requestCode, host, () -> {
            host.finish();
            return kotlin.Unit.INSTANCE;
        }));
        idle();
        return host;
    }

    /** Stands in for ORConnectInvisibleActivity: hands results back to the SDK. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            ((ORConnectImpl) ORConnect.getInstance()).handleORConnectActivityResult(requestCode, resultCode, data, this);
        }
    }

    /** The screen the host started for a result, once it has been started. */
    ShadowActivity.IntentForResult awaitStartedForResult() {
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        await(() -> {
            next[0] = shadowOf(host).getNextStartedActivityForResult();
            // The SDK's own start of its host is in the same record; it is not a screen.
            while (next[0] != null && next[0].intent.getComponent() != null
                    && next[0].intent.getComponent().getClassName().equals(ORConnectInvisibleActivity.class.getName())) {
                next[0] = shadowOf(host).getNextStartedActivityForResult();
            }
            return next[0] != null;
        });
        return next[0];
    }

    /** Runs a started screen until it finishes, and hands its result back to the host. */
    <T extends Activity> T finishInto(Class<T> type, ShadowActivity.IntentForResult started) {
        T screen = Robolectric.buildActivity(type, started.intent).setup().get();
        await(screen::isFinishing);
        shadowOf(host).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
        return screen;
    }

    /** Binds the member through the binding screen; returns the partner token. */
    OAuthLightModel bind(String clientUserId, Result<OAuthLightModel> result) {
        sdk.performORConnect(clientUserId, result.binding());
        startHost();
        ShadowActivity.IntentForResult binding = awaitStartedForResult();
        assertEquals(ORConnectActivity.class.getName(), binding.intent.getComponent().getClassName());
        finishInto(ORConnectActivity.class, binding);
        await(result::done);
        return result.value;
    }

    void await(BooleanSupplier condition) {
        for (int i = 0; i < 1000; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Collects what an SDK handler receives. */
    static final class Result<T> implements IResponseHandler<T> {
        T value;
        SimpleErrorModel error;
        boolean success;

        @Override
        public void onSuccess(T response) {
            value = response;
            success = true;
        }

        @Override
        public void onFailure(SimpleErrorModel e) {
            error = e;
        }

        boolean done() {
            return success || error != null;
        }

        @SuppressWarnings("unchecked")
        IAccountBindingHandler binding() {
            Result<OAuthLightModel> self = (Result<OAuthLightModel>) this;
            return new IAccountBindingHandler() {
                @Override
                public void onSuccess(OAuthLightModel response) {
                    self.onSuccess(response);
                }

                @Override
                public void onFailure(SimpleErrorModel e) {
                    self.onFailure(e);
                }
            };
        }
    }
}
