/*
 * Leaves the splash screen by starting MainActivity and finishing SplashActivity, so going back
 * from the home screen does not return to the splash.
 */
package ibox.birthday.photo.frame.activity;

import android.content.Intent;

class SplashLaunchRunnable
  implements Runnable
{
  final SplashActivity activity;

  SplashLaunchRunnable(SplashActivity activity)
  {
    this.activity = activity;
  }

  public void run()
  {
    Intent intent = new Intent(this.activity, MainActivity.class);
    this.activity.startActivity(intent);
    this.activity.finish();
  }
}
