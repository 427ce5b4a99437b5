/*
 * Holds attribute-id arrays that callers pass to obtainStyledAttributes when reading theme values.
 */
package ibox.birthday.photo.frame;

public final class Styles {
	/** Attributes read with obtainStyledAttributes; index 0 is the gallery item background. */
	public static final int[] Gallery1 = { android.R.attr.galleryItemBackground };
}
