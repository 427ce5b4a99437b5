/*
 * Lets the user place a loaded photo over a chosen frame, move, pinch-zoom and rotate it by touch,
 * and recolour it with effects. It can then save, share or set the composed result as wallpaper.
 * onCreate stores the photo in the static AppConstants.editBitmap, which serves as the untouched
 * source for every effect, undo and frame change. onClick toggles the frame gallery, effect panel
 * and tint panel so that the gallery and effect panel are never open together. onTouch keeps a
 * running Matrix on the photo view. captureView renders imageContainer into a bitmap that
 * ShareHelper saves, shares or sets as wallpaper.
 */
package ibox.birthday.photo.frame.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import ibox.birthday.photo.frame.R;
import ibox.birthday.photo.frame.adapter.GalleryAdapter;
import ibox.birthday.photo.frame.util.AppConstants;
import ibox.birthday.photo.frame.util.AppHelper;
import ibox.birthday.photo.frame.util.PreferenceUtil;
import stand.image.lib.imagetasklib.bitmaputils.BitmapLoader;
import stand.image.lib.imagetasklib.bitmaputils.ToastUtils;
import stand.image.lib.imagetasklib.task.EffectApplier;
import stand.image.lib.imagetasklib.task.ShareHelper;

/**
 * Serves as the click listener for the toolbar buttons and the back layout, and as the touch
 * listener for mainImage, which is attached in setMainImage.
 */
