/*
 * Long-press handler for gallery items: it reveals the activity's delete and share box and rebinds
 * both buttons to listeners that carry the pressed position. A later long-press replaces those
 * listeners.
 */
package ibox.birthday.photo.frame.activity;

import android.view.View;
import android.widget.AdapterView;

class GalleryItemLongClickListener implements AdapterView.OnItemLongClickListener
{
  final GalleryWorkActivity activity;

  GalleryItemLongClickListener(GalleryWorkActivity activity)
  {
    this.activity = activity;
  }

  public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
  {
    this.activity.deleteBox.setVisibility(View.VISIBLE);
    this.activity.deleteButton.setOnClickListener(new GalleryItemDeleteClickListener(this, position));
    this.activity.shareButton.setOnClickListener(new GalleryItemShareClickListener(this, position));
    // Returning true consumes the long press, so the normal item click does not also fire.
    return true;
  }
}
