/*
 * Home screen that takes an image from the camera or the gallery, runs it through a crop screen
 * and hands the result to EditActivity. Request code 0 is the camera capture into a media store
 * row made beforehand, 1 is the gallery pick and 2 is the crop. onActivityResult chains these, so
 * both sources end in cropImage and then openEditor. It also shows a rate prompt, registers push
 * data, loads banner and interstitial ads, and lets the back button depend on the interstitial
 * being ready.
 */
package ibox.birthday.photo.frame.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ramsofttech.mylibrary.gcm.NewGCMData;
import com.ramsofttech.mylibrary.utility.AppRater;
import com.ramsofttech.mylibrary.view.InterstialView;

import ibox.birthday.photo.frame.R;
import ibox.birthday.photo.frame.util.AppConstants;

import java.io.File;

import stand.image.lib.cropimage.CropImageActivity;
import stand.image.lib.imagetasklib.bitmaputils.ImageUriUtils;
import stand.image.lib.imagetasklib.bitmaputils.ToastUtils;

public class MainActivity extends ActionBarActivity implements View.OnClickListener {

	Button galleryButton;
	Button cameraButton;
	Button creationButton;
	Button moreAppButton;

	private InterstitialAd interstitialAd;
	private InterstialView interstialView;

	/**
	 * Holds the capture row until the camera returns, then the crop output after request 2, and
	 * openEditor passes whichever is current.
	 */
	private Uri cameraImageUri;

	/**
	 * Set to true only by MainInterstitialListener when the InterstialView ad loads; nothing in
	 * this class resets it.
	 */
	boolean interstitialReady = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The camera app may be in front while this screen is recreated; its row comes back here.
		if (savedInstanceState != null)
			cameraImageUri = savedInstanceState.getParcelable("cameraImageUri");

		supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);

		galleryButton = (Button) findViewById(R.id.btnGallery);
		cameraButton = (Button) findViewById(R.id.btnCamera);
		creationButton = (Button) findViewById(R.id.btnCreation);
		moreAppButton = (Button) findViewById(R.id.btnMoreapp);

		galleryButton.setOnClickListener(this);
		cameraButton.setOnClickListener(this);
		creationButton.setOnClickListener(this);
		moreAppButton.setOnClickListener(this);

		AppRater.rateNow(MainActivity.this);

		final NewGCMData gcmData = new NewGCMData();
		gcmData.updateData(getApplicationContext(), "YOUR_GCM_SENDER_ID");
		
		// Once the ad is ready, onBackPressed hands back navigation to this view instead of
		// calling finish, so the settings made here govern what follows.
		interstialView = new InterstialView(MainActivity.this, null);
		interstialView.setmActivity(MainActivity.this);
		interstialView.setFinishApp(true);
		interstialView.setOnInterstialLoadlistener(new MainInterstitialListener(this));
		// Ad setup failures are swallowed so the home screen works without ads; a failure before
		// the interstitial is created leaves interstitialAd null.
		try {
			final AdView mAdView = new AdView(this);
			mAdView.setAdSize(AdSize.SMART_BANNER);
			mAdView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
			final RelativeLayout rel = (RelativeLayout) findViewById(R.id.adView);
			rel.addView(mAdView);
			final AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);

			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
			interstitialAd.loadAd(adRequest);
			interstitialAd.setAdListener(new MainAdListener(this));
		} catch (final Exception e) {
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("cameraImageUri", cameraImageUri);
	}

	@Override
	public void onClick(View v) {
		// Ids not listed in the switch do nothing.
		switch (v.getId()) {
		case (R.id.btnCamera):
			openCamera();
			break;
		case (R.id.btnGallery):
			openGallery();
			break;
		case (R.id.btnCreation):
			final Intent intent = new Intent(getApplicationContext(), GalleryWorkActivity.class);
			startActivity(intent);
			break;
		case (R.id.btnMoreapp):
			// startActivity throws if no app can open the link, and the toast reports it.
			try {
				final Intent moreAppsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.MORE_APPS_URL));
				startActivity(moreAppsIntent);
			} catch (final Exception e) {
				ToastUtils.showToast(getApplicationContext(), R.string.error_went_wrong);
			}
			break;
		}
	}

	/**
	 * The capture row is created before launching so the camera writes into a known URI, and the
	 * result comes back as request 0.
	 */
	private void openCamera() {
		try {
			if (hasCamera()) {
				cameraImageUri = createCameraImageUri();
				final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
				startActivityForResult(captureIntent, 0);
			} else {
				Toast.makeText(MainActivity.this, "Sorry! Your device doesn't support Camera,\n Choose image from Gallery.", Toast.LENGTH_SHORT).show();
			}
		} catch (final Exception e) {
			e.printStackTrace();
			ToastUtils.showToast(getApplicationContext(), R.string.error_went_wrong);
		}
	}

	/**
	 * The result comes back as request 1, with the picked content URI as the result intent's data.
	 */
	private void openGallery() {

		try {
			final Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			galleryIntent.setType("image/*");
			startActivityForResult(galleryIntent, 1);
		} catch (final Exception e) {
			e.printStackTrace();
			ToastUtils.showToast(getApplicationContext(), R.string.error_went_wrong);
		}
	}

	private boolean hasCamera() {
		return getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
	}

	/**
	 * Makes sure the crop directory exists and, only if it exists or can be created, starts the
	 * crop screen with a fixed output file; the result comes back as request 2. If the directory
	 * cannot be made, nothing happens and no message shows.
	 */
	public void cropImage(Uri data) {

		File dir;
		if (Environment.getExternalStorageState().contains(Environment.MEDIA_MOUNTED)) {
			dir = new File(Environment.getExternalStorageDirectory() + AppConstants.CROP_DIR);
		} else {
			dir = new File(Environment.getExternalStorageDirectory() + AppConstants.CROP_DIR);
		}
		boolean dirExists = dir.exists();
		if (!dirExists) {
			dirExists = dir.mkdirs();
		}
		if (dirExists) {
			try {
				final Intent intent = new Intent(this, CropImageActivity.class);
				intent.setData(data);
				// onActivityResult reads the crop result back under this same extra name, output.
				intent.putExtra("output", Uri.fromFile(new File(AppConstants.CROP_OUTPUT_PATH)));
				MainActivity.this.startActivityForResult(intent, 2);
			} catch (final Exception ex) {
				ToastUtils.showToast(getApplicationContext(), R.string.error_img_not_found);
			}
		}
	}

	/**
	 * Passes the request code as extra e1 and cameraImageUri as the intent data; in this class it
	 * is called only after a crop, so e1 is 2.
	 */
	public void openEditor(int requestCode) {
		try {
			final Intent i = new Intent(getApplicationContext(), EditActivity.class);
			i.putExtra("e1", requestCode);
			i.setData(cameraImageUri);
			startActivity(i);
		} catch (final Exception e) {
			ToastUtils.showToast(getApplicationContext(), R.string.error_img_not_found);
		}
	}

	/**
	 * Inserts an image row with only a title and description into external media and returns its
	 * URI; insert can return null.
	 */
	private Uri createCameraImageUri() {
		final ContentValues cv = new ContentValues();
		cv.put(MediaStore.Images.Media.TITLE, "Image");
		cv.put(MediaStore.Images.Media.DESCRIPTION, "Camera Image");

		return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 0) {
			if (resultCode == Activity.RESULT_OK) {
				try {
					cropImage(cameraImageUri);
				} catch (final Exception e) {
					ToastUtils.showToast(getApplicationContext(), R.string.error_img_not_found);
				}
			} else {
				// Any camera result other than OK, including a cancel, deletes the row made in
				// openCamera so no empty entry stays behind.
				try {
					ImageUriUtils.deleteUri(getApplicationContext(), cameraImageUri);
				} catch (final Exception e) {
					ToastUtils.showToast(getApplicationContext(), R.string.error_img_not_found);
				}
			}
		} else if (resultCode == Activity.RESULT_OK && requestCode == 1) {
			try {
				cropImage(data.getData());
			} catch (final Exception e) {
				ToastUtils.showToast(getApplicationContext(), R.string.error_img_not_found);
			}
		} else if (requestCode == 2) {
			try {
				cameraImageUri = data.getExtras().getParcelable("output");
				openEditor(requestCode);
			} catch (final NullPointerException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Before the interstitial loads, back finishes at once; afterwards the ad view is shown
		// instead.
		if (interstitialReady) {
			interstialView.displayInterstialAd();
		} else {
			finish();
		}
	}

}
