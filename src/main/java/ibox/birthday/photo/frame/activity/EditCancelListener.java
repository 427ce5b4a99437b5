/*
 * Button handler for EditActivity's dialogs that only dismisses the dialog it was pressed in; the
 * held activity is never read.
 */
package ibox.birthday.photo.frame.activity;

import android.content.DialogInterface;

class EditCancelListener implements DialogInterface.OnClickListener
{
  final EditActivity activity;

  EditCancelListener(EditActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(DialogInterface dialog, int which)
  {
    dialog.cancel();
  }
}
