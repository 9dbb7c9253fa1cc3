package host;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The program's start in its host, Robolectric, the way a phone's launcher and {@code am start} do it.
 *
 * <p>It starts the Application that the manifest names, as a phone hosts it ({@code HostedApp}: the
 * manifest's content providers first), then the activity that the MAIN/LAUNCHER intent resolves to, or the one
 * that {@code -Dstart.component} names with {@code -Dstart.action}, {@code -Dstart.data} and
 * {@code -Dstart.extras=key=value;key=value}. It then follows each activity that the screen on show starts,
 * up to {@code -Dstart.steps}. For each screen it prints the activity's name and visible texts, and writes a
 * PNG of it under target/start/. It does the host's part only.
 *
 * <p>Before the app starts, it starts the server replacement (stubs/java/stubs/server) on 127.0.0.1 and
 * points each of the app's settings for a base URL at it, unless {@code -Dstart.server=false}.
 *
 * <p>Run: {@code mvn test -Dtest=Start [-Dstart.component=...]}
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = com.am.amlmobile.HostedApp.class)
public class Start {

    /**
     * Starts the server replacement and points the settings at it, unless -Dstart.server=false. It must run before
     * the Application's onCreate, which builds clients that read the settings (the push manager's campaign client):
     * HostedApp calls it first.
     */
    public static void serve() throws java.io.IOException {
        if (Boolean.parseBoolean(System.getProperty("start.server", "true"))) {
            pointAtServer(stubs.server.StubServer.start(0).baseUrl());
        }
    }

    @Test
    public void start() throws Exception {
        System.out.println("server replacement: " + System.getProperty("aml.api.baseUrl"));
        android.content.Context app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Intent intent = firstIntent(app);
        int steps = Integer.getInteger("start.steps", 5);
        File out = new File(System.getProperty("start.out", "target/start"));
        out.mkdirs();
        for (int i = 1; intent != null && i <= steps; i++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
            Activity activity = controller.get();
            System.out.println("screen " + i + ": " + type.getName());
            View root = activity.getWindow().getDecorView();
            printTexts(root);
            File png = new File(out, i + "-" + type.getSimpleName() + ".png");
            writePng(root, png);
            System.out.println("  picture: " + png.getPath());
            // The screen may go on once a server answers (the splash after the kill switch), which comes in real
            // time: wait for it up to 10 s.
            intent = Shadows.shadowOf(activity).getNextStartedActivity();
            for (int wait = 0; intent == null && wait < 200; wait++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
                intent = Shadows.shadowOf(activity).getNextStartedActivity();
            }
            if (intent != null && intent.getComponent() == null) {
                List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
                intent = found.isEmpty() ? null
                        : intent.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
            }
        }
    }

    /** The settings that point the app's and the modules' base URLs at the server replacement. */
    private static void pointAtServer(String base) {
        String[][] settings = {
                {"aml.api.baseUrl", base},
                {"legacy.pages.url", base},
                {"norvitix.api.domain", base + "/dining/"},
                {"sylatix.gateway.url", base + "/gateway"},
                {"forgerock.url", base + "/journey"},
                {"profile.api.url", base + "/"},
                {"wellness.api.baseUrl", base},
                {"site.url", base + "/content/shared"},
        };
        for (String[] setting : settings) {
            if (System.getProperty(setting[0]) == null) System.setProperty(setting[0], setting[1]);
        }
    }

    private static Intent firstIntent(android.content.Context app) {
        String component = System.getProperty("start.component", "");
        if (component.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
            return main.setComponent(new ComponentName(launcher.activityInfo.packageName, launcher.activityInfo.name));
        }
        Intent intent = new Intent().setComponent(new ComponentName(app.getPackageName(), component));
        String action = System.getProperty("start.action", "");
        if (!action.isEmpty()) intent.setAction(action);
        String data = System.getProperty("start.data", "");
        if (!data.isEmpty()) intent.setData(Uri.parse(data));
        for (String pair : System.getProperty("start.extras", "").split(";")) {
            int eq = pair.indexOf('=');
            if (eq > 0) intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
        }
        return intent;
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) System.out.println("  text: " + text);
        } else if (view.getContentDescription() != null) {
            System.out.println("  label: " + view.getContentDescription());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }

    private static void writePng(View root, File file) throws Exception {
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
