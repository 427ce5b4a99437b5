/*
 * Fixed ids for the save and set-wallpaper icons; if they drift from the built resources, the
 * wrong images load.
 */
package stand.image.lib;

/**
 * Drawable resource ids, kept in step with res/values/public.xml.
 */
public final class DrawableIds {
    public static final int icon_imageset_save = 2130903041;
    public static final int icon_imageset_setwall = 2130903042;
}
