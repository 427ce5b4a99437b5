/*
 * Backs the gallery grid with a list of file paths and draws each path as a cropped thumbnail
 * loaded by Picasso. FileScanTask fills the list through clearPaths and addPath, and the list
 * keeps whatever order the folder listing gave.
 */
package ibox.birthday.photo.frame.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import ibox.birthday.photo.frame.R;

import java.io.File;
import java.util.ArrayList;

public class GalleryImageAdapter extends BaseAdapter
{
  final GalleryWorkActivity activity;
  /**
   * Positions passed to getItem, getView and removePath index into this list and throw if out of
   * range.
   */
  ArrayList<String> paths = new ArrayList<String>();
  private Context context;

  public GalleryImageAdapter(GalleryWorkActivity activity, Context context)
  {
    this.activity = activity;
    this.context = context;
  }

  void addPath(String path)
  {
    this.paths.add(path);
  }

  void clearPaths()
  {
    this.paths.clear();
  }

  public int getCount()
  {
    return this.paths.size();
  }

  public Object getItem(int position)
  {
    return this.paths.get(position);
  }

  public long getItemId(int position)
  {
    // Every item reports id 0, so ids cannot tell items apart.
    return 0L;
  }

  public View getView(int position, View convertView, ViewGroup parent)
  {
    ImageView imageView;
    // A recycled view already has its layout, scale type and padding, so only a new view is
    // configured; the image is reloaded either way.
    if (convertView == null)
    {
      imageView = new ImageView(this.context);
      // Each cell fills the column width and is 300 pixels tall.
      imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
      imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      imageView.setPadding(5, 5, 5, 5);
    }
    else
    {
      imageView = (ImageView)convertView;
    }
    File file = new File(this.paths.get(position));
    String absolutePath = file.getAbsolutePath();
    // Load the thumbnail through the image loader, showing the preview drawable meanwhile
    if (file != null)
      Picasso.with(this.activity.getApplicationContext()).load("file://" + absolutePath).placeholder(R.drawable.preview).into(imageView);
    return imageView;
  }

  void removePath(int position)
  {
    // The path is removed by index without notifying, so the caller must refresh the grid
    // afterwards.
    this.paths.remove(position);
  }
}
