/*
 * Saves, shares or sets as wallpaper one bitmap, running the work through `ImageSetTask` so the
 * progress dialog appears while it runs. `performAction` stores the bitmap and action on this
 * object; the task later reads them back, along with `activity`, and calls `saveToGallery`,
 * `share` or `setWallpaper`. Each of those returns the string "true" or "false". The task then
 * calls `showMessageDialog`, which fades a small result dialog in, then out, then closes it. The
 * wallpaper action first asks for confirmation.
 */
package stand.image.lib.imagetasklib.task;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

import stand.image.lib.AnimIds;
import stand.image.lib.LayoutIds;
import stand.image.lib.StringIds;
import stand.image.lib.StyleIds;
import stand.image.lib.ViewIds;
import stand.image.lib.imagetasklib.bitmaputils.ToastUtils;

/**
 * To use ShareHelper for various operations on image like save, setwallpaper and share
 */
public class ShareHelper {

    Activity activity;
    private String action = "";
    /**
     * Holds the most recent message dialog's view. It is overwritten on each `showMessageDialog`
     * call.
     */
    View dialogView;
    private Animation fadeIn;
    Animation fadeOut;
    /**
     * Directory name under the external storage root, used by `saveToGallery`.
     */
    private String folder = "";
    private String shareText = "";
    /**
     * Starts equal to the folder name, so every share writes to the same file, "<folderName>.png",
     * in the app's external cache directory, replacing the previous one.
     */
    private String fileName = "";
    /**
     * Set by `performAction` and read by `ImageSetTask` on the worker thread.
     */
    Bitmap bitmap;
    /**
     * Created and dismissed by `ImageSetTask`; this class never touches it.
     */
    ProgressDialog progressDialog;

    /**
     * For initialize
     * @param activity referene of view
     * @param folderName folder name for save
     * @param shareText share description
     */
    public ShareHelper(Activity activity, String folderName, String shareText) {
        this.activity = activity;
        this.folder = folderName;
        this.shareText = shareText;
        fileName = folderName;
    }

    /**
     * Use this method to achive perform task
     * @param bitmap bitmap on which action
     * @param action action to be perform on image. i.e : 1 for save, 2 for share, 3 for set as wallpaper.
     */
    public void performAction(Bitmap bitmap, String action){
        try{
            this.bitmap = bitmap;
            this.action = action;
            if(this.bitmap != null){
                // Action "3" waits for the user's "Yes" before a task starts. Any other value,
                // including one not in 1–3, starts a task at once, which then only shows and
                // dismisses the progress dialog.
                if (this.action.equalsIgnoreCase("3")) {
                    showWallpaperDialog();
                } else {
                    new ImageSetTask(this).execute(this.action);
                }
            } else
                ToastUtils.showToast(activity, StringIds.error_img_not_found);
        } catch (Exception e){
            // A null `action` reaches this catch through `equalsIgnoreCase`.
            ToastUtils.showToast(activity, StringIds.error_went_wrong);
        }
    }

