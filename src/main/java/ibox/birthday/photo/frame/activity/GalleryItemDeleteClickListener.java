/*
 * When clicked, asks the activity held by the GalleryItemLongClickListener that created this
 * listener to delete the image at the position given to it, through deleteImage.
 */
package ibox.birthday.photo.frame.activity;

import android.view.View;

/**
 * Delete action for the grid position captured at long-press time. Later list changes do not
 * update it.
 */
class GalleryItemDeleteClickListener implements View.OnClickListener
{
  final GalleryItemLongClickListener parent;
  final int position;

  GalleryItemDeleteClickListener(GalleryItemLongClickListener parent, int position)
  {
    this.parent = parent;
    this.position = position;
  }

  public void onClick(View view)
  {
    this.parent.activity.deleteImage(this.position);
  }
}
