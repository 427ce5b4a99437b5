/*
 * Receives ad load and load-failure callbacks for EditActivity; both handlers are empty, so ad
 * events change nothing.
 */
package ibox.birthday.photo.frame.activity;

import com.google.android.gms.ads.AdListener;

class EditAdListener extends AdListener
{
  final EditActivity activity;

  EditAdListener(EditActivity activity)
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
