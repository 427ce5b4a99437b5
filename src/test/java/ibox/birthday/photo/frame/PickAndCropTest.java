/*
 * Tests the path from the home screen to the editor: pick an image from the gallery or take one
 * with the camera, crop it in CropImageActivity, then open EditActivity on the result. Robolectric
 * records started activities without launching them, so the test takes each request from
 * MainActivity's shadow, builds the target activity itself, and hands the result back through
 * receiveResult. next() passes over other started activities until it finds one of the wanted
 * class. The crop checks rely on the crop rectangle starting over the middle 80% of the image.
 */
package ibox.birthday.photo.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import ibox.birthday.photo.frame.activity.EditActivity;
import ibox.birthday.photo.frame.activity.MainActivity;
import ibox.birthday.photo.frame.util.AppConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stand.image.lib.ViewIds;
import stand.image.lib.cropimage.CropImageActivity;

@RunWith(RobolectricTestRunner.class)
public class PickAndCropTest {

    private ActivityController<MainActivity> home;
    private MainActivity main;
    /**
     * At 200×160, the middle 80% is the 160×128 area at (20, 16).
     */
    private final Bitmap source = TestSupport.pattern(200, 160);

    @Before
    public void setUp() throws Exception {
        TestSupport.setUpDevice();
        home = Robolectric.buildActivity(MainActivity.class).setup();
        main = home.get();
    }

    /** Plays the crop screen for the crop request that the home screen sent; returns that request. */
    private IntentForResult crop(boolean confirm) {
        IntentForResult request = next(CropImageActivity.class);
        // Crop is requested for a result with request code 2.
        assertEquals(2, request.requestCode);
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, request.intent).setup().get();
        // crop_bottom confirms the crop and crop_top cancels it.
        cropper.findViewById(confirm ? ViewIds.crop_bottom : ViewIds.crop_top).performClick();
        assertTrue(cropper.isFinishing());
        // The cropper's result code and intent are fed back to the home screen, as
        // onActivityResult would be; the home screen then starts the editor or returns without it.
        shadowOf(main).receiveResult(request.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        return request;
    }

    /** The next activity of that class that the home screen started, passing over others. */
    private IntentForResult next(Class<?> activity) {
        IntentForResult started;
        do {
            // Each call removes the entry it returns, so skipped requests are gone for good; null
            // means the queue is empty and ends the loop.
            started = shadowOf(main).getNextStartedActivityForResult();
        } while (started != null && (started.intent.getComponent() == null
                || !started.intent.getComponent().getClassName().equals(activity.getName())));
        return started;
    }

