/*
 * Constants shared across screens: storage paths, the frame drawables with their free count, fixed
 * texts, and one public static bitmap that any class can set or read.
 */
package ibox.birthday.photo.frame.util;

import android.graphics.Bitmap;
import android.os.Environment;

import ibox.birthday.photo.frame.R;

public final class AppConstants {
	/** Folder on external storage that holds the saved creations. */
	public static final String FOLDER_NAME = "BirthdayPhotoFrame";
	public static final String SHARE_TEXT = "Made with Birthday Photo Frame";
	/** Frames from this position on stay locked until the user has rated the app. */
	public static final int FREE_FRAME_COUNT = 2;
	/** Crop output folder, kept outside FOLDER_NAME so that it is not listed among the creations. */
	public static final String CROP_DIR = "/.BirthdayPhotoFrameCrop";
	/**
	 * Built once, when the class loads, from the external storage root; the leading slash of
	 * CROP_DIR joins the two parts.
	 */
	public static final String CROP_OUTPUT_PATH = Environment.getExternalStorageDirectory() + CROP_DIR + "/crop.png";
	/**
	 * With FREE_FRAME_COUNT at 2, frame1 and frame2 at positions 0 and 1 are free, and frame3 and
	 * frame4 are locked.
	 */
	public static final Integer[] frameIds = { R.drawable.frame1, R.drawable.frame2, R.drawable.frame3, R.drawable.frame4 };
	public static final String RATE_US_UNLOCK = "Rate us to unlock all frames.";
	public static final String MORE_APPS_URL = "https://play.google.com/store/search?q=ibox&c=apps";
	/** The photo being edited, as loaded before any effect. */
	public static Bitmap editBitmap;
}