    /*
    * Save the bitmap in sdcard
    * @params bitmap, containing image to be saved
    * @return result of success of fail with string "true" or "false"
    */
    String saveToGallery(Bitmap b) {
        if (b != null) {
            try {
                File myFile = null;

                // Both branches build the same path, so the storage state does not change where
                // the file goes.
                if (Environment.getExternalStorageState().contains(Environment.MEDIA_MOUNTED))
                    myFile = new File(Environment.getExternalStorageDirectory() + "/" + folder + "/");
                else
                    myFile = new File(Environment.getExternalStorageDirectory() + "/" + folder + "/");

                boolean result = true;
                // If `mkdirs` fails, `result` is false and the method falls through to return
                // "false".
                if (!myFile.exists())
                    result = myFile.mkdirs();

                if (result) {
                    Calendar c = Calendar.getInstance();
                    // The name comes from the current time in milliseconds; at 123456789 ms it
                    // would be `Image_123456789.png`.
                    myFile = new File(myFile.getAbsolutePath() + File.separator + "Image_" + c.getTimeInMillis() + ".png");
                    myFile.createNewFile();

                    // The whole PNG is encoded into memory before writing, which is one way the
                    // `OutOfMemoryError` caught below can arise. Android ignores the quality
                    // argument of 100 for PNG, since PNG is lossless.
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    b.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byte[] byteArray = stream.toByteArray();

                    FileOutputStream fos = new FileOutputStream(myFile);
                    try {
                        fos.write(byteArray);
                    } finally {
                        fos.close();
                    }

                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
                    values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png");
                    values.put(MediaStore.MediaColumns.DATA, myFile.getAbsolutePath());
                    // Adds a row for the saved file to the media store, pointing at its absolute
                    // path, so gallery apps can list it.
                    activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                    return "true";
                }
            } catch (OutOfMemoryError err) {
                err.printStackTrace();
                // Runs inside `doInBackground`, so the toast is posted to the UI thread through
                // `showMessage`. The method still returns "false", so the task also shows
                // `msg_not_saved`.
                showMessage(StringIds.error_space);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "false";
    }

    final String share(Bitmap bitmap) {
        if (bitmap != null) {
            try {
                // Written to the app's external cache directory under the fixed name built from
                // `fileName`.
                File file = new File(activity.getExternalCacheDir(), fileName + ".png");
                FileOutputStream fOut = new FileOutputStream(file);

                try {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                    fOut.flush();
                } finally {
                    fOut.close();
                }

                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                share.putExtra(Intent.EXTRA_TEXT, shareText);
                share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + file));
                activity.startActivity(Intent.createChooser(share, "Share photo"));

                return "true";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "false";
    }

    final String setWallpaper(Bitmap bitmap) {
        if (bitmap != null) {
            try {
                WallpaperManager wm = WallpaperManager.getInstance(activity);
                // Only `IOException` is caught here; any other exception propagates to
                // `doInBackground`, which records "false".
                wm.setBitmap(bitmap);
                return "true";
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return "false";
    }

    private void showWallpaperDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Do you want to set this image as a wallpaper?");
        builder.setCancelable(true);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Starts the task with the fixed key "3". The task reads the bitmap stored by
                // `performAction`.
                new ImageSetTask(ShareHelper.this).execute("3");
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    void showMessageDialog(String msg, int resId) {
        // Builds a dialog with no title in the `CustomtransparentDialog` style. Its content is
        // inflated from `dlg_imageset_msg`; the message text and the icon background come from the
        // caller.
        final Dialog dialog = new Dialog(activity, StyleIds.CustomtransparentDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(LayoutIds.dlg_imageset_msg, null, false);
        TextView txtTitleDlg = (TextView) dialogView.findViewById(ViewIds.txtTitleDlg);
        ImageView imgIconDlg = (ImageView) dialogView.findViewById(ViewIds.imgIconDlg);

        txtTitleDlg.setText(msg);
        imgIconDlg.setBackgroundResource(resId);

        // Tapping outside can close the dialog before the fade sequence ends.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(dialogView);
        dialog.show();

        fadeIn = AnimationUtils.loadAnimation(activity, AnimIds.fadein_lib);
        fadeOut = AnimationUtils.loadAnimation(activity, AnimIds.fadeout_lib);

        // The listener is attached right after the animation starts, on the same thread. It is
        // therefore in place before `onAnimationEnd` can fire.
        dialogView.startAnimation(fadeIn);
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // fade the message out, then close the dialog
                fadeOut.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        dialog.dismiss();
                    }
                });
                // Chains the fade-out to the end of the fade-in. The dialog is dismissed only when
                // the fade-out ends, so it stays visible for the length of both animations.
                dialogView.startAnimation(fadeOut);
            }
        });
    }

    /**
     * Posts the toast to the UI thread so it can be called from the worker thread in
     * `saveToGallery`.
     */
    private void showMessage(final int msgId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(activity, msgId);
            }
        });
    }
}
