/*
 * Asks the context's content resolver to delete the entry for the Uri, passing no selection or
 * arguments.
 */
package stand.image.lib.imagetasklib.bitmaputils;

import android.content.Context;
import android.net.Uri;

public final class ImageUriUtils {

    /** Removes the content row behind uri; the media store removes its file too. */
    public static void deleteUri(Context context, Uri uri) {
        context.getContentResolver().delete(uri, null, null);
    }
}
