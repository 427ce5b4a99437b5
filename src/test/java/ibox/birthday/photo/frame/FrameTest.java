/*
 * Tests the frame strip, a Gallery in the editor: showing and hiding it, picking a free frame that
 * then shows in img_bg behind the photo, and unlocking the locked frames by rating. It also covers
 * touch gestures that move, zoom and rotate the photo through its image matrix, and both ways of
 * closing the editor. Colours are checked through the top-left pixel of each bitmap. Unlock state
 * is the "rateus_status" preference read through PreferenceUtil, and the offline branch is reached
 * by clearing the active network on the ConnectivityManager shadow.
 */
package ibox.birthday.photo.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;

import ibox.birthday.photo.frame.activity.EditActivity;
import ibox.birthday.photo.frame.util.AppConstants;
import ibox.birthday.photo.frame.util.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FrameTest {

    /**
     * Exact expected top-left pixels for two frame images and the lock icon; they are compared
     * with no tolerance.
     */
    private static final int FRAME2 = 0xFF1E88E5, FRAME3 = 0xFF43A047, RATE_US_ICON = 0xFFFFC107;

    /**
     * The controller is kept so that one test can pause and resume the editor.
     */
    private ActivityController<EditActivity> controller;
    private EditActivity editor;
    private Gallery strip;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUpDevice();
        controller = TestSupport.openEditor(TestSupport.pattern(200, 160));
        editor = controller.get();
        strip = (Gallery) editor.findViewById(R.id.galleryFrame);
    }

    private void pick(int position) {
        // No item view is passed, and the position doubles as the item id.
        strip.performItemClick(null, position, position);
    }

    private static int colorOf(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
    }

    private int thumbnailColor(int position) {
        // A fresh item view is built from the adapter with no view to reuse, so it shows the
        // adapter's state at the moment of the call.
        return colorOf((ImageView) strip.getAdapter().getView(position, null, strip));
    }

    private boolean unlocked() {
        // With the default false, an unset preference counts as locked.
        return PreferenceUtil.getBoolean(editor, "rateus_status", false);
    }

    /** Picks a locked frame and answers the unlock dialog. */
    private void answerUnlock(int button) {
        // Frames are numbered from 0, so FREE_FRAME_COUNT is the position of the first locked
        // frame.
        pick(AppConstants.FREE_FRAME_COUNT);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Unlock frame?", shadowOf(dialog).getTitle().toString());
        assertEquals(AppConstants.RATE_US_UNLOCK, shadowOf(dialog).getMessage().toString());
        dialog.getButton(button).performClick();
        // Idling the main looper runs the work posted by the click before the test checks the
        // dialog, toasts and started activities.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void frameButtonTogglesTheStripAndAFreeFrameShowsBehindThePhoto() {
        // The effect panel is opened first so that the test can show that btnFrame hides it along
        // with the tint panel.
        editor.findViewById(R.id.btnEffect).performClick();
        editor.findViewById(R.id.btnFrame).performClick();
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.layColorEffect).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.layColorEffectTint).getVisibility());

        pick(1);
        assertEquals(FRAME2, colorOf((ImageView) editor.findViewById(R.id.img_bg)));
        // Picking a frame changes only the background; the photo on screen still matches
        // editBitmap.
        assertTrue(AppConstants.editBitmap.sameAs(
                ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.img_main)).getDrawable()).getBitmap()));

        editor.findViewById(R.id.btnFrame).performClick();
        assertEquals(View.GONE, strip.getVisibility());
    }

    @Test
    public void lockedFramesUnlockOnlyByRatingWhileOnline() {
        // The strip has one item for every frame id, locked ones included.
        assertEquals(AppConstants.frameIds.length, strip.getAdapter().getCount());
        assertEquals(FRAME2, thumbnailColor(AppConstants.FREE_FRAME_COUNT - 1));
        assertEquals(RATE_US_ICON, thumbnailColor(AppConstants.FREE_FRAME_COUNT));

        answerUnlock(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(unlocked());

        ConnectivityManager connectivity = (ConnectivityManager) editor.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is saved so that it can be restored further down.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network, a yes answer only shows a toast: no activity starts and the
        // frames stay locked.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        answerUnlock(DialogInterface.BUTTON_POSITIVE);
        assertEquals("No Internet Connection.", ShadowToast.getTextOfLatestToast());
        assertFalse(unlocked());
        assertEquals(null, shadowOf(editor).getNextStartedActivity());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        answerUnlock(DialogInterface.BUTTON_POSITIVE);
        // Online, yes opens the app's store page with ACTION_VIEW and stores the unlock flag.
        Intent store = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=ibox.birthday.photo.frame"), store.getData());
        assertTrue(unlocked());

        // The editor goes through pause and resume before the first locked position is checked
        // again; it now shows its own frame, and picking it puts that frame behind the photo.
        controller.pause().resume();
        assertEquals(FRAME3, thumbnailColor(AppConstants.FREE_FRAME_COUNT));
        pick(AppConstants.FREE_FRAME_COUNT);
        assertEquals(FRAME3, colorOf((ImageView) editor.findViewById(R.id.img_bg)));
    }

    @Test
    public void dragMovesThePhotoAndTwoFingersZoomAndRotateIt() {
        ImageView photo = (ImageView) editor.findViewById(R.id.img_main);
        long t = SystemClock.uptimeMillis();
        // Down at (50, 50) and a move to (80, 70) shift the photo by the finger's delta (30, 20);
        // the exact asserts need the matrix to start with no translation.
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 80, 70, 0));
        float[] values = new float[9];
        photo.getImageMatrix().getValues(values);
        assertEquals(30, values[Matrix.MTRANS_X], 0.01);
        assertEquals(20, values[Matrix.MTRANS_Y], 0.01);
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 80, 70, 0));

        // fingers 100 px apart, side by side, end 200 px apart, one above the other
        photo.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                100, 100, 200, 100));
        photo.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 150, 0, 150, 200));
        photo.getImageMatrix().getValues(values);
        // For a matrix of scale s and angle a, MSCALE_X = s·cos a and MSKEW_Y = s·sin a. The span
        // grows from 100 to 200, giving s = 2, and the line between the fingers turns from
        // horizontal to vertical, giving a = 90°.
        assertEquals(2, Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]), 0.01);
        assertEquals(90, Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X])), 0.01);
    }

    private static MotionEvent twoFingers(int action, float x0, float y0, float x1, float y1) {
        // Pointer 0 keeps the default id 0 and pointer 1 gets id 1, so the two pointers are told
        // apart.
        MotionEvent.PointerProperties[] properties = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
        properties[1].id = 1;
        MotionEvent.PointerCoords[] coords = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
        coords[0].x = x0;
        coords[0].y = y0;
        coords[1].x = x1;
        coords[1].y = y1;
        long t = SystemClock.uptimeMillis();
        // Two pointers, with meta state, button state, device, edge flags, source and flags all 0,
        // and precision 1 on both axes.
        return MotionEvent.obtain(t, t, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void backViewAndBackKeyCloseTheEditor() throws Exception {
        // The back view finishes this editor, so the back key is tried on a second, fresh editor.
        editor.findViewById(R.id.llBackBtnEdit).performClick();
        assertTrue(editor.isFinishing());

        EditActivity other = TestSupport.openEditor(TestSupport.pattern(20, 20)).get();
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }

    /**
     * Reruns the close test while the ad banner's setup is shadowed to fail, so both close paths
     * must still work without a banner.
     */
    @Test
    @Config(shadows = TestSupport.FailingBanner.class, instrumentedPackages = "com.google.android.gms.ads")
    public void backViewAndBackKeyCloseTheEditorWhenAdSetupFailed() throws Exception {
        backViewAndBackKeyCloseTheEditor();
    }
}
