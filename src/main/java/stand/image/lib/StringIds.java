/*
 * Fixed ids for error and status messages, which CropImageActivity and EffectTask show through
 * ToastUtils.showToast.
 */
package stand.image.lib;

/**
 * String resource ids, kept in step with res/values/public.xml like the other id classes.
 */
public final class StringIds {
    /**
     * CropImageActivity shows this when BitmapLoader returns null, just before it finishes.
     */
    public static final int error_img_not_found = 2131099648;
    /**
     * EffectTask shows this when doInBackground returned null.
     */
    public static final int error_not_applied = 2131099649;
    public static final int error_space = 2131099650;
    public static final int error_went_wrong = 2131099651;
    public static final int msg_not_saved = 2131099652;
    public static final int msg_not_setwallpaper = 2131099653;
    public static final int msg_not_shared = 2131099654;
    public static final int msg_save_image = 2131099655;
    public static final int msg_set_wallpaper = 2131099656;
}
