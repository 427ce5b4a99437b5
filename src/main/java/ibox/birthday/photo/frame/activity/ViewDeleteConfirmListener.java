/*
 * Ok button of the viewer's delete dialog. It removes the media store entry for the listed file at
 * the viewer's position, reports the outcome in a toast, then closes the viewer.
 */
package ibox.birthday.photo.frame.activity;

import android.content.DialogInterface;
import android.widget.Toast;

import ibox.birthday.photo.frame.R;

import java.io.File;

import stand.image.lib.imagetasklib.bitmaputils.ToastUtils;

class ViewDeleteConfirmListener implements DialogInterface.OnClickListener
{
  final GalleryWorkViewActivity activity;

  ViewDeleteConfirmListener(GalleryWorkViewActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(DialogInterface dialog, int which)
  {
    try
    {
      // A null listing or an out-of-range position throws here, and the catch reports it as image
      // not found.
      File file = this.activity.files[this.activity.position].getAbsoluteFile();
      if (file.exists())
      {
        GalleryWorkViewActivity.deleteFileFromMediaStore(this.activity.context.getContentResolver(), file);
        Toast.makeText(this.activity.getApplicationContext(), "Image Deleted...", Toast.LENGTH_SHORT).show();
      }
      else
      {
        ToastUtils.showToast(this.activity.getApplicationContext(), R.string.error_img_not_found);
      }
    }
    catch (Exception e)
    {
      ToastUtils.showToast(this.activity.getApplicationContext(), R.string.error_img_not_found);
    }
    // The viewer is finished on every path, success or failure, returning the user to the screen
    // that opened it.
    this.activity.finish();
  }
}
