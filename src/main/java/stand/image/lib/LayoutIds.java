/*
 * Fixed layout ids; CropImageActivity passes cropimage to setContentView.
 */
package stand.image.lib;

/**
 * Layout resource ids, kept in step with res/values/public.xml.
 */
public final class LayoutIds {
    public static final int dlg_imageset_msg = 2131034112;
    public static final int cropimage = 2131034113;
}
