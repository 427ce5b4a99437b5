/*
 * Full-screen viewer for one saved image, with share, delete and back controls. onCreate lists the
 * app folder to pick the file at the given position, and decodes the displayed image from the path
 * array in the intent. Share and delete act on the listed file, not on the path array. The button
 * listeners call shareImage and confirmDelete, and the dialog's confirm listener removes the
 * file's media store row through deleteFileFromMediaStore.
 */
package ibox.birthday.photo.frame.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import ibox.birthday.photo.frame.R;
import ibox.birthday.photo.frame.util.AppConstants;

import java.io.File;
import java.io.IOException;

import stand.image.lib.imagetasklib.bitmaputils.ToastUtils;

public class GalleryWorkViewActivity extends Activity {

	ImageView fullImageView;
	String[] fileNames;
	String[] fileTitles;
	ImageButton deleteButton;
	ImageButton shareButton;
	LinearLayout backButtonLayout;
	/**
	 * Folder listing taken in onCreate; it is null when storage is unmounted or the listing fails,
	 * and share and delete then end in their catch blocks.
	 */
	File[] files;
	File galleryDir;
	/**
	 * Index of the shown image, read from the intent and used for both the listing and the path
	 * array.
	 */
	int position;
	/**
	 * The activity itself; it is the dialog builder's context and gives the delete listener its
	 * content resolver.
	 */
	Context context = this;

	/*
	 * Static method to delete file from Android's media store.
	 */
	public static void deleteFileFromMediaStore(final ContentResolver contentResolver, final File file) {
		String canonicalPath;
		try {
			// The canonical path is tried first, and if it cannot be resolved the absolute path is
			// used.
			canonicalPath = file.getCanonicalPath();
		} catch (final IOException e) {
			canonicalPath = file.getAbsolutePath();
		}
		final Uri uri = MediaStore.Files.getContentUri("external");
		// Removes rows whose DATA column equals the path; the result is the number of rows
		// removed.
		final int result = contentResolver.delete(uri,
				MediaStore.Files.FileColumns.DATA + "=?", new String[] { canonicalPath });
		// With zero rows removed, the absolute path is tried, but only when it differs from the
		// canonical one, so the same query never runs twice.
		if (result == 0) {
			final String absolutePath = file.getAbsolutePath();
			if (!absolutePath.equals(canonicalPath)) {
				contentResolver.delete(uri, MediaStore.Files.FileColumns.DATA + "=?",
						new String[] { absolutePath });
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_galleryworkview);
		deleteButton = (ImageButton) findViewById(R.id.btnDeleteGalleryView);
		shareButton = (ImageButton) findViewById(R.id.btnShareGalleryView);
		backButtonLayout = (LinearLayout) findViewById(R.id.llBackBtn);
		// A banner setup failure is swallowed so the viewer still opens without an ad.
		try {
			final AdView mAdView = new AdView(this);
			mAdView.setAdSize(AdSize.SMART_BANNER);
			mAdView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
			final RelativeLayout rel = (RelativeLayout) findViewById(R.id.adView);
			rel.addView(mAdView);
			final AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
		} catch (final Exception e) {
		}

		final boolean mExternalStorageAvailable;
		final String state = Environment.getExternalStorageState();

		if (Environment.MEDIA_MOUNTED.equals(state)) {
			// We can read and write the media
			mExternalStorageAvailable = true;
		} else {
			// No SDCARD.
			mExternalStorageAvailable = false;
			Toast.makeText(GalleryWorkViewActivity.this, "No SDCARD Found!", Toast.LENGTH_LONG).show();
		}

		final Intent i = getIntent();
		// This throws if the intent has no extras; the gallery's open listener always puts a
		// position.
		position = i.getExtras().getInt("position");

		if (mExternalStorageAvailable) {
			galleryDir = new File(Environment.getExternalStorageDirectory() + File.separator + AppConstants.FOLDER_NAME);

			boolean directoryExists = galleryDir.exists();
			// The folder is created when missing; if mkdirs fails, files stays null.
			if (!directoryExists) {
				directoryExists = galleryDir.mkdirs();
			}
			if (directoryExists) {
				if (galleryDir.isDirectory()) {
					files = galleryDir.listFiles();
					// A listing that failed or has fewer entries than the grid had leaves
					// galleryDir as the folder; share and delete then say the image is not found.
					if (files != null && position < files.length) {
						fileNames = new String[files.length];
						fileTitles = new String[files.length];
						galleryDir = files[position].getAbsoluteFile();
					}
				}
			}
		}

		// The shown image comes from this array, while share and delete use the folder listing,
		// both at the same position.
		final String[] filePaths = i.getStringArrayExtra("filepath");

		fullImageView = (ImageView) findViewById(R.id.full_image_view);

		// file path of image
		final String filePath = filePaths[position];
		// decodeFile returns null for a missing or unreadable path, which leaves the view empty.
		final Bitmap bitmap = BitmapFactory.decodeFile(filePath);

		fullImageView.setImageBitmap(bitmap);

		deleteButton.setOnClickListener(new ViewDeleteClickListener(this));
		shareButton.setOnClickListener(new ViewShareClickListener(this));
		backButtonLayout.setOnClickListener(new ViewBackClickListener(this));
	}

	/**
	 * Sends the listed file at position through a chooser. A null listing or an out-of-range
	 * position shows the not-found toast and keeps the viewer open. A file no longer on disk shows
	 * the same toast and closes the viewer.
	 */
	final void shareImage() {
		final Intent sharingIntent;
		try {
			final File file = files[position].getAbsoluteFile();
			if (!file.exists()) {
				ToastUtils.showToast(getApplicationContext(), R.string.error_img_not_found);
				finish();
				return;
			}

			sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("image/*");
			sharingIntent.putExtra(Intent.EXTRA_TEXT, AppConstants.SHARE_TEXT);
			sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + file));
		} catch (final Exception e) {
			ToastUtils.showToast(getApplicationContext(), R.string.error_img_not_found);
			return;
		}

		// A failure to launch the chooser is ignored, and the user stays on the viewer.
		try {
			startActivity(Intent.createChooser(sharingIntent, "Share photo"));
		} catch (final Exception e) {
		}
	}

	/**
	 * Builds a non-cancelable confirmation dialog, so only its buttons close it: Ok goes to the
	 * delete confirm listener and Cancel only dismisses it.
	 */
	final void confirmDelete() {
		final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

		// set title
		alertDialogBuilder.setTitle("Delete");

		// set dialog message
		alertDialogBuilder.setMessage("Are you sure to delete this image?").setCancelable(false)
				.setPositiveButton("Ok", new ViewDeleteConfirmListener(this))
				.setNegativeButton("Cancel", new ViewCancelListener(this));

		// create alert dialog
		final AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();
	}

}
