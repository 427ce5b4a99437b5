/*
 * Loads the image named by the intent data through BitmapLoader, which scales it to the screen,
 * and shows it in the CropImageView. The top button cancels. The bottom button takes the view's
 * cropped bitmap and writes it into the Uri from the "output" extra. If loading fails, a toast
 * appears and the activity finishes without setting a result, which callers receive as
 * RESULT_CANCELED. A failed save keeps the screen open, so the user can try again or cancel.
 */
package stand.image.lib.cropimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import java.io.OutputStream;

import stand.image.lib.LayoutIds;
import stand.image.lib.StringIds;
import stand.image.lib.ViewIds;
import stand.image.lib.imagetasklib.bitmaputils.BitmapLoader;
import stand.image.lib.imagetasklib.bitmaputils.ToastUtils;

/**
 * Crops the image that the intent data points at. Confirming writes the chosen region as PNG to
 * the "output" Uri and returns RESULT_OK with "output"; cancelling returns RESULT_CANCELED.
 */
public class CropImageActivity extends Activity implements View.OnClickListener {

    CropImageView cropView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.cropimage);
        cropView = (CropImageView) findViewById(ViewIds.CropWindow);
        Bitmap bitmap = new BitmapLoader().load(this);
        if (bitmap == null) {
            ToastUtils.showToast(this, StringIds.error_img_not_found);
            finish();
            return;
        }
        cropView.setImageBitmap(bitmap);
        // Listeners are set only after a successful load, so a click never reaches a view that has
        // no bitmap.
        findViewById(ViewIds.crop_top).setOnClickListener(this);
        findViewById(ViewIds.crop_bottom).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case ViewIds.crop_top:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case ViewIds.crop_bottom:
                saveCrop();
                break;
        }
    }

    private void saveCrop() {
        // A missing extra gives null; openOutputStream then throws, and the catch below reports
        // it.
        Uri output = getIntent().getParcelableExtra("output");
        try {
            OutputStream out = getContentResolver().openOutputStream(output);
            cropView.getCroppedBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(this, StringIds.error_went_wrong);
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("output", output));
        finish();
    }
}
