/*
 * Delete button of the image viewer; it deletes nothing itself and opens the confirmation dialog
 * through confirmDelete.
 */
package ibox.birthday.photo.frame.activity;

import android.view.View;

class ViewDeleteClickListener implements View.OnClickListener
{
  final GalleryWorkViewActivity activity;

  ViewDeleteClickListener(GalleryWorkViewActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.confirmDelete();
  }
}
