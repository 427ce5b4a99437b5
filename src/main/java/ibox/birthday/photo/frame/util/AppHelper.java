/*
 * Checks for a connected network through ConnectivityManager, using the context kept from
 * construction.
 */
package ibox.birthday.photo.frame.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AppHelper {

	private final Context context;

	public AppHelper(Context context) {
		this.context = context;
	}

	public boolean isNetworkAvailable() {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// With no active network the call gives null, which counts as offline.
		return info != null && info.isConnected();
	}
}
