/*
 * Drives the app's start through Robolectric. The splash screen hands over to the home screen once
 * the main looper has run past its delay. The home screen shows its four buttons, a banner and a
 * rate prompt. The more-apps button either starts a store view or shows an error toast, and back
 * finishes the screen. Each test first gets fresh storage and a fresh media provider from
 * TestSupport.setUpDevice.
 */
package ibox.birthday.photo.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import ibox.birthday.photo.frame.activity.MainActivity;
import ibox.birthday.photo.frame.activity.SplashActivity;
import ibox.birthday.photo.frame.util.AppConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.setUpDevice();
    }

    @Test
    public void splashHandsOverToTheHomeScreen() {
        // setup() takes the activity through create, start and resume, so the splash has already
        // posted its delayed work when this returns.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The main looper is paused, so the splash's delayed hand-over runs only when 1500 ms of
        // its clock are idled here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Builds the home screen from the very intent the splash started, so it gets whatever data
        // and extras the splash put on it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("Gallery", ((Button) main.findViewById(R.id.btnGallery)).getText().toString());
        assertEquals("Camera", ((Button) main.findViewById(R.id.btnCamera)).getText().toString());
        assertEquals("My Creations", ((Button) main.findViewById(R.id.btnCreation)).getText().toString());
        assertEquals("More Apps", ((Button) main.findViewById(R.id.btnMoreapp)).getText().toString());
        // The banner is expected as the first child of the adView layout, which means it is added
        // in code rather than declared in the layout.
        assertTrue(((RelativeLayout) main.findViewById(R.id.adView)).getChildAt(0) instanceof AdView);
        // getLatestDialog returns the most recently shown dialog. Here that is the AppRater stub's
        // prompt, raised while the home screen starts.
        AlertDialog ratePrompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(ratePrompt.isShowing());
    }

    @Test
    public void moreAppsOpensTheStoreLinkOrSaysWhatWentWrong() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnMoreapp).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse(AppConstants.MORE_APPS_URL), store.getData());

        // With checkActivities(true), startActivity throws ActivityNotFoundException when no
        // activity resolves the intent, so the second click takes the error path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        main.findViewById(R.id.btnMoreapp).performClick();
        assertEquals(main.getString(R.string.error_went_wrong), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClosesTheHomeScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
