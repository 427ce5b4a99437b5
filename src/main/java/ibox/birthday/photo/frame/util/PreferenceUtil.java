/*
 * Reads and writes boolean flags in the app's default shared preferences, under keys the caller
 * chooses.
 */
package ibox.birthday.photo.frame.util;

import android.content.Context;
import android.preference.PreferenceManager;

public final class PreferenceUtil {

	public static boolean getBoolean(Context context, String key, boolean defValue) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defValue);
	}

	public static void setBoolean(Context context, String key, boolean value) {
		// apply writes to disk later, but a getBoolean straight after already sees the new value.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
	}
}
