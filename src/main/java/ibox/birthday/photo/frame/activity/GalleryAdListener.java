/*
 * Receives ad load and load-failure callbacks for the gallery screen; both handlers are empty, so
 * ad events change nothing.
 */
package ibox.birthday.photo.frame.activity;

import com.google.android.gms.ads.AdListener;

class GalleryAdListener extends AdListener
{
  final GalleryWorkActivity activity;

  GalleryAdListener(GalleryWorkActivity activity)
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
