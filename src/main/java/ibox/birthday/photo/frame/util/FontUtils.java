/*
 * Builds the title Typeface from the given context's assets on every call, with no caching in this
 * class.
 */
package ibox.birthday.photo.frame.util;

import android.content.Context;
import android.graphics.Typeface;

public final class FontUtils {

	/** The title font, a file of the app's assets. */
	public static Typeface getTypeface(Context context) {
		return Typeface.createFromAsset(context.getAssets(), "fonts/title.ttf");
	}
}
