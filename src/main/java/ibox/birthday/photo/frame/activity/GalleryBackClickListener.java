/*
 * Back-button handler for the gallery screen: shows the activity's interstitial ad if one has
 * loaded, then finishes the activity in either case.
 */
package ibox.birthday.photo.frame.activity;

import android.view.View;

class GalleryBackClickListener implements View.OnClickListener
{
  final GalleryWorkActivity activity;

  GalleryBackClickListener(GalleryWorkActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    if (this.activity.interstitialAd != null && this.activity.interstitialAd.isLoaded())
      this.activity.interstitialAd.show();
    this.activity.finish();
  }
}
