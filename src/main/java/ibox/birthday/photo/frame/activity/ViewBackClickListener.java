/*
 * Back control of the image viewer: it finishes GalleryWorkViewActivity and returns to the screen
 * that opened it.
 */
package ibox.birthday.photo.frame.activity;

import android.view.View;

class ViewBackClickListener implements View.OnClickListener
{
  final GalleryWorkViewActivity activity;

  ViewBackClickListener(GalleryWorkViewActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.finish();
  }
}
