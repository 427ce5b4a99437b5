/*
 * Share button of the image viewer; it delegates to shareImage, which builds the send intent for
 * the current image.
 */
package ibox.birthday.photo.frame.activity;

import android.view.View;

class ViewShareClickListener implements View.OnClickListener
{
  final GalleryWorkViewActivity activity;

  ViewShareClickListener(GalleryWorkViewActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.shareImage();
  }
}
