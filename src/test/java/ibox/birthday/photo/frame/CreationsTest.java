/*
 * Robolectric tests for the saved-creations grid, GalleryWorkActivity, and the single-image
 * viewer, GalleryWorkViewActivity, driven through their views. Each test saves one-colour PNGs
 * with matching media rows and opens the grid with open, which waits for the adapter count and the
 * visibilities to settle. It then clicks, long-presses or presses back. The checks cover files,
 * toasts, the delete question and the intents the screens start. TestSupport supplies device
 * setup, idleUntil and the FailingBanner shadow.
 */
package ibox.birthday.photo.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import ibox.birthday.photo.frame.activity.GalleryWorkActivity;
import ibox.birthday.photo.frame.activity.GalleryWorkViewActivity;
import ibox.birthday.photo.frame.util.AppConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
public class CreationsTest {

    /**
     * Rebuilt by every open call, so a test that opens twice works on the second instance.
     */
    private GalleryWorkActivity creations;
    private GridView grid;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUpDevice();
    }

    /** Saves a one-colour image into the creations folder with its media row, as the editor does. */
    private static File save(String name, int color) throws Exception {
        // The same folder name the app lists, placed under the external storage root of the test
        // environment.
        File folder = new File(Environment.getExternalStorageDirectory(), AppConstants.FOLDER_NAME);
        folder.mkdirs();
        File file = new File(folder, name);
        // A single colour fills the image, so pixel (0, 0) of a thumbnail tells which file it
        // shows.
        Bitmap image = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        image.eraseColor(color);
        try (OutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues values = new ContentValues();
        // The media row carries only the file path, in the DATA column.
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file;
    }

    private void open(int count) throws Exception {
        creations = Robolectric.buildActivity(GalleryWorkActivity.class).setup().get();
        grid = (GridView) creations.findViewById(R.id.gvGalleryWork);
        // The wait covers loading that completes after setup: the count must match, and the empty
        // text and the grid must have different visibilities, so one has taken the other's place.
        TestSupport.idleUntil(() -> grid.getAdapter().getCount() == count
                && creations.findViewById(R.id.txtNoImageSaved).getVisibility() != grid.getVisibility());
    }

    private static int colorOf(ImageView view) {
        // Anything but a BitmapDrawable, such as a cell that has not loaded yet, gives 0, which
        // never equals an opaque test colour.
        return view.getDrawable() instanceof BitmapDrawable
                ? ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0) : 0;
    }

    private static Uri sharedFile(Intent chooser) {
        // The started intent is a chooser; the share intent itself sits in its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(AppConstants.SHARE_TEXT, share.getStringExtra(Intent.EXTRA_TEXT));
        return share.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    @Test
    public void gridShowsTheSavedImagesOrTheEmptyText() throws Exception {
        open(0);
        assertEquals(View.VISIBLE, creations.findViewById(R.id.txtNoImageSaved).getVisibility());
        assertEquals(View.GONE, grid.getVisibility());
        assertNotNull(((TextView) creations.findViewById(R.id.galleryWorkTitle)).getTypeface());

        save("a.png", 0xFFFF0000);
        save("b.png", 0xFF0000FF);
        open(2);
        assertEquals(View.VISIBLE, grid.getVisibility());
        TestSupport.idleUntil(() -> grid.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            ImageView thumbnail = (ImageView) grid.getChildAt(i);
            // The test does not assume an adapter order; each cell's expected colour comes from
            // the path at its position.
            int expected = ((String) grid.getAdapter().getItem(i)).endsWith("a.png") ? 0xFFFF0000 : 0xFF0000FF;
            TestSupport.idleUntil(() -> colorOf(thumbnail) == expected);
        }
    }

    @Test
    public void longPressOffersDeleteAndShareAndBackClosesTheBoxFirst() throws Exception {
        save("a.png", 0xFFFF0000);
        save("b.png", 0xFF0000FF);
        open(2);
        View box = creations.findViewById(R.id.layoutDeleteBox);
        String first = (String) grid.getAdapter().getItem(0);
        // Calls the listener directly with a null view and position 0, so the test relies on the
        // listener using the position alone.
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
        assertEquals(View.VISIBLE, box.getVisibility());
        creations.findViewById(R.id.btnDeleteGallery).performClick();
        assertEquals("Image deleted.", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(first).exists());
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(View.GONE, box.getVisibility());

        // After the delete, position 0 holds the remaining image, which the next long-press
        // targets.
        String second = (String) grid.getAdapter().getItem(0);
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
        creations.findViewById(R.id.btnShareGallery).performClick();
        assertEquals(Uri.parse("file://" + second), sharedFile(shadowOf(creations).getNextStartedActivity()));

        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
        // The first back press only hides the open action box; the second finishes the activity.
        creations.onBackPressed();
        assertEquals(View.GONE, box.getVisibility());
        assertFalse(creations.isFinishing());
        creations.onBackPressed();
        assertTrue(creations.isFinishing());
    }

    @Test
    public void viewerShowsSharesAndDeletesOneImageAfterAsking() throws Exception {
        save("a.png", 0xFFFF0000);
        save("b.png", 0xFF0000FF);
        open(2);
        // A null view with position 1 reaches the item click handler, which starts the viewer.
        grid.performItemClick(null, 1, 0);
        Intent open = shadowOf(creations).getNextStartedActivity();
        String path = (String) grid.getAdapter().getItem(1);
        // The viewer is built from the intent the grid started, as the system would launch it.
        GalleryWorkViewActivity viewer = Robolectric.buildActivity(GalleryWorkViewActivity.class, open).setup().get();
        assertEquals(path.endsWith("a.png") ? 0xFFFF0000 : 0xFF0000FF,
                colorOf((ImageView) viewer.findViewById(R.id.full_image_view)));

        viewer.findViewById(R.id.btnShareGalleryView).performClick();
        assertEquals(Uri.parse("file://" + path), sharedFile(shadowOf(viewer).getNextStartedActivity()));

        // Cancelling keeps both the file and the viewer; confirming afterwards deletes the file
        // and finishes the viewer.
        answerDelete(viewer, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(new File(path).exists());
        assertFalse(viewer.isFinishing());
        answerDelete(viewer, DialogInterface.BUTTON_POSITIVE);
        assertFalse(new File(path).exists());
        assertTrue(viewer.isFinishing());

        // The same intent, now carrying position 0, is reused only to check the back view.
        GalleryWorkViewActivity other = Robolectric.buildActivity(GalleryWorkViewActivity.class, open.putExtra("position", 0))
                .setup().get();
        other.findViewById(R.id.llBackBtn).performClick();
        assertTrue(other.isFinishing());
    }

    private static void answerDelete(GalleryWorkViewActivity viewer, int button) {
        viewer.findViewById(R.id.btnDeleteGalleryView).performClick();
        // The latest dialog is the question that the delete button just opened.
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure to delete this image?", shadowOf(question).getMessage().toString());
        question.getButton(button).performClick();
        // Runs whatever the click posted to the main thread before the test makes its assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Instrumenting the ads package lets shadows, here FailingBanner, apply to its classes.
     */
    @Test
    @Config(shadows = TestSupport.FailingBanner.class, instrumentedPackages = "com.google.android.gms.ads")
    public void backViewAndBackKeyCloseTheGridWhenAdSetupFailed() throws Exception {
        open(0);
        creations.findViewById(R.id.llBack).performClick();
        assertTrue(creations.isFinishing());
        open(0);
        creations.onBackPressed();
        assertTrue(creations.isFinishing());
    }

    @Test
    public void withoutStorageTheViewerAndTheGridSayNoSdCard() throws Exception {
        save("a.png", 0xFFFF0000);
        open(1);
        // Storage is marked removed only after the grid has loaded, so the viewer opened next
        // meets that state.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        grid.performItemClick(null, 0, 0);
        GalleryWorkViewActivity viewer = Robolectric.buildActivity(GalleryWorkViewActivity.class,
                shadowOf(creations).getNextStartedActivity()).setup().get();
        assertEquals("No SDCARD Found!", ShadowToast.getTextOfLatestToast());
        assertEquals(0xFFFF0000, colorOf((ImageView) viewer.findViewById(R.id.full_image_view)));

        // Cleared so the next check sees only the toast from the new grid.
        ShadowToast.reset();
        // open(1) still waits for one listed image while the grid shows the same toast.
        open(1);
        assertEquals("No SDCARD Found!", ShadowToast.getTextOfLatestToast());
    }
}
