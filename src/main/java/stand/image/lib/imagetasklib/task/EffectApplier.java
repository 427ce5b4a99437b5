package stand.image.lib.imagetasklib.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import stand.image.lib.StringIds;
import stand.image.lib.imagetasklib.bitmaputils.BitmapProcessor;
import stand.image.lib.imagetasklib.bitmaputils.ToastUtils;

/**
 * To use EffectApplier for applying effects to ImageView's
 * <pre>
 * 1. Use applyEffect(String, Bitmap, ImageView) method for applying specific effect to source bitmap.
 * 2. Use applyEffect(String, Bitmap[], ImageView[]) method for applying specific effect to source bitmap array.
 * Note: Length of both array must be same.
 * 3. Use applyTint(View, Bitmap, ImageView) method for applying color effect to source bitmap.
 * </pre>
 */
public class EffectApplier {

    /** For saturation effect */
    public static final String saturationEffect = "SaturationEffect";
    /** For CDepth effect */
    public static final String cDepthEffect = "CDepthEffect";
    /** For brightness effect */
    public static final String brightnessEffect = "BrightnessEffect";
    /** For contrast effect */
    public static final String contrastEffect = "ContrastEffect";
    /** For noise effect */
    public static final String noiseEffect = "NoiseEffect";
    /** For green effect */
    public static final String greenEffect = "GreenEffect";
    /** For gamma effect */
    public static final String gammaEffect = "GammaEffect";
    /** For gray effect */
    public static final String grayEffect = "GrayEffect";
    /** For sepia effect */
    public static final String sepiaEffect = "SepiaEffect";
    /** For red sepia effect */
    public static final String sepiaRedEffect = "SepiaRedEffect";
    /** For blue sepia effect */
    public static final String sepiaBlueEffect = "SepiaBlueEffect";
    /** For green sepia effect */
    public static final String sepiaGreenEffect = "SepiaGreenEffect";
    /** For hue effect */
    public static final String hueEffect = "HueEffect";
    /** For boost effect */
    public static final String boostEffect = "BoostEffect";

    /**
     * These fields are package-private so classes in this package can read them. Each applyEffect
     * call overwrites them, so a second call replaces the arrays and effect name of the first.
     */
    Activity activity;
    ImageView[] views;
    Bitmap[] bitmaps;
    String effectName;
    BitmapProcessor processor;
    ProgressDialog progressDialog;

    /**
     * For initialization
     * @param activity reference of view
     */
    public EffectApplier(Activity activity) {
        this.activity = activity;
        processor = new BitmapProcessor();
    }

    /**
     * For applying specific effect to source bitmap
     * @param effectName name of effect to be used
     * @param bitmap     bitmap to be applied effect
     * @param imageView  imageview to set the image
     */
    public void applyEffect(String effectName, Bitmap bitmap, ImageView imageView) {
        try {
            // One-element arrays let the single-image call reach the task the same way the array
            // overload does.
            this.bitmaps = new Bitmap[1];
            this.views = new ImageView[1];

            this.effectName = effectName;
            this.bitmaps[0] = bitmap;
            this.views[0] = imageView;

            // The task is started only for a non-null bitmap; otherwise only a toast is shown.
            if (this.bitmaps[0] != null) {
                new EffectTask(this).execute(this.bitmaps);
            } else
                ToastUtils.showToast(activity, StringIds.error_img_not_found);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(activity, StringIds.error_not_applied);
        }
    }

    /**
     * For applying specific effect to source bitmap array
     * @param effectName name of effect to be used
     * @param bitmaps    bitmap array to be applied effect
     * @param imageViews imageview array to set the image
     */
    public void applyEffect(String effectName, Bitmap[] bitmaps, ImageView[] imageViews) {
        try {
            this.effectName = effectName;
            this.bitmaps = bitmaps;
            this.views = imageViews;

            // Null arrays throw here and end in the error_not_applied toast. Empty arrays of equal
            // length pass both checks, so the task is started with no bitmaps.
            if (this.bitmaps.length == this.views.length) {
                if (!hasNullBitmap(this.bitmaps))
                    new EffectTask(this).execute(this.bitmaps);
                else
                    ToastUtils.showToast(activity, StringIds.error_img_not_found);
            } else
                ToastUtils.showToast(activity, "Length of both array not same.");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(activity, StringIds.error_not_applied);
        }
    }

    /**
     * Returns true at the first null element. A null array throws inside the try and yields false.
     */
    final boolean hasNullBitmap(Bitmap[] processedarr) {
        boolean isNull = false;
        try {
            for (int i = 0; i < processedarr.length; i++)
                if (processedarr[i] == null)
                    return true;
        } catch (Exception e) {
        }
        return isNull;
    }

    /**
     * For applying color effect to source bitmap
     * @param effectView view holding the tint color in it's tag (like: <code>v.setTag("#ff0000")</code>)
     * @param bitmap     bitmap to be applied effect
     * @param imageView  imageview to set the image
     */
    public void applyTint(View effectView, Bitmap bitmap, ImageView imageView) {
        try {
            if (bitmap != null) {
                // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a color name; "#ff0000" gives
                // 0xFFFF0000, with alpha filled as FF. A missing tag or an unknown string throws
                // and ends in the error_not_applied toast. Tinting runs on the calling thread.
                int color = Color.parseColor(effectView.getTag().toString());
                Bitmap tinted = processor.tint(bitmap, color);
                if(tinted!=null)
                    imageView.setImageBitmap(tinted);
                else
                    ToastUtils.showToast(activity, StringIds.error_not_applied);
            } else {
                ToastUtils.showToast(activity, StringIds.error_img_not_found);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(activity, StringIds.error_not_applied);
        }
    }

}
