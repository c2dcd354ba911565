/*
 * Opens one activity under Robolectric for a screenshot run. It picks the screen from a system
 * property, lets the main looper run, and prints every visible non-empty text in the view tree. It
 * then draws the decor view into a PNG.
 */
package com.free.vpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.net.SpeedTester;
import speedserver.SpeedTestServer;

/**
 * The start command: under Robolectric, the app's host here, it opens the launcher screen (or the
 * one named by -Dscreen=), prints the texts it shows and writes target/screen-NAME.png.
 * mvn test -Dtest=StartApp [-Dscreen=InternetSpeedActivity]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        // Without -Dscreen, the main activity is used.
        String screen = System.getProperty("screen", "MainActivity");
        if (screen.equals("InternetSpeedActivity")) {
            // the speed test's servers: the stand-in on this machine, where SpeedTester looks
            SpeedTester.baseUrl = SpeedTestServer.start(0);
        }
        // The name must be a simple class name under com.free.vpn.activity that extends Activity,
        // or forName or asSubclass throws.
        Class<? extends Activity> type = Class.forName("com.free.vpn.activity." + screen).asSubclass(Activity.class);
        // setup takes the activity through creation, resume and becoming visible, so the decor
        // view is laid out and has a size.
        Activity activity = Robolectric.buildActivity(type).setup().get();
        // Two seconds of main-looper time let posted work and delayed callbacks run before
        // anything is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // Under the w360dp-h640dp-mdpi qualifiers the density is 1, so the bitmap is about 360 by
        // 640 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen-" + screen + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth first in child order. A TextView is printed only when shown with
     * non-empty text, and every ViewGroup is descended into whether it is shown or not.
     */
    static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
