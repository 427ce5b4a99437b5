/*
 * Confirm-button handler for EditActivity's unlock dialog: when online and a rate-us unlock is
 * pending it calls rateUs, and when offline it shows a toast instead.
 */
package ibox.birthday.photo.frame.activity;

import android.content.DialogInterface;
import android.widget.Toast;

import ibox.birthday.photo.frame.util.AppConstants;

class EditConfirmListener implements DialogInterface.OnClickListener
{
  final EditActivity activity;

  EditConfirmListener(EditActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(DialogInterface dialog, int which)
  {
    // The unlock text is checked only when a network is available, so offline no unlock action
    // runs.
    if (this.activity.prefs.isNetworkAvailable())
    {
      if (this.activity.unlockText.equalsIgnoreCase(AppConstants.RATE_US_UNLOCK))
        this.activity.rateUs();
    }
    else
      Toast.makeText(this.activity.getApplicationContext(), "No Internet Connection.", Toast.LENGTH_LONG).show();
    // The dialog is dismissed on every path, whether or not rateUs was called.
    dialog.cancel();
  }
}
