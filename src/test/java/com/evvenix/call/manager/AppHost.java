/*
 * Runs the app's launcher screen under Robolectric on the JVM against a local server started by
 * TestSupport. It prints every visible non-empty text on the screen and writes a PNG of it. When
 * the email system property is set, it types the credentials, clicks sign in and polls for up to
 * ten seconds for a started activity, which it then builds and shows instead.
 */
package com.evvenix.call.manager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import server.MarketplaceServer;

/**
 * The host's part of the README's start command: Robolectric stands for the phone. It starts the
 * server stand-in, resolves the launcher activity from the manifest and starts it, prints the
 * texts on its screen and saves the screen as target/screen.png. With -Demail and -Dpassword it
 * signs in first and shows the screen that follows. Surefire's default run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void start() throws Exception {
        MarketplaceServer server = TestSupport.startServer();
        Context context = RuntimeEnvironment.getApplication();
        // The launcher is looked up from the manifest instead of being named here, so a different
        // launcher activity is picked up without editing this class.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup takes the activity through create, start and resume, so its views exist before
        // they are read.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        if (System.getProperty("email") != null) {
            ((TextView) activity.findViewById(R.id.email)).setText(System.getProperty("email"));
            ((TextView) activity.findViewById(R.id.password)).setText(System.getProperty("password", ""));
            activity.findViewById(R.id.email_sign_in_button).performClick();
            Intent next = null;
            // Each pass idles the main looper so that Volley's response, delivered there, can run.
            // The loop stops at the first started activity or after 10000 ms.
            for (long end = System.currentTimeMillis() + 10000; next == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(activity).getNextStartedActivity();
            }
            // If no activity starts in time, the login screen itself is printed and saved.
            if (next != null) {
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        View screen = activity.getWindow().getDecorView();
        printTexts(screen);
        // Drawing into a real bitmap relies on the NATIVE graphics mode set on the class; the
        // bitmap takes the decor view's laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen.png");
        server.stop();
    }

    /**
     * Walks the view tree depth first and prints each visible TextView that has text; buttons and
     * edit fields are TextViews too, so their text appears.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