public class EditActivity extends Activity implements View.OnClickListener,
        View.OnTouchListener {

    /**
     * Index into AppConstants.frameIds of the frame now shown in backgroundImage; showFrame keeps
     * it in step.
     */
    int selectedFrame;
    int galleryPosition = 0;

    ImageView mainImage, backgroundImage;
    RelativeLayout imageContainer, tempLayout;
    LinearLayout backButtonLayout, effectLayout, tintLayout;
    Button frameButton, effectButton, saveButton, shareButton, wallpaperButton;

    Gallery frameGallery;
    AppHelper prefs;

    ShareHelper shareHelper;
    EffectApplier effectApplier;
    /**
     * Stays null when ad setup in onCreate throws, which is why every use checks for null first.
     */
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // set full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // layout
        setContentView(R.layout.activity_edit);
        prefs = new AppHelper(getApplicationContext());

        // initViews must run before setListeners and setMainImage, because both dereference the
        // view fields it fills.
        initViews();
        setListeners();
        // The result may be null; setMainImage then keeps whatever AppConstants.editBitmap already
        // holds.
        Bitmap bmp = new BitmapLoader().load(this);
        setMainImage(bmp);
        shareHelper = new ShareHelper(this, AppConstants.FOLDER_NAME,
                AppConstants.SHARE_TEXT);

        selectedFrame = 0;
        showFrame(selectedFrame);
        frameGallery.setAdapter(new GalleryAdapter(this));

        // effect class
        effectApplier = new EffectApplier(this);
        // Any failure while building the banner or the interstitial is swallowed, so the editor
        // still opens without ads.
        try {
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
            ((RelativeLayout) findViewById(R.id.adView)).addView(adView);

            AdRequest req = new AdRequest.Builder().build();
            adView.loadAd(req);

            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
            interstitialAd.loadAd(req);

            interstitialAd.setAdListener(new EditAdListener(this));

        } catch (Exception e) {
        }
    }

    private void initViews() {
        frameButton = ((Button) findViewById(R.id.btnFrame));
        effectButton = ((Button) findViewById(R.id.btnEffect));
        saveButton = ((Button) findViewById(R.id.btnSave));
        shareButton = ((Button) findViewById(R.id.btnShare));
        wallpaperButton = ((Button) findViewById(R.id.btnSetWallpaper));
        mainImage = ((ImageView) findViewById(R.id.img_main));
        backgroundImage = ((ImageView) findViewById(R.id.img_bg));
        imageContainer = ((RelativeLayout) findViewById(R.id.rel_img));
        backButtonLayout = (LinearLayout) findViewById(R.id.llBackBtnEdit);
        effectLayout = (LinearLayout) findViewById(R.id.layColorEffect);
        tintLayout = (LinearLayout) findViewById(R.id.layColorEffectTint);
        tempLayout = new RelativeLayout(this);

        frameGallery = (Gallery) findViewById(R.id.galleryFrame);
        frameGallery.setSelection(galleryPosition);
        frameGallery.setUnselectedAlpha(0.5f);
        frameGallery.setOnItemClickListener(new EditItemClickListener(this));
    }

    private void setListeners() {
        frameButton.setOnClickListener(this);
        effectButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        wallpaperButton.setOnClickListener(this);
        backButtonLayout.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh adapter forces every thumbnail to be rebuilt, so the rateus_status preference
        // read in its getView is checked again each time the screen returns.
        frameGallery.setAdapter(new GalleryAdapter(this));
    }

    /**
     * Puts frame position into backgroundImage and replaces whatever mainImage showed with
     * editBitmap, so a displayed effect is dropped when the frame changes. position must be a
     * valid index of frameIds, or the array access throws.
     */
    void showFrame(int position) {
        backgroundImage.setImageResource(AppConstants.frameIds[position]);
        selectedFrame = position;
        mainImage.setImageBitmap(AppConstants.editBitmap);
    }

    final void showUnlockDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Unlock frame?");
        // unlockText is empty unless something sets it before this call.
        alertDialog.setMessage(unlockText);
        alertDialog.setCancelable(true);
        alertDialog.setPositiveButton("Yes",
                new EditConfirmListener(this));
        alertDialog.setNegativeButton("Cancel",
                new EditCancelListener(this));
        alertDialog.create().show();
    }

    /**
     * Tries the store app's market: link first and records rateus_status as true once the activity
     * starts. GalleryAdapter reads this flag to stop showing locked frames as the rate-us icon.
     */
    final void rateUs() {
        try {
            startActivity(new Intent("android.intent.action.VIEW", Uri
                    .parse("market://details?id=ibox.birthday.photo.frame")));
            PreferenceUtil
                    .setBoolean(getApplicationContext(), "rateus_status", true);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/apps/details?id=ibox.birthday.photo.frame")));
            PreferenceUtil
                    .setBoolean(getApplicationContext(), "rateus_status", true);
        }
    }

    String unlockText = "";

    public void onClick(View v) {
        switch (v.getId()) {

            // Shows the interstitial only when one has finished loading, then closes the editor
            // either way.
            case R.id.llBackBtnEdit:
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                finish();
                break;
            case R.id.btnFrame:
                // The frame button closes the effect and tint panels and toggles the frame
                // gallery, so frames and effects are never offered at the same time.
                if (effectLayout.getVisibility() != View.GONE)
                    effectLayout.setVisibility(View.GONE);

                if (frameGallery.getVisibility() == View.VISIBLE)
                    frameGallery.setVisibility(View.GONE);
                else
                    frameGallery.setVisibility(View.VISIBLE);
                if (tintLayout.getVisibility() != View.GONE)
                    tintLayout.setVisibility(View.GONE);
                break;
            case R.id.btnEffect:
                if (frameGallery.getVisibility() != View.GONE)
                    frameGallery.setVisibility(View.GONE);

                // Opening the effect panel also closes the tint sub-panel, so colours always
                // reopen at their top level; closing it leaves tintLayout unchanged.
                if (effectLayout.getVisibility() == View.VISIBLE)
                    effectLayout.setVisibility(View.GONE);
                else {
                    effectLayout.setVisibility(View.VISIBLE);
                    tintLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.btnSave:
                // Each action renders imageContainer as it looks now, including the photo's
                // current transform, and passes ShareHelper a code: 1 for save, 2 for share, 3 for
                // wallpaper. The bitmap may be null if capture failed.
                shareHelper.performAction(captureView(imageContainer), "1");
                break;
            case R.id.btnSetWallpaper:
                shareHelper.performAction(captureView(imageContainer), "3");
                break;
            case R.id.btnShare:
                shareHelper.performAction(captureView(imageContainer), "2");
                break;
            default:
                break;
        }
    }

    /**
     * Draws v into a new ARGB_8888 bitmap the size of its current layout, so the result matches
     * the screen pixel for pixel. It returns null on failure, for example when the view has no
     * size yet and createBitmap throws for a width or height of 0.
     */
    private Bitmap captureView(View v) {
        Bitmap screenshot = null;
        try {

            int width = v.getWidth();
            int height = v.getHeight();
            screenshot = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(screenshot);
            v.draw(c);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return screenshot;
    }

    /**
     * Gesture state of onTouch: NONE ignores moves, DRAG translates with one finger, and ZOOM
     * scales and rotates with two.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM = 2;

    /**
     * matrix is the live transform on mainImage and savedMatrix is its snapshot at gesture start.
     * Each move rebuilds matrix from the snapshot, so changes do not compound from one event to
     * the next.
     */
    private Matrix savedMatrix = new Matrix();
    private Matrix matrix = new Matrix();
    private PointF startPoint = new PointF();
    private int mode = MODE_NONE;
    /**
     * Finger spacing when the second finger went down; pinch scale is measured against it.
     */
    private float oldDist = 1.0f;
    private PointF midPoint = new PointF();

    /**
     * onTouch only tests this for null: once a second finger has gone down, rotation is enabled.
     * The stored coordinates are never read.
     */
    private float[] lastEvent = null;
    private float startRotation = 0f;
    private float rotation = 0f;

    /**
     * Distance between pointers 0 and 1; points (0,0) and (30,40) give 50. The event must carry at
     * least two pointers.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Sets point to the centre between the two pointers, which is the fixed point for pinch
     * scaling.
     */
    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * Angle in degrees, from -180 to 180, of the line from pointer 1 to pointer 0; dx=10 and dy=10
     * give 45.
     */
    private float rotationOf(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Casts v to ImageView, so this listener must only be attached to image views. The MATRIX
        // scale type is what makes setImageMatrix take effect.
        ImageView iv = (ImageView) v;
        iv.setScaleType(ImageView.ScaleType.MATRIX);
        float scale;

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // First finger down: snapshot the transform and start a drag from this point.
                savedMatrix.set(matrix);
                startPoint.set(event.getX(), event.getY());
                mode = MODE_DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                // Zoom starts only when the fingers are more than 10 px apart, which keeps the
                // later newDist / oldDist away from a tiny divisor. Otherwise the gesture stays in
                // DRAG.
                if (oldDist > 10f) {
                    savedMatrix.set(matrix);
                    midPoint(midPoint, event);
                    mode = MODE_ZOOM;
                }

                lastEvent = new float[4];
                lastEvent[0] = event.getX(0);
                lastEvent[1] = event.getX(1);
                lastEvent[2] = event.getY(0);
                lastEvent[3] = event.getY(1);
                // Rotation during this gesture is measured relative to this starting angle.
                startRotation = rotationOf(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one of two fingers ends the gesture, and the remaining finger does not
                // drag until a fresh ACTION_DOWN.
                mode = MODE_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_DRAG) {
                    matrix.set(savedMatrix);
                    // Offset from the touch-down point, applied to the snapshot; moving from
                    // (100,100) to (130,90) shifts the image 30 right and 10 up.
                    matrix.postTranslate(event.getX() - startPoint.x,
                            event.getY() - startPoint.y);
                } else if (mode == MODE_ZOOM) {
                    // In zoom mode, moves with three or more fingers are ignored.
                    if (event.getPointerCount() == 2) {
                        float newDist = spacing(event);
                        matrix.set(savedMatrix);
                        // If the fingers come within 10 px, matrix stays at the snapshot and only
                        // rotation is applied.
                        if (newDist > 10f) {
                            // Fingers that started 100 px apart and are now 150 apart give a scale
                            // of 1.5 about midPoint.
                            scale = newDist / oldDist;
                            matrix.postScale(scale, scale, midPoint.x,
                                    midPoint.y);
                        }
                        if (lastEvent != null) {
                            rotation = rotationOf(event);
                            // Turns by the angle change since the second finger went down, about
                            // the view's centre rather than midPoint; 30 degrees at the start and
                            // 75 now rotates by 45.
                            float r = rotation - startRotation;
                            matrix.postRotate(r,
                                    iv.getMeasuredWidth() / 2,
                                    iv.getMeasuredHeight() / 2);
                        }
                    }
                }
                break;
            default:
                break;
        }
        // Applied on every event, and returning true keeps this view receiving the rest of the
        // gesture.
        iv.setImageMatrix(matrix);
        return true;
    }

    /**
     * Stores a non-null bmp as the shared source bitmap before showing it; every effect, undo and
     * frame change reads it later.
     */
    private void setMainImage(Bitmap bmp) {
        try {
            if (bmp != null) {
                AppConstants.editBitmap = bmp;
                mainImage.setImageBitmap(AppConstants.editBitmap);
            }
            // The touch listener is attached even when bmp is null.
            mainImage.setOnTouchListener(this);
        } catch (Exception e) {
            ToastUtils
                    .showToast(getApplicationContext(), R.string.error_img_not_found);
        }
    }

    @Override
    public void onBackPressed() {
        // The parent call finishes the activity first; the interstitial is then shown only if it
        // has loaded.
        super.onBackPressed();
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Every effect starts from AppConstants.editBitmap, not from what mainImage currently shows.
     * Effects therefore replace one another instead of stacking, and undo just shows editBitmap
     * again.
     */
    public void applyEffectClick(View v) {
        switch (v.getId()) {
            case R.id.llEffectUndo:
                mainImage.setImageBitmap(AppConstants.editBitmap);
                break;
            case R.id.btnTintEffect:
                // Tint has its own sub-panel that takes the effect panel's place; llTintBack below
                // reverses the swap.
                effectLayout.setVisibility(View.GONE);
                tintLayout.setVisibility(View.VISIBLE);
                break;

            case R.id.btnSaturationEffect:
                applyEffect(getCurrentBitmap(), "SaturationEffect");
                break;
            case R.id.btnCDepthEffect:
                applyEffect(getCurrentBitmap(), "CDepthEffect");
                break;
            case R.id.btnBrightnessEffect:
                applyEffect(getCurrentBitmap(), "BrightnessEffect");
                break;
            case R.id.btnContrastEffect:
                applyEffect(getCurrentBitmap(), "ContrastEffect");
                break;
            case R.id.btnNoiseEffect:
                applyEffect(getCurrentBitmap(), "NoiseEffect");
                break;
            case R.id.btnGreenEffect:
                applyEffect(getCurrentBitmap(), "GreenEffect");
                break;
            case R.id.btnGammaEffect:
                applyEffect(getCurrentBitmap(), "GammaEffect");
                break;

            case R.id.btnGrayEffect:
                applyEffect(getCurrentBitmap(), "GrayEffect");
                break;
            case R.id.btnSepiaEffect:
                applyEffect(getCurrentBitmap(), "SepiaEffect");
                break;
            case R.id.btnSepiaRedEffect:
                applyEffect(getCurrentBitmap(), "SepiaRedEffect");
                break;
            case R.id.btnSepiaBlueEffect:
                applyEffect(getCurrentBitmap(), "SepiaBlueEffect");
                break;
            case R.id.btnSepiaGreenEffect:
                applyEffect(getCurrentBitmap(), "SepiaGreenEffect");
                break;
            case R.id.btnHueEffect:
                applyEffect(getCurrentBitmap(), "HueEffect");
                break;
            case R.id.btnBoostEffect:
                applyEffect(getCurrentBitmap(), "BoostEffect");
                break;
            case R.id.llTintBack:
                tintLayout.setVisibility(View.GONE);
                effectLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Always the stored source bitmap, never an already processed one.
     */
    private Bitmap getCurrentBitmap() {
        return AppConstants.editBitmap;
    }

    private void applyEffect(Bitmap bitmap, String effect) {
        try {
            // Effects are selected by name string; any exception from EffectApplier becomes an
            // error toast.
            effectApplier.applyEffect(effect, bitmap, mainImage);
        } catch (Exception e) {
            ToastUtils.showToast(getApplicationContext(), R.string.error_not_applied);
        }
    }

    public void applyTintEffect(View v) {
        try {
            // The clicked view is forwarded to applyTint together with the source bitmap; a
            // failure shows the same toast as applyEffect.
            effectApplier.applyTint(v, getCurrentBitmap(), mainImage);
        } catch (Exception e) {
            ToastUtils.showToast(getApplicationContext(), R.string.error_not_applied);
        }
    }
}
