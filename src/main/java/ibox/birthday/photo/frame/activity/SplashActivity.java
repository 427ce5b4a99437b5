/*
 * Once the screen is created, posts SplashLaunchRunnable, built with this activity, to run after a
 * delay.
 */
package ibox.birthday.photo.frame.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

/**
 * Launcher screen. It hands over to MainActivity after a short delay.
 */
public class SplashActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-argument Handler binds to the calling thread's looper, the main one in onCreate;
		// the delay is 1500 milliseconds.
		new Handler().postDelayed(new SplashLaunchRunnable(this), 1500);
	}
}
