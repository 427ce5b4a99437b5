/*
 * Receives ad load and load-failure callbacks for MainActivity's interstitial; both handlers are
 * empty, so they change nothing.
 */
package ibox.birthday.photo.frame.activity;

import com.google.android.gms.ads.AdListener;

class MainAdListener extends AdListener
{
  final MainActivity activity;

  MainAdListener(MainActivity activity)
  {
    this.activity = activity;
  }

  public void onAdFailedToLoad(int errorCode)
  {
  }

  public void onAdLoaded()
  {
  }
}
