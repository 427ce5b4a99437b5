/*
 * Holds named int constants that share the high bits 0x7f0c, which keeps them apart from the
 * values in the sibling classes. The 176 fields are sorted by name in character-code order, with
 * uppercase letters before lowercase ones and underscore between the two. Their values fall
 * between 0x7f0c0000 and 0x7f0c00af, a span of 176 numbers. As static final literals, they are
 * compile-time constants copied into each class that reads them, so a changed value needs those
 * classes recompiled.
 */
package ibox.birthday.photo.frame;

/**
 * Declares only constants and no instance state, so every read of a field yields the literal
 * written here.
 */
public final class IdRes {
	/**
	 * Character-code order puts this capitalised name ahead of every lowercase one. Its value,
	 * 0x7f0c0057, therefore sits mid-range, while the next field, action0, holds 0x7f0c00a1.
	 */
	public static final int CropWindow = 0x7f0c0057;
	public static final int action0 = 0x7f0c00a1;
	public static final int action_bar = 0x7f0c0048;
	/**
	 * This field holds the class's lowest value, 0x7f0c0000. The low values up to 0x7f0c000c are
	 * spread over names far apart, such as action_bar_spinner (0x7f0c0001), home (0x7f0c0004), up
	 * (0x7f0c0009) and tabMode (0x7f0c000c).
	 */
	public static final int action_bar_activity_content = 0x7f0c0000;
	public static final int action_bar_container = 0x7f0c0047;
	public static final int action_bar_root = 0x7f0c0043;
	public static final int action_bar_spinner = 0x7f0c0001;
	public static final int action_bar_subtitle = 0x7f0c0029;
	public static final int action_bar_title = 0x7f0c0028;
	public static final int action_context_bar = 0x7f0c0049;
	public static final int action_divider = 0x7f0c00a5;
	public static final int action_menu_divider = 0x7f0c0002;
	public static final int action_menu_presenter = 0x7f0c0003;
	public static final int action_mode_bar = 0x7f0c0045;
	public static final int action_mode_bar_stub = 0x7f0c0044;
	public static final int action_mode_close_button = 0x7f0c002a;
	public static final int action_settings = 0x7f0c00af;
	public static final int actionbar_layout = 0x7f0c006a;
	public static final int activity_chooser_view_content = 0x7f0c002b;
	public static final int adView = 0x7f0c005e;
	public static final int adjust_height = 0x7f0c001c;
	public static final int adjust_width = 0x7f0c001d;
	public static final int alertTitle = 0x7f0c0037;
	/**
	 * Several field names here are plain words, such as always, never, none, normal, middle, top
	 * and bottom. Each is still an ordinary int constant with its own value; for example, always
	 * is 0x7f0c001e and never is 0x7f0c0021.
	 */
	public static final int always = 0x7f0c001e;
	public static final int appIcon = 0x7f0c0084;
	public static final int appName = 0x7f0c0086;
	public static final int appicon = 0x7f0c008b;
	public static final int appname = 0x7f0c008c;
	public static final int backLayout = 0x7f0c0074;
	public static final int banner = 0x7f0c0081;
	public static final int banner_layout = 0x7f0c0080;
	public static final int beginning = 0x7f0c0019;
	public static final int bottom = 0x7f0c0026;
	/**
	 * The btn*Effect fields hold the values 0x7f0c0091 to 0x7f0c009f, with btnTintEffect lowest
	 * and btnBoostEffect highest. btnGammaEffect (0x7f0c0098) sorts before btnGreenEffect
	 * (0x7f0c0097) by name, although its value is larger.
	 */
	public static final int btnBoostEffect = 0x7f0c009f;
	public static final int btnBrightnessEffect = 0x7f0c0094;
	public static final int btnCDepthEffect = 0x7f0c0093;
	public static final int btnCamera = 0x7f0c007a;
	public static final int btnContrastEffect = 0x7f0c0095;
	public static final int btnCreation = 0x7f0c007c;
	public static final int btnDeleteGallery = 0x7f0c0071;
	public static final int btnDeleteGalleryView = 0x7f0c0076;
	public static final int btnEffect = 0x7f0c0065;
	public static final int btnFrame = 0x7f0c0064;
	public static final int btnGallery = 0x7f0c007b;
	public static final int btnGammaEffect = 0x7f0c0098;
	public static final int btnGrayEffect = 0x7f0c0099;
	public static final int btnGreenEffect = 0x7f0c0097;
	public static final int btnHueEffect = 0x7f0c009e;
	public static final int btnMoreapp = 0x7f0c007d;
	public static final int btnNoiseEffect = 0x7f0c0096;
	public static final int btnSaturationEffect = 0x7f0c0092;
	public static final int btnSave = 0x7f0c0066;
	public static final int btnSepiaBlueEffect = 0x7f0c009c;
	public static final int btnSepiaEffect = 0x7f0c009a;
	public static final int btnSepiaGreenEffect = 0x7f0c009d;
	public static final int btnSepiaRedEffect = 0x7f0c009b;
	public static final int btnSetWallpaper = 0x7f0c0067;
	public static final int btnShare = 0x7f0c0068;
	public static final int btnShareGallery = 0x7f0c0072;
	public static final int btnShareGalleryView = 0x7f0c0077;
	public static final int btnTintEffect = 0x7f0c0091;
	public static final int buttonPanel = 0x7f0c0032;
	public static final int cancel_action = 0x7f0c00a2;
	public static final int card_view = 0x7f0c0083;
	public static final int checkbox = 0x7f0c0040;
	public static final int chronometer = 0x7f0c00a8;
	public static final int close = 0x7f0c008d;
	public static final int collapseActionView = 0x7f0c001f;
	public static final int contentPanel = 0x7f0c0038;
	public static final int crop_bottom = 0x7f0c0058;
	public static final int crop_top = 0x7f0c0059;
	public static final int custom = 0x7f0c003e;
	public static final int customPanel = 0x7f0c003d;
	public static final int decor_content_parent = 0x7f0c0046;
	public static final int default_activity_button = 0x7f0c002e;
	public static final int disableHome = 0x7f0c000d;
	public static final int edit_query = 0x7f0c004a;
	public static final int end = 0x7f0c001a;
	public static final int end_padder = 0x7f0c00ad;
	public static final int expand_activities_button = 0x7f0c002c;
	public static final int expanded_menu = 0x7f0c003f;
	public static final int full_image_view = 0x7f0c0073;
	public static final int galleryFrame = 0x7f0c0061;
	public static final int galleryWorkTitle = 0x7f0c006c;
	public static final int grid = 0x7f0c008a;
	public static final int gridview1 = 0x7f0c007e;
	public static final int gvGalleryWork = 0x7f0c006e;
	public static final int home = 0x7f0c0004;
	public static final int homeAsUp = 0x7f0c000e;
	public static final int icon = 0x7f0c0030;
	public static final int ifRoom = 0x7f0c0020;
	public static final int image = 0x7f0c002d;
	public static final int imgIconDlg = 0x7f0c0089;
	public static final int img_bg = 0x7f0c005c;
	public static final int img_main = 0x7f0c005b;
	public static final int info = 0x7f0c00ac;
	public static final int item_touch_helper_previous_elevation = 0x7f0c0005;
	public static final int layBottomGallery = 0x7f0c006d;
	public static final int layColorEffect = 0x7f0c005d;
	public static final int layColorEffectTint = 0x7f0c0060;
	/**
	 * Character order places this field after layColorEffectTint and before lay_bottom: underscore
	 * sorts after uppercase C, and uppercase T sorts before lowercase b. layoutDeleteBox comes
	 * later still because lowercase o sorts after underscore.
	 */
	public static final int lay_TopGallery = 0x7f0c0069;
	public static final int lay_bottom = 0x7f0c005f;
	public static final int lay_btn = 0x7f0c0079;
	public static final int lay_topEdit = 0x7f0c0062;
	public static final int layoutDeleteBox = 0x7f0c0070;
	public static final int line = 0x7f0c008e;
	public static final int line1 = 0x7f0c00a6;
	public static final int line3 = 0x7f0c00aa;
	public static final int listMode = 0x7f0c000a;
	public static final int list_item = 0x7f0c002f;
	public static final int llBack = 0x7f0c006b;
	public static final int llBackBtn = 0x7f0c0075;
	public static final int llBackBtnEdit = 0x7f0c0063;
	public static final int llEffectUndo = 0x7f0c0090;
	public static final int llTintBack = 0x7f0c00a0;
	public static final int ly_bottom = 0x7f0c0078;
	public static final int media_actions = 0x7f0c00a4;
	public static final int middle = 0x7f0c001b;
	public static final int multiply = 0x7f0c0014;
	public static final int my = 0x7f0c0085;
	public static final int never = 0x7f0c0021;
	public static final int newText = 0x7f0c0082;
	public static final int none = 0x7f0c000f;
	public static final int normal = 0x7f0c000b;
	public static final int pager = 0x7f0c007f;
	public static final int parentPanel = 0x7f0c0034;
	/**
	 * progressBar (0x7f0c00ae) and action_settings (0x7f0c00af) hold the two highest values in the
	 * class.
	 */
	public static final int progressBar = 0x7f0c00ae;
	public static final int progress_circular = 0x7f0c0006;
	public static final int progress_horizontal = 0x7f0c0007;
	public static final int radio = 0x7f0c0042;
	public static final int ratingBar = 0x7f0c0087;
	public static final int recList = 0x7f0c008f;
	public static final int rel_img = 0x7f0c005a;
	public static final int screen = 0x7f0c0015;
	public static final int scrollIndicatorDown = 0x7f0c003c;
	public static final int scrollIndicatorUp = 0x7f0c0039;
	public static final int scrollView = 0x7f0c003a;
	public static final int search_badge = 0x7f0c004c;
	public static final int search_bar = 0x7f0c004b;
	public static final int search_button = 0x7f0c004d;
	public static final int search_close_btn = 0x7f0c0052;
	public static final int search_edit_frame = 0x7f0c004e;
	public static final int search_go_btn = 0x7f0c0054;
	public static final int search_mag_icon = 0x7f0c004f;
	public static final int search_plate = 0x7f0c0050;
	public static final int search_src_text = 0x7f0c0051;
	public static final int search_voice_btn = 0x7f0c0055;
	public static final int select_dialog_listview = 0x7f0c0056;
	public static final int shortcut = 0x7f0c0041;
	public static final int showCustom = 0x7f0c0010;
	public static final int showHome = 0x7f0c0011;
	public static final int showTitle = 0x7f0c0012;
	public static final int spacer = 0x7f0c0033;
	public static final int split_action_bar = 0x7f0c0008;
	public static final int src_atop = 0x7f0c0016;
	public static final int src_in = 0x7f0c0017;
	public static final int src_over = 0x7f0c0018;
	public static final int status_bar_latest_event_content = 0x7f0c00a3;
	public static final int submit_area = 0x7f0c0053;
	public static final int tabMode = 0x7f0c000c;
	public static final int text = 0x7f0c00ab;
	public static final int text2 = 0x7f0c00a9;
	public static final int textSpacerNoButtons = 0x7f0c003b;
	public static final int time = 0x7f0c00a7;
	public static final int title = 0x7f0c0031;
	public static final int title_template = 0x7f0c0036;
	public static final int top = 0x7f0c0027;
	public static final int topPanel = 0x7f0c0035;
	public static final int triangle = 0x7f0c0024;
	public static final int txtNoImageSaved = 0x7f0c006f;
	public static final int txtTitleDlg = 0x7f0c0088;
	public static final int underline = 0x7f0c0025;
	public static final int up = 0x7f0c0009;
	public static final int useLogo = 0x7f0c0013;
	public static final int withText = 0x7f0c0022;
	/**
	 * Although it is the last field by name, wrap_content holds 0x7f0c0023, low in the range, next
	 * to withText at 0x7f0c0022 and triangle at 0x7f0c0024.
	 */
	public static final int wrap_content = 0x7f0c0023;
}
