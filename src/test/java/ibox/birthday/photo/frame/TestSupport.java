package ibox.birthday.photo.frame;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import com.android.providers.media.MediaProvider;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import ibox.birthday.photo.frame.activity.EditActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the device gives the app in every test, and ways to wait for its background work. */
public final class TestSupport {

    /** One external storage for the whole run, as a device has; emptied before each test. */
    private static File storage;

    public static void setUpDevice() throws Exception {
        if (storage == null)
            storage = Files.createTempDirectory("storage").toFile();
        // Removes the previous test's files along with the directory itself, so the mkdirs below
        // recreates it empty.
        delete(storage);
        storage.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers a new MediaProvider instance for every test, whose onCreate makes a fresh
        // in-memory table, so rows from earlier tests are gone.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
    }

    /**
     * Deletes depth first, because File.delete fails on a directory that is not empty. listFiles
     * gives null for a plain file, which ends the recursion.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null)
            for (File child : children)
                delete(child);
        file.delete();
    }

    /**
     * Runs the main looper, 10 ms of the clock at a time, until done holds, while background threads
     * finish their part.
     */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Allows up to 1000 rounds of 10 ms looper time plus 10 ms of real sleep, about 10 seconds
        // of wall time, before the test fails.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (done.getAsBoolean())
                return;
            // Idling advances only the looper's fake clock, so this real sleep is what gives
            // background threads time to finish.
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /** An opaque image whose every pixel tells where it is: red by column, green by row. */
    public static Bitmap pattern(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Each channel is scaled to 0..255; for a width of 3, columns 0, 1 and 2 give red values
        // of 0, 127 and 255. The width and the height must be at least 2 to keep the divisors
        // non-zero.
        for (int x = 0; x < width; x++)
            for (int y = 0; y < height; y++)
                bitmap.setPixel(x, y, Color.rgb(x * 255 / (width - 1), y * 255 / (height - 1), 90));
        return bitmap;
    }

    /** Stores the image as PNG in a new media row, as a gallery or camera app would. */
    public static Uri insertImage(Context context, Bitmap bitmap) throws Exception {
        // The values are empty, so the stub provider gives the row its own file under Pictures,
        // and writePng then fills that file.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        writePng(context, uri, bitmap);
        return uri;
    }

    /** Opens the editor on the image as MainActivity does after a crop: the PNG file's Uri as data. */
    public static ActivityController<EditActivity> openEditor(Bitmap photo) throws Exception {
        // The file name never changes, so each call overwrites the previous image.
        File file = new File(storage, "crop.png");
        try (OutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class).setData(Uri.fromFile(file));
        // setup() takes the editor through create, start and resume before the controller is
        // returned. The extra e1 is set to 2.
        return Robolectric.buildActivity(EditActivity.class, intent.putExtra("e1", 2)).setup();
    }

    /**
     * openOutputStream reaches the provider's openFile, which opens the file named in the row's
     * _data column.
     */
    public static void writePng(Context context, Uri uri, Bitmap bitmap) throws Exception {
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * The ad service failing while a screen sets its ads up: loading the banner throws. Use with
     * instrumentedPackages = "com.google.android.gms.ads".
     */
    @Implements(AdView.class)
    public static class FailingBanner {
        /**
         * When this shadow is active, it replaces AdView.loadAd, and the exception travels up into
         * whatever screen is setting up its ads.
         */
        @Implementation
        protected void loadAd(AdRequest request) {
            throw new IllegalStateException("no ad service");
        }
    }
}
