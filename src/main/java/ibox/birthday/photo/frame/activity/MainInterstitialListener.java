/*
 * Listens to MainActivity's InterstialView and sets interstitialReady to true once an ad loads, so
 * the next back press shows the ad; a failure changes nothing.
 */
package ibox.birthday.photo.frame.activity;

import com.ramsofttech.mylibrary.view.InterstialView;

class MainInterstitialListener implements InterstialView.onInterstialLoadlistener
{
  final MainActivity activity;

  MainInterstitialListener(MainActivity activity)
  {
    this.activity = activity;
  }

  public void onAdFailed()
  {
  }

  public void onAdLoad()
  {
    this.activity.interstitialReady = true;
  }
}
