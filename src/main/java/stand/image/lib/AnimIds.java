/*
 * Fixed ids for two animations; if they drift from the built resources, loading picks the wrong
 * animation.
 */
package stand.image.lib;

/**
 * Animation resource ids, kept in step with res/values/public.xml.
 */
public final class AnimIds {
    public static final int fadein_lib = 2130968576;
    public static final int fadeout_lib = 2130968577;
}
