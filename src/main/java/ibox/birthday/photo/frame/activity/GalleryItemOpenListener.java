/*
 * Opens the tapped gallery item in GalleryWorkViewActivity, passing the activity's file path and
 * name arrays with the tapped position.
 */
package ibox.birthday.photo.frame.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class GalleryItemOpenListener implements AdapterView.OnItemClickListener
{
  final GalleryWorkActivity activity;

  GalleryItemOpenListener(GalleryWorkActivity activity)
  {
    this.activity = activity;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // Hides the action box before opening the viewer.
    this.activity.deleteBox.setVisibility(View.GONE);
    Intent intent = new Intent(this.activity.getApplicationContext(), GalleryWorkViewActivity.class);
    intent.putExtra("filepath", this.activity.filePaths);
    intent.putExtra("filename", this.activity.fileNames);
    // The viewer indexes the path array by this position, so the arrays must keep the grid's
    // order.
    intent.putExtra("position", position);
    this.activity.startActivity(intent);
  }
}
