/*
 * When clicked, asks the activity held by the GalleryItemLongClickListener that created this
 * listener to share the image at the position given to it, through shareImage.
 */
package ibox.birthday.photo.frame.activity;

import android.view.View;

/**
 * Share action for the grid position captured at long-press time. Later list changes do not update
 * it.
 */
class GalleryItemShareClickListener implements View.OnClickListener
{
  final GalleryItemLongClickListener parent;
  final int position;

  GalleryItemShareClickListener(GalleryItemLongClickListener parent, int position)
  {
    this.parent = parent;
    this.position = position;
  }

  public void onClick(View view)
  {
    this.parent.activity.shareImage(this.position);
  }
}
