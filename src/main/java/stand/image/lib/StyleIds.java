/*
 * Fixed id for one dialog style; a drifted value applies the wrong theme.
 */
package stand.image.lib;

/**
 * Style resource ids, kept in step with res/values/public.xml.
 */
public final class StyleIds {
    public static final int CustomtransparentDialog = 2131165184;
}
