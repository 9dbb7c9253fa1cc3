package com.jallenex.mobile.appconfig;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.jallenex.mobile.appconfig.fragment.EnvironmentPickerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The environment switch: environments come from the assets, and the choice is saved. */
@RunWith(RobolectricTestRunner.class)
public class EnvironmentPickerFragmentTest {

    @Test
    public void picksAnEnvironmentAndSavesTheChoice() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CxAppConfig config = CxAppConfig.Companion.getInstanceLazy();
        config.setContext(activity.getApplicationContext());
        // The config is one per JVM: an environment that an earlier test chose (or its data) is dropped first.
        java.lang.reflect.Field env = CxAppConfig.class.getDeclaredField("env");
        env.setAccessible(true);
        env.set(config, "");
        config.initialize("cxappconfig");
        // Nothing saved yet: the first environment listed is the default.
        assertEquals("development.json", config.getEnv());
        assertEquals("https://www.uat.example-loyalty.test", config.getConfigData().get("webDomain"));

        EnvironmentPickerFragment fragment = EnvironmentPickerFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ListView list = fragment.requireView().findViewById(com.jallenex.mobile.uicomponent.R.id.envList);
        assertEquals(2, list.getCount());
        assertEquals(0, list.getCheckedItemPosition());

        shadowOf(list).performItemClick(1);
        assertEquals("production.json", config.getEnv());
        assertEquals("https://www.example-loyalty.test", config.getConfigData().get("webDomain"));
        assertEquals(1, list.getCheckedItemPosition());
        assertEquals("production.json", activity.getSharedPreferences("cxAppConfigPreference", Context.MODE_PRIVATE)
                .getString("configEnvironment", ""));

        // A name that is not among the assets changes nothing.
        config.switchEnvironment("staging.json");
        assertEquals("production.json", config.getEnv());
    }
}
