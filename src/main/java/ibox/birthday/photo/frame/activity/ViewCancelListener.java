/*
 * Cancel button of the viewer's delete dialog; it only dismisses the dialog and leaves the image
 * and the viewer as they are.
 */
package ibox.birthday.photo.frame.activity;

import android.content.DialogInterface;

class ViewCancelListener implements DialogInterface.OnClickListener
{
  final GalleryWorkViewActivity activity;

  ViewCancelListener(GalleryWorkViewActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(DialogInterface dialog, int which)
  {
    dialog.cancel();
  }
}
