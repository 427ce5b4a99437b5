/*
 * Tests the editor's three outputs, save, share and wallpaper, which each render the rel_img
 * container (the frame with the photo) into an image. Each output must have the container's exact
 * size and FRAME1 at its top-left pixel, so the frame the editor opens with is drawn in. Save and
 * wallpaper report through a message dialog read by message(), and share through a chooser intent.
 */
package ibox.birthday.photo.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import ibox.birthday.photo.frame.activity.EditActivity;
import ibox.birthday.photo.frame.util.AppConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import stand.image.lib.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /**
     * The exact top-left pixel of the frame the editor opens with.
     */
    private static final int FRAME1 = 0xFFE53935;

    private EditActivity editor;
    private View composite;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUpDevice();
        editor = TestSupport.openEditor(TestSupport.pattern(200, 160)).get();
        composite = editor.findViewById(R.id.rel_img);
    }

    /** The text of the message dialog once it shows, or null. */
    private static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Either null stands for "not shown yet", which lets idleUntil keep polling until the
        // message appears.
        TextView text = dialog == null ? null : (TextView) dialog.findViewById(ViewIds.txtTitleDlg);
        return text == null ? null : text.getText().toString();
    }

    /** The image is the composite: the frame around the photo, at the container's size. */
    private void assertComposite(Bitmap image) {
        assertEquals(composite.getWidth(), image.getWidth());
        assertEquals(composite.getHeight(), image.getHeight());
        assertEquals(FRAME1, image.getPixel(0, 0));
    }

    @Test
    public void saveWritesTheCompositeIntoTheCreationsFolderAndTheMediaStore() throws Exception {
        editor.findViewById(R.id.btnSave).performClick();
        TestSupport.idleUntil(() -> message() != null);
        assertEquals(editor.getString(R.string.msg_save_image), message());

        // Exactly one file is expected in the creations folder after one save.
        File[] saved = new File(Environment.getExternalStorageDirectory(), AppConstants.FOLDER_NAME).listFiles();
        assertEquals(1, saved.length);
        assertComposite(BitmapFactory.decodeFile(saved[0].getPath()));
        // The saved file must also be registered in the media store under its absolute path.
        Cursor row = editor.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                MediaStore.MediaColumns.DATA + "=?", new String[] { saved[0].getAbsolutePath() }, null);
        assertEquals(1, row.getCount());
    }

    @Test
    public void shareWritesTheCompositeToTheCacheAndOpensTheChooser() throws Exception {
        editor.findViewById(R.id.btnShare).performClick();
        // peek leaves the intent in the queue, so the next line can still take it.
        TestSupport.idleUntil(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual ACTION_SEND intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(AppConstants.SHARE_TEXT, share.getStringExtra(Intent.EXTRA_TEXT));
        File file = new File(editor.getExternalCacheDir(), AppConstants.FOLDER_NAME + ".png");
        assertEquals(Uri.parse("file://" + file), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertComposite(BitmapFactory.decodeFile(file.getPath()));
    }

    @Test
    public void setWallpaperAsksFirstAndOnlyYesSetsIt() throws Exception {
        WallpaperManager wallpaper = WallpaperManager.getInstance(editor);
        answerWallpaperQuestion(DialogInterface.BUTTON_NEGATIVE);
        // After a no, there is still no system wallpaper file.
        assertNull(wallpaper.getWallpaperFile(WallpaperManager.FLAG_SYSTEM));

        answerWallpaperQuestion(DialogInterface.BUTTON_POSITIVE);
        TestSupport.idleUntil(() -> message() != null);
        assertEquals(editor.getString(R.string.msg_set_wallpaper), message());
        // The wallpaper that was set is read back through its file descriptor and must be the same
        // composite.
        assertComposite(BitmapFactory.decodeFileDescriptor(
                wallpaper.getWallpaperFile(WallpaperManager.FLAG_SYSTEM).getFileDescriptor()));
    }

    private void answerWallpaperQuestion(int button) {
        editor.findViewById(R.id.btnSetWallpaper).performClick();
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to set this image as a wallpaper?", shadowOf(question).getTitle().toString());
        question.getButton(button).performClick();
        // Idling runs the click handler and the dismiss before the dialog is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(question.isShowing());
    }
}
