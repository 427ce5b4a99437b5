/*
 * Lists the app's output folder on external storage off the main thread and feeds each file path
 * into the gallery adapter. onPreExecute builds the folder path and clears the adapter.
 * doInBackground publishes paths one at a time, and onProgressUpdate appends each on the UI
 * thread. onPostExecute then refreshes the grid and the activity's empty view.
 */
package ibox.birthday.photo.frame.activity;

import android.os.AsyncTask;
import android.os.Environment;

import ibox.birthday.photo.frame.util.AppConstants;

import java.io.File;

public class FileScanTask extends AsyncTask<Void, String, Void>
{
  final GalleryWorkActivity activity;
  /**
   * Set in onPreExecute, which AsyncTask runs before doInBackground, so it is assigned by the time
   * the listing is taken.
   */
  File folder;
  GalleryImageAdapter adapter;

  public FileScanTask(GalleryWorkActivity activity, GalleryImageAdapter adapter)
  {
    this.activity = activity;
    this.adapter = adapter;
  }

  @Override
  protected Void doInBackground(Void... params)
  {
    File[] files = this.folder.listFiles();
    // listFiles returns null when the folder is missing or cannot be read, and the adapter then
    // stays empty.
    if (files != null)
    {
      int count = files.length;
      for (int index = 0; index < count; index++)
      {
        publishProgress(files[index].getAbsolutePath());
        // Checking after each publish lets a cancelled task stop early; AsyncTask then skips
        // onPostExecute, so no refresh happens.
        if (isCancelled())
          return null;
      }
      return null;
    }
    return null;
  }

  @Override
  protected void onProgressUpdate(String... paths)
  {
    // Only the first element is read because each publishProgress call passes exactly one path.
    this.adapter.addPath(paths[0]);
    super.onProgressUpdate(paths);
  }

  @Override
  protected void onPostExecute(Void result)
  {
    // Paths were appended without notifying, so the grid picks them all up at once here.
    this.adapter.notifyDataSetChanged();
    this.activity.updateEmptyView();
    super.onPostExecute(result);
  }

  @Override
  protected void onPreExecute()
  {
    String path = 
      Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + AppConstants.FOLDER_NAME + "/";
    this.folder = new File(path);
    this.adapter.clearPaths();
    super.onPreExecute();
  }
}
