/*
 * Decides whether a tapped frame in EditActivity may be shown. Positions below the free count
 * always show, and later positions show only once the stored rate-us flag is true; otherwise the
 * unlock text is set to rate-us and the unlock dialog opens.
 */
package ibox.birthday.photo.frame.activity;

import android.view.View;
import android.widget.AdapterView;

import ibox.birthday.photo.frame.util.AppConstants;
import ibox.birthday.photo.frame.util.PreferenceUtil;

class EditItemClickListener implements AdapterView.OnItemClickListener
{
  final EditActivity activity;

  EditItemClickListener(EditActivity activity)
  {
    this.activity = activity;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // The flag is read on every tap, so a value saved after rating takes effect on the next tap.
    boolean rated = PreferenceUtil.getBoolean(this.activity.getApplicationContext(), "rateus_status", false);
    if (position < AppConstants.FREE_FRAME_COUNT)
    {
      this.activity.showFrame(position);
      return;
    }
    // Example, if the free count were 10: position 3 returns above, and position 12 shows only
    // when rated is true, otherwise it falls through to the unlock prompt.
    if (position >= AppConstants.FREE_FRAME_COUNT)
    {
      if (rated)
      {
        this.activity.showFrame(position);
        return;
      }
    }
    else
    {
      this.activity.showFrame(position);
      return;
    }
    // Locked frame: ask the user to rate the app first
    this.activity.unlockText = AppConstants.RATE_US_UNLOCK;
    // unlockText is set before the dialog opens because the dialog's confirm handler reads it to
    // decide whether to call rateUs.
    this.activity.showUnlockDialog();
  }
}
