/*
 * Shows the images saved in the app's folder on external storage and lets the user open, delete or
 * share one. onCreate resolves galleryDir and creates it when needed. Each onResume rebuilds
 * GalleryImageAdapter and starts a FileScanTask with it. loadFiles rebuilds the files, filePaths
 * and fileNames arrays from the directory listing. deleteImage and shareImage take a grid
 * position, index files with it, and close deleteBox when done. Ad setup errors are swallowed, as
 * in the editor.
 */
package ibox.birthday.photo.frame.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import ibox.birthday.photo.frame.R;
import ibox.birthday.photo.frame.util.AppConstants;
import ibox.birthday.photo.frame.util.FontUtils;
import stand.image.lib.imagetasklib.bitmaputils.ToastUtils;

import java.io.File;
import java.io.IOException;

/**
 * Grid of the images in AppConstants.FOLDER_NAME on external storage. Long-press offers delete or
 * share through deleteBox.
 */
public class GalleryWorkActivity extends Activity {

	ImageButton deleteButton, shareButton;
	LinearLayout deleteBox;
	TextView emptyView, titleView;
	GridView gridView;
	FileScanTask loadTask;

	File galleryDir;
	/**
	 * Parallel arrays: index i in each refers to the same file. loadFiles rebuilds all three
	 * together.
	 */
	File[] files;
	String[] filePaths;
	String[] fileNames;
	GalleryImageAdapter adapter;
	InterstitialAd interstitialAd;

	/**
	 * Removes the MediaStore row whose DATA column equals this file's canonical path; if
	 * canonicalisation throws, the absolute path is used from the start.
	 */
	public static void deleteFromMediaStore(ContentResolver contentResolver,
											File file) {
		String canonicalPath;
		try {
			canonicalPath = file.getCanonicalPath();
		} catch (IOException e) {
			canonicalPath = file.getAbsolutePath();
		}
		Uri uri = MediaStore.Files.getContentUri("external");
		int deletedCount = contentResolver.delete(uri,
				MediaStore.MediaColumns.DATA + "=?",
				new String[]{canonicalPath});
		// Zero rows means the index stored a different form of the path. The retry is skipped when
		// both forms are equal, since it would match nothing new.
		if (deletedCount == 0) {
			// retry with the absolute path if it differs from the canonical one
			String absolutePath = file.getAbsolutePath();
			if (!absolutePath.equals(canonicalPath)) {
				contentResolver.delete(uri, MediaStore.MediaColumns.DATA + "=?",
						new String[]{absolutePath});
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// set full screen

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.setContentView(R.layout.activity_gallerywork);

		((LinearLayout) findViewById(R.id.llBack))
				.setOnClickListener(new GalleryBackClickListener(
						this));
		deleteBox = (LinearLayout) findViewById(R.id.layoutDeleteBox);
		deleteButton = (ImageButton) findViewById(R.id.btnDeleteGallery);
		shareButton = (ImageButton) findViewById(R.id.btnShareGallery);
		titleView = (TextView) findViewById(R.id.galleryWorkTitle);
		titleView.setTypeface(FontUtils.getTypeface(getApplicationContext()));

		gridView = (GridView) findViewById(R.id.gvGalleryWork);
		emptyView = (TextView) findViewById(R.id.txtNoImageSaved);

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

			interstitialAd.setAdListener(new GalleryAdListener(this));
		} catch (Exception e) {
		}

		adapter = new GalleryImageAdapter(this, this);

		// Without mounted storage galleryDir stays null; later loadFiles calls then fail inside
		// their try and the arrays stay null.
		if (!Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED))
			Toast.makeText(getApplicationContext(), "No SDCARD Found!",
					Toast.LENGTH_LONG).show();
		else {
			galleryDir = new File(Environment.getExternalStorageDirectory()
					+ File.separator + AppConstants.FOLDER_NAME);

			if (!galleryDir.exists()) {
				// If the folder cannot be created, nothing is listed here.
				if (galleryDir.mkdirs())
					loadFiles();
			} else {
				loadFiles();
			}
		}

		gridView.setOnItemLongClickListener(new GalleryItemLongClickListener(
				this));
		gridView.setOnItemClickListener(new GalleryItemOpenListener(
				this));
	}

	final void deleteImage(int pos) {
		try {
			// An out-of-range pos or null arrays end in the catch below with the not-found toast.
			File imgFile = files[pos].getAbsoluteFile();
			if (imgFile.exists()) {
				ContentResolver mContentResolver = getApplicationContext()
						.getContentResolver();
				deleteFromMediaStore(mContentResolver, imgFile);
				Toast.makeText(getApplicationContext(), "Image deleted.",
						Toast.LENGTH_SHORT).show();
				// The adapter drops the same position before the arrays are reloaded, and the
				// empty state is checked only after that, so it reflects the shrunken list.
				adapter.removePath(pos);
				adapter.notifyDataSetChanged();
				loadFiles();
				updateEmptyView();
			} else {
				ToastUtils
						.showToast(getApplicationContext(),
								R.string.error_img_not_found);
			}
		} catch (Exception e) {
			ToastUtils.showToast(getApplicationContext(), R.string.error_img_not_found);
		}
		// deleteBox is hidden whatever the outcome.
		deleteBox.setVisibility(View.GONE);
	}

	final void shareImage(int pos) {
		try {
			// Reloads the listing first, so pos indexes the directory as it is now.
			loadFiles();
			File file = files[pos].getAbsoluteFile();
			if (file.exists()) {
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("image/*");
				shareIntent.putExtra(Intent.EXTRA_TEXT, AppConstants.SHARE_TEXT);
				shareIntent.putExtra(Intent.EXTRA_STREAM,
						Uri.parse("file://" + file));
				startActivity(Intent.createChooser(shareIntent, "Share photo"));
			}
		} catch (Exception e) {
			ToastUtils.showToast(getApplicationContext(), R.string.error_img_not_found);
		}
		deleteBox.setVisibility(View.GONE);
	}

	private void loadFiles() {
		try {
			// listFiles returns null on an I/O error. The resulting exception is caught, so the
			// previous arrays are kept, as they are when galleryDir is not a directory.
			if (galleryDir.isDirectory()) {
				files = galleryDir.listFiles();
				filePaths = new String[files.length];
				fileNames = new String[files.length];
				for (int i = 0; i < files.length; i++) {
					filePaths[i] = files[i].getAbsolutePath();
					fileNames[i] = files[i].getName();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void onResume() {
		super.onResume();
		// Each resume replaces the adapter, starts a new FileScanTask with it, and then refreshes
		// the arrays.
		adapter = new GalleryImageAdapter(this, this);
		gridView.setAdapter(adapter);
		loadTask = new FileScanTask(this, adapter);
		loadTask.execute();
		loadFiles();
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open deleteBox. Only a second press shows a loaded interstitial and
		// leaves.
		if (deleteBox.getVisibility() == View.VISIBLE)
			deleteBox.setVisibility(View.GONE);
		else {
			if (interstitialAd != null && interstitialAd.isLoaded()) {
				interstitialAd.show();
			}
			finish();
		}
	}

	final void updateEmptyView() {
		// Swaps the grid for the placeholder text once the adapter holds no items, such as after
		// the last delete.
		if (adapter.isEmpty()) {
			gridView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		} else {
			gridView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		}
	}
}
