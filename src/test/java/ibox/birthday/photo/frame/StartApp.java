/*
 * Starts the app the way the host would: it registers the media provider, mounts external storage,
 * runs the splash and lets two seconds of looper time pass, then builds the home screen from the
 * intent the splash started. It walks the content view tree, printing each button and the class in
 * the ad slot, prints the dialog shown over the screen, and draws the whole window into a PNG.
 */
package ibox.birthday.photo.frame;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.android.providers.media.MediaProvider;

import ibox.birthday.photo.frame.activity.MainActivity;
import ibox.birthday.photo.frame.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The README's start: does the host's part (the media store, mounted storage, the launch), lets the
 * splash hand over, then prints what the home screen shows and writes target/home.png of it.
 * Not part of the test run; run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // idleFor moves the main looper's clock ahead by two seconds and runs the delayed tasks
        // that fall due, so the splash's request to start the home screen is queued by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MainActivity home = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity())
                .setup().get();

        System.out.println("Home screen (" + home.getClass().getSimpleName() + "):");
        print(home.findViewById(android.R.id.content));
        // A dialog over the home screen is expected here; its title and message are printed
        // unchanged.
        AlertDialog ratePrompt = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("Dialog over it: " + shadowOf(ratePrompt).getTitle() + " - " + shadowOf(ratePrompt).getMessage());

        View screen = home.getWindow().getDecorView();
        // setup() has already measured and laid out the decor view, so it has the size needed to
        // allocate a bitmap to draw into.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        File file = new File("target/home.png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    /**
     * The ad slot is tested before the general ViewGroup case, so it is reported by the class of
     * its first child instead of being walked. Other views that are neither buttons nor groups
     * print nothing.
     */
    private static void print(View view) {
        if (view instanceof Button)
            System.out.println("  button: " + ((Button) view).getText());
        else if (view.getId() == R.id.adView)
            System.out.println("  banner slot: " + ((ViewGroup) view).getChildAt(0).getClass().getSimpleName());
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
