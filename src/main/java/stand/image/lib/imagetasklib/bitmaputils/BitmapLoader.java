/*
 * Reads the image size first with inJustDecodeBounds, picks a power-of-two sample size from it,
 * and decodes with that size. It then scales the result exactly so it fits the screen. Each decode
 * opens a new stream, because the first pass uses up its stream.
 */
package stand.image.lib.imagetasklib.bitmaputils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.DisplayMetrics;

import java.io.IOException;
import java.io.InputStream;

public class BitmapLoader {

    /**
     * Loads the image that the activity's intent data points at, scaled down to fit the screen.
     * Returns null when there is no data or it cannot be decoded.
     */
    public Bitmap load(Activity activity) {
        Uri uri = activity.getIntent().getData();
        if (uri == null)
            return null;
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int maxWidth = metrics.widthPixels;
        int maxHeight = metrics.heightPixels;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(activity, uri, options);
            // Halve while the image is still twice the screen, then scale the rest exactly.
            options.inSampleSize = 1;
            // Take 4000x3000 on a 1080x1920 screen. First, 4000/2 = 2000 is at least 1080, so the
            // size becomes 2. Next, 4000/4 = 1000 and 3000/4 = 750 are both under the screen, so 2
            // stays and about 2000x1500 is decoded.
            while (options.outWidth / (options.inSampleSize * 2) >= maxWidth
                    || options.outHeight / (options.inSampleSize * 2) >= maxHeight)
                options.inSampleSize *= 2;
            options.inJustDecodeBounds = false;
            Bitmap bitmap = decode(activity, uri, options);
            if (bitmap == null)
                return null;
            // Continuing that example, min(1080/2000, 1920/1500) = 0.54, which gives 1080x810.
            float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
            // Images already within the screen are kept as decoded and never enlarged.
            if (scale < 1f)
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private Bitmap decode(Activity activity, Uri uri, BitmapFactory.Options options) throws IOException {
        InputStream in = activity.getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }
}
