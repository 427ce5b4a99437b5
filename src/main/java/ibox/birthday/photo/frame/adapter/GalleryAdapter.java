/*
 * Builds each thumbnail of the frame picker as an ImageView. The frame drawable is decoded at a
 * reduced sample size, so large frame images are never loaded in full. getView chooses per
 * position between the real frame and the locked placeholder. showFrame then fills the imageView
 * field that getView has just created.
 */
package ibox.birthday.photo.frame.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import ibox.birthday.photo.frame.R;
import ibox.birthday.photo.frame.Styles;
import ibox.birthday.photo.frame.util.AppConstants;
import ibox.birthday.photo.frame.util.PreferenceUtil;

/**
 * Feeds the frame picker with one 150x150 thumbnail per entry in AppConstants.frameIds. Positions
 * from FREE_FRAME_COUNT on show the rate-us icon until the "rateus_status" preference is true.
 */
public class GalleryAdapter extends BaseAdapter {

    Context context;
    /**
     * Holds the view getView is building. showFrame writes to it, so it must be assigned before
     * showFrame runs.
     */
    ImageView imageView;

    int backgroundResId;

    public GalleryAdapter(Context context) {
        this.context = context;

        // Uses the first attribute of Styles.Gallery1 as each item's background, falling back to 1
        // if it is unset; the TypedArray is recycled at once.
        TypedArray bg = context.obtainStyledAttributes(Styles.Gallery1);
        backgroundResId = bg.getResourceId(0, 1);
        bg.recycle();
    }

    public int getCount() {
        return AppConstants.frameIds.length;
    }

    /**
     * Items are just their positions; getView works from the position directly.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Creates a new ImageView on every call; convertView is not reused.
        imageView = new ImageView(context);
        try {
            // Read on every call, so a change to rateus_status shows up the next time thumbnails
            // are rebuilt.
            boolean status = PreferenceUtil.getBoolean(context, "rateus_status", false);
            if (position < AppConstants.FREE_FRAME_COUNT) {
                showFrame(position);
            } else if (position >= AppConstants.FREE_FRAME_COUNT) {
                if (status) {
                    showFrame(position);
                } else {
                    // locked frame: show the rate-us icon instead
                    imageView.setImageResource(R.drawable.icon_rateus);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    imageView.setLayoutParams(new Gallery.LayoutParams(150, 150));
                    imageView.setBackgroundResource(backgroundResId);
                }
            } else {
                showFrame(position);
            }

        } catch (Exception e) {
            // On failure the bare ImageView is still returned, so the gallery keeps its item
            // count.
            Toast.makeText(context, "Image not Found..", Toast.LENGTH_LONG).show();
        }
        return imageView;
    }

    private void showFrame(int position) {
        imageView.setImageBitmap(decodeSampledBitmap(context.getResources(),
                AppConstants.frameIds[position], 150, 150));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(new Gallery.LayoutParams(150, 150));
        imageView.setBackgroundResource(backgroundResId);
    }

    public static Bitmap decodeSampledBitmap(Resources res, int resId,
                                             int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight without allocating pixels. The second
        // pass decodes for real, using the sample size worked out from them.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);

        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * Doubles the factor while both halves, divided by it, still exceed the request, so each
     * decoded side stays larger than requested. For 800x1200 at 150x150: halves 400 and 600 give
     * 2, then 200 and 300 give 4, then 150 fails, so the result is 4 and the decode is 200x300. An
     * image no larger than the request gets 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            int halfHeight = height / 2;
            int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