    private Bitmap editorPhoto() {
        EditActivity editor = Robolectric.buildActivity(EditActivity.class, next(EditActivity.class).intent).setup().get();
        return ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.img_main)).getDrawable()).getBitmap();
    }

    @Test
    public void galleryImageIsCroppedAndOpenedInTheEditor() throws Exception {
        main.findViewById(R.id.btnGallery).performClick();
        // The first request from the home screen is the image picker.
        IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // The source bitmap is stored as a media row, and its URI is returned as the picker's
        // answer.
        Uri picked = TestSupport.insertImage(main, source);
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));

        IntentForResult cropRequest = crop(true);
        // The crop request carries the picked URI unchanged.
        assertEquals(picked, cropRequest.intent.getData());
        // the crop rectangle starts over the middle 80% of each side
        assertTrue(Bitmap.createBitmap(source, 20, 16, 160, 128).sameAs(editorPhoto()));
    }

    @Test
    public void cameraPhotoIsCroppedAndACancelledCaptureLeavesNoRow() throws Exception {
        main.findViewById(R.id.btnCamera).performClick();
        // Without the camera feature the home screen only shows a toast and starts nothing.
        assertEquals("Sorry! Your device doesn't support Camera,\n Choose image from Gallery.",
                ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        shadowOf(main.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        main.findViewById(R.id.btnCamera).performClick();
        IntentForResult capture = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The capture request names the output row in advance; writing a PNG there plays the part
        // of the camera.
        Uri row = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        TestSupport.writePng(main, row, source);
        // The result intent is null, so the home screen must find the photo through the URI it
        // sent.
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertEquals(row, crop(true).intent.getData());
        assertTrue(Bitmap.createBitmap(source, 20, 16, 160, 128).sameAs(editorPhoto()));

        main.findViewById(R.id.btnCamera).performClick();
        capture = shadowOf(main).getNextStartedActivityForResult();
        row = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The row's file path is read before the cancel, because the row is expected to be deleted
        // by it.
        File file = new File(dataOf(row));
        TestSupport.writePng(main, row, source);
        // A cancelled capture must delete both the file and its media row, and must start no crop.
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_CANCELED, null);
        assertFalse(file.exists());
        Cursor rows = main.getContentResolver().query(row, null, null, null, null);
        assertEquals(0, rows.getCount());
        assertNull(next(CropImageActivity.class));
    }

    @Test
    public void cameraPhotoIsCroppedWhenTheHomeScreenWasRecreatedMeanwhile() throws Exception {
        shadowOf(main.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        main.findViewById(R.id.btnCamera).performClick();
        IntentForResult capture = shadowOf(main).getNextStartedActivityForResult();
        Uri row = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        TestSupport.writePng(main, row, source);
        // The home screen is destroyed and rebuilt before the result arrives; the output URI has
        // to survive that for the crop to get the right row.
        main = home.recreate().get();
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertEquals(row, crop(true).intent.getData());
    }

    private String dataOf(Uri row) {
        Cursor cursor = main.getContentResolver().query(row, new String[] { MediaStore.MediaColumns.DATA }, null, null, null);
        cursor.moveToFirst();
        return cursor.getString(0);
    }

    @Test
    public void cancelledCropReturnsHomeWithoutTheEditor() throws Exception {
        // cropImage is called directly, which skips the picker.
        main.cropImage(TestSupport.insertImage(main, source));
        crop(false);
        assertFalse(main.isFinishing());
        // A cancelled crop leaves the home screen running and starts no editor.
        assertNull(next(EditActivity.class));
    }

    @Test
    public void editorScalesALargePhotoDownToFitTheScreen() throws Exception {
        EditActivity editor = TestSupport.openEditor(TestSupport.pattern(1000, 600)).get();
        // The test device is 320 px wide, so 1000×600 is scaled by 320 / 1000 = 0.32 to 320×192,
        // keeping the aspect ratio.
        assertEquals(320, editor.getResources().getDisplayMetrics().widthPixels);
        assertEquals(320, AppConstants.editBitmap.getWidth());
        assertEquals(192, AppConstants.editBitmap.getHeight());
    }

    @Test
    public void cropRectangleMovesAndResizesInsideTheImage() throws Exception {
        main.cropImage(TestSupport.insertImage(main, source));
        IntentForResult request = next(CropImageActivity.class);
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, request.intent).setup().get();
        View window = cropper.findViewById(ViewIds.CropWindow);
        // The image fits the crop window with one uniform scale, the smaller of the two ratios,
        // and is centred; left and top are the empty margins around it.
        float scale = Math.min(window.getWidth() / 200f, window.getHeight() / 160f);
        float left = (window.getWidth() - 200 * scale) / 2, top = (window.getHeight() - 160 * scale) / 2;
        // drag the middle 10 image pixels right, then the bottom right corner far beyond the image
        drag(window, left + 100 * scale, top + 80 * scale, 10 * scale, 0);
        // After the first drag the rectangle spans x 30–190 and y 16–144. Its corner at (190, 144)
        // is pulled far outside and clamps to (200, 160), giving the 170×144 area at (30, 16).
        drag(window, left + 190 * scale, top + 144 * scale, 500, 500);
        cropper.findViewById(ViewIds.crop_bottom).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());

        // The result's "output" extra is a file URI, which is decoded straight from its path.
        Bitmap cropped = android.graphics.BitmapFactory.decodeFile(((Uri) shadowOf(cropper).getResultIntent()
                .getParcelableExtra("output")).getPath());
        assertTrue(Bitmap.createBitmap(source, 30, 16, 170, 144).sameAs(cropped));
    }

    private static void drag(View view, float x, float y, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Two moves, at half and at full distance and 10 ms apart, give the view a path to follow
        // instead of a single jump.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }
}
