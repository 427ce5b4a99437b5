/*
 * Runs one `ShareHelper` action on a worker thread, chosen by the key "1" (save), "2" (share) or
 * "3" (wallpaper). A modal, non-cancelable progress dialog is stored in `helper.progressDialog`
 * before the work starts. The background step returns a pair: the key, and "true" or "false".
 * `onPostExecute` turns that pair into a dialog or a toast, then dismisses the progress dialog.
 */
package stand.image.lib.imagetasklib.task;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import stand.image.lib.DrawableIds;
import stand.image.lib.StringIds;
import stand.image.lib.imagetasklib.bitmaputils.ToastUtils;

class ImageSetTask extends AsyncTask<String, Void, String[]> {

    /**
     * Shared with the caller: this task writes `helper.progressDialog` and reads `helper.bitmap`
     * and `helper.activity`.
     */
    final ShareHelper helper;

    ImageSetTask(ShareHelper helper) {
        super();
        this.helper = helper;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // Created here rather than in the background step because `onPreExecute` runs on the UI
        // thread. Because it is stored on the helper, a second task started before the first
        // finishes replaces the reference the first one will dismiss.
        helper.progressDialog = new ProgressDialog(helper.activity);
        helper.progressDialog.setMessage("Please wait...");
        helper.progressDialog.setCancelable(false);
        helper.progressDialog.show();
    }

    @Override
    protected String[] doInBackground(String... action) {
        // Slot 0 echoes the key and slot 1 holds the outcome. For a key other than "1", "2" or
        // "3", slot 1 stays null, but `onPostExecute` matches no case for that key, so it never
        // reads slot 1.
        String[] msg = new String[2];
        try {
            msg[0] = action[0];
            // If `action[0]` is null, switching on it throws `NullPointerException`. The catch
            // stores `msg[1] = "false"`, and `onPostExecute` then fails on the null key and shows
            // `error_went_wrong`.
            switch (action[0]) {
                case "1":
                    msg[1] = helper.saveToGallery(helper.bitmap);
                    break;
                case "2":
                    msg[1] = helper.share(helper.bitmap);
                    break;
                case "3":
                    msg[1] = helper.setWallpaper(helper.bitmap);
                    break;
            }
        } catch (Exception e) {
            Log.d("ImageSetAsyncTask", "" + e);
            msg[1] = "false";
        }
        return msg;
    }

    @Override
    protected void onPostExecute(String[] result) {

        try {
            String key = result[0];
            switch (key) {
                case "1":
                    if (result[1].equalsIgnoreCase("true")) {
                        helper.showMessageDialog(helper.activity.getResources().getString(StringIds.msg_save_image), DrawableIds.icon_imageset_save);
                    } else
                        ToastUtils.showToast(helper.activity, StringIds.msg_not_saved);
                    break;
                case "2":
                    // Only a failed share shows anything. A successful share has already opened
                    // the system chooser, so no message follows it.
                    if (result[1].equalsIgnoreCase("false"))
                        ToastUtils.showToast(helper.activity, StringIds.msg_not_shared);
                    break;
                case "3":
                    if (result[1].equalsIgnoreCase("true")) {
                        helper.showMessageDialog(helper.activity.getResources().getString(StringIds.msg_set_wallpaper), DrawableIds.icon_imageset_setwall);
                    } else
                        ToastUtils.showToast(helper.activity, StringIds.msg_not_setwallpaper);
                    break;
            }
        } catch (Exception e) {
            // This also covers failures thrown by `showMessageDialog`, for example a view id
            // missing from the inflated layout.
            ToastUtils.showToast(helper.activity, StringIds.error_went_wrong);
        }

        // Placed after the try so the progress dialog is dismissed even when reporting the result
        // threw.
        if(helper.progressDialog.isShowing())
            helper.progressDialog.dismiss();
    }
}
