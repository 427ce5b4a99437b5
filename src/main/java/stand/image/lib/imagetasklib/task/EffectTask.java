/*
 * The three AsyncTask stages share state through the EffectApplier. onPreExecute creates a
 * non-cancellable progress dialog, stores it in the applier's progressDialog and shows it.
 * doInBackground runs each input through the one BitmapProcessor method that effectName selects.
 * onPostExecute sets the results or shows an error toast, then dismisses that same dialog. Results
 * go to views by index, so views needs at least as many entries as the bitmaps given to execute.
 */
package stand.image.lib.imagetasklib.task;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import stand.image.lib.StringIds;
import stand.image.lib.imagetasklib.bitmaputils.BitmapProcessor;
import stand.image.lib.imagetasklib.bitmaputils.ToastUtils;

/**
 * Applies EffectApplier's effect to each bitmap off the UI thread, then sets each result into the
 * ImageView at the same index.
 */
class EffectTask extends AsyncTask<Bitmap, Void, Bitmap[]> {

    final EffectApplier applier;
    private final String effectName;
    private final ImageView[] views;

    EffectTask(EffectApplier applier) {
        super();
        this.applier = applier;
        // These are read once here, so later reassignments of these applier fields do not reach a
        // running task.
        this.effectName = applier.effectName;
        this.views = applier.views;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        applier.progressDialog = new ProgressDialog(applier.activity);
        applier.progressDialog.setMessage("Please wait...");
        applier.progressDialog.setCancelable(false);
        applier.progressDialog.show();
    }

    @Override
    protected Bitmap[] doInBackground(Bitmap... bitmaps) {
        // An exception from any one bitmap, such as an unknown effect name, discards all results
        // and yields null.
        try {
            Bitmap[] results = new Bitmap[bitmaps.length];
            for (int i = 0; i < bitmaps.length; i++)
                results[i] = apply(bitmaps[i]);
            return results;
        } catch (Exception e) {
            Log.d("EffectTask", "" + e);
            return null;
        }
    }

    private Bitmap apply(Bitmap bitmap) {
        BitmapProcessor processor = applier.processor;
        // Switching on a String uses equals, so effectName must match a constant exactly; a null
        // name throws NullPointerException, which is caught the same way as the default case.
        switch (effectName) {
            case EffectApplier.saturationEffect:
                return processor.saturation(bitmap);
            case EffectApplier.cDepthEffect:
                return processor.colorDepth(bitmap);
            case EffectApplier.brightnessEffect:
                return processor.brightness(bitmap);
            case EffectApplier.contrastEffect:
                return processor.contrast(bitmap);
            case EffectApplier.noiseEffect:
                return processor.noise(bitmap);
            case EffectApplier.greenEffect:
                return processor.green(bitmap);
            case EffectApplier.gammaEffect:
                return processor.gamma(bitmap);
            case EffectApplier.grayEffect:
                return processor.gray(bitmap);
            case EffectApplier.sepiaEffect:
                return processor.sepia(bitmap);
            case EffectApplier.sepiaRedEffect:
                return processor.sepiaRed(bitmap);
            case EffectApplier.sepiaBlueEffect:
                return processor.sepiaBlue(bitmap);
            case EffectApplier.sepiaGreenEffect:
                return processor.sepiaGreen(bitmap);
            case EffectApplier.hueEffect:
                return processor.hue(bitmap);
            case EffectApplier.boostEffect:
                return processor.boost(bitmap);
            default:
                // This is caught in doInBackground, so the user sees the error toast.
                throw new IllegalArgumentException("Unknown effect " + effectName);
        }
    }

    @Override
    protected void onPostExecute(Bitmap[] results) {
        // An empty input array gives an empty result array and changes no view.
        if (results != null) {
            for (int i = 0; i < results.length; i++)
                views[i].setImageBitmap(results[i]);
        } else
            ToastUtils.showToast(applier.activity, StringIds.error_not_applied);
        // The dialog is dismissed after either outcome, once the views have been updated.
        if (applier.progressDialog.isShowing())
            applier.progressDialog.dismiss();
    }
}
