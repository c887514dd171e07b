/*
 * Runs the app under Robolectric as a chain of screens. It starts ApiServer, resolves the launcher
 * activity, and for each activity runs setup, idles the main looper three seconds, then follows
 * the next activity that activity started. When none is started, the last activity's window is
 * drawn into target/launch.png, and native graphics mode makes that drawing produce real pixels.
 */
package top.jallelor.chat;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import top.jallelor.chat.server.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: Robolectric is the app's host. Starts the API stand-in, launches the manifest's launcher
 * activity, lets the app route on by itself, prints each activity it reaches and saves the last screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void launch() throws Exception {
        ApiServer.start();
        Intent intent = launcherIntent();
        Activity activity = null;
        while (intent != null) {
            // The component class must be an Activity subclass, or asSubclass throws
            // ClassCastException.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(cls, intent).setup().get();
            System.out.println("Reached " + cls.getSimpleName());
            // Idling runs the work and timers posted to the main looper that fall due within three
            // seconds, so delayed navigation gets to start its next activity.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // Takes the next recorded start, or null, which ends the loop. Only the first start is
            // followed.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        View screen = activity.getWindow().getDecorView();
        // A zero-size decor view would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/launch.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Last screen: " + png.getAbsolutePath());
    }

    /** The manifest's enabled MAIN/LAUNCHER activity, as a launcher would find it. */
    private static Intent launcherIntent() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Only the first enabled match is used. Finding none throws, so the loop always starts
        // with an activity.
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0)) {
            if (info.activityInfo.enabled) {
                return new Intent(main).setClassName(info.activityInfo.packageName, info.activityInfo.name);
            }
        }
        throw new IllegalStateException("no launcher activity");
    }
}
