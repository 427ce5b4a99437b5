/*
 * Holds named int constants that other code reads by field name, with each value sharing the high
 * bits 0x7f0b and differing only in the last two hex digits. Fields are sorted by name in
 * character-code order, not by value, so the numbers jump around while reading down. As static
 * final ints set from literals, they are compile-time constants that javac copies into each class
 * that reads them, so a changed value only reaches code that is recompiled against it.
 */
package ibox.birthday.photo.frame;

/**
 * Declares only constants and no instance fields, so nothing here changes at runtime. Its 159
 * fields take every value from 0x7f0b0000 to 0x7f0b009e exactly once, so no two names share a
 * number. The third byte, 0b, differs from the one in the sibling classes (08, 0c, 0a, 0d, 03), so
 * a value from this class never equals one from them.
 */
public final class ColorRes {
	/**
	 * Name order puts this field first, although its value, 0x7f0b0091, belongs to the high block
	 * 0x7f0b0091 to 0x7f0b009e. That block holds fourteen fields spread through the list, such as
	 * abc_search_url_text here and switch_thumb_material_dark further down.
	 */
	public static final int abc_background_cache_hint_selector_material_dark = 0x7f0b0091;
	public static final int abc_background_cache_hint_selector_material_light = 0x7f0b0092;
	public static final int abc_color_highlight_material = 0x7f0b0093;
	/**
	 * This field holds the lowest value of the class, 0x7f0b0000. The next three values,
	 * 0x7f0b0001 to 0x7f0b0003, go to the abc_search_url_text_normal, _pressed and _selected
	 * fields below. The other fields, from accent_material_dark on, count upward from 0x7f0b0004
	 * in name order.
	 */
	public static final int abc_input_method_navigation_guard = 0x7f0b0000;
	public static final int abc_primary_text_disable_only_material_dark = 0x7f0b0094;
	public static final int abc_primary_text_disable_only_material_light = 0x7f0b0095;
	public static final int abc_primary_text_material_dark = 0x7f0b0096;
	public static final int abc_primary_text_material_light = 0x7f0b0097;
	public static final int abc_search_url_text = 0x7f0b0098;
	public static final int abc_search_url_text_normal = 0x7f0b0001;
	public static final int abc_search_url_text_pressed = 0x7f0b0002;
	public static final int abc_search_url_text_selected = 0x7f0b0003;
	public static final int abc_secondary_text_material_dark = 0x7f0b0099;
	public static final int abc_secondary_text_material_light = 0x7f0b009a;
	public static final int accent_material_dark = 0x7f0b0004;
	public static final int accent_material_light = 0x7f0b0005;
	public static final int actionbarColor = 0x7f0b0006;
	public static final int actionbarColors = 0x7f0b0007;
	public static final int background_floating_material_dark = 0x7f0b0008;
	public static final int background_floating_material_light = 0x7f0b0009;
	public static final int background_material_dark = 0x7f0b000a;
	public static final int background_material_light = 0x7f0b000b;
	public static final int bright_foreground_disabled_material_dark = 0x7f0b000c;
	public static final int bright_foreground_disabled_material_light = 0x7f0b000d;
	public static final int bright_foreground_inverse_material_dark = 0x7f0b000e;
	public static final int bright_foreground_inverse_material_light = 0x7f0b000f;
	public static final int bright_foreground_material_dark = 0x7f0b0010;
	public static final int bright_foreground_material_light = 0x7f0b0011;
	public static final int button_material_dark = 0x7f0b0012;
	public static final int button_material_light = 0x7f0b0013;
	public static final int cardview_dark_background = 0x7f0b0014;
	public static final int cardview_light_background = 0x7f0b0015;
	public static final int cardview_shadow_end_color = 0x7f0b0016;
	public static final int cardview_shadow_start_color = 0x7f0b0017;
	public static final int colorNoImageSaved = 0x7f0b0018;
	public static final int common_action_bar_splitter = 0x7f0b0019;
	/**
	 * The common_signin_btn_*_text_* fields hold the consecutive run 0x7f0b001a to 0x7f0b0022. The
	 * two fields common_signin_btn_text_dark and _light below sit in the high block at 0x7f0b009b
	 * and 0x7f0b009c, so a range test over this run does not include them.
	 */
	public static final int common_signin_btn_dark_text_default = 0x7f0b001a;
	public static final int common_signin_btn_dark_text_disabled = 0x7f0b001b;
	public static final int common_signin_btn_dark_text_focused = 0x7f0b001c;
	public static final int common_signin_btn_dark_text_pressed = 0x7f0b001d;
	public static final int common_signin_btn_default_background = 0x7f0b001e;
	public static final int common_signin_btn_light_text_default = 0x7f0b001f;
	public static final int common_signin_btn_light_text_disabled = 0x7f0b0020;
	public static final int common_signin_btn_light_text_focused = 0x7f0b0021;
	public static final int common_signin_btn_light_text_pressed = 0x7f0b0022;
	public static final int common_signin_btn_text_dark = 0x7f0b009b;
	public static final int common_signin_btn_text_light = 0x7f0b009c;
	public static final int default_line_indicator_selected_color = 0x7f0b0023;
	public static final int default_line_indicator_unselected_color = 0x7f0b0024;
	public static final int dim_foreground_disabled_material_dark = 0x7f0b0025;
	public static final int dim_foreground_disabled_material_light = 0x7f0b0026;
	public static final int dim_foreground_material_dark = 0x7f0b0027;
	public static final int dim_foreground_material_light = 0x7f0b0028;
	public static final int foreground_material_dark = 0x7f0b0029;
	public static final int foreground_material_light = 0x7f0b002a;
	public static final int highlighted_text_material_dark = 0x7f0b002b;
	public static final int highlighted_text_material_light = 0x7f0b002c;
	public static final int hint_foreground_material_dark = 0x7f0b002d;
	public static final int hint_foreground_material_light = 0x7f0b002e;
	/**
	 * From material_blue_100 to material_yellow_A400, values rise by one per field, from
	 * 0x7f0b002f to 0x7f0b0079, because name order and value order agree along this run. Digits
	 * compare as characters, so material_blue_grey_50 comes after material_blue_grey_400 and gets
	 * the larger value 0x7f0b0038, and material_grey_50 likewise follows material_grey_300 with
	 * 0x7f0b0054.
	 */
	public static final int material_blue_100 = 0x7f0b002f;
	public static final int material_blue_300 = 0x7f0b0030;
	public static final int material_blue_500 = 0x7f0b0031;
	public static final int material_blue_700 = 0x7f0b0032;
	public static final int material_blue_A200 = 0x7f0b0033;
	public static final int material_blue_A400 = 0x7f0b0034;
	public static final int material_blue_grey_100 = 0x7f0b0035;
	public static final int material_blue_grey_300 = 0x7f0b0036;
	public static final int material_blue_grey_400 = 0x7f0b0037;
	public static final int material_blue_grey_50 = 0x7f0b0038;
	public static final int material_blue_grey_500 = 0x7f0b0039;
	public static final int material_blue_grey_600 = 0x7f0b003a;
	public static final int material_blue_grey_700 = 0x7f0b003b;
	public static final int material_blue_grey_800 = 0x7f0b003c;
	public static final int material_blue_grey_900 = 0x7f0b003d;
	public static final int material_blue_grey_950 = 0x7f0b003e;
	public static final int material_brown_100 = 0x7f0b003f;
	public static final int material_brown_300 = 0x7f0b0040;
	public static final int material_brown_500 = 0x7f0b0041;
	public static final int material_brown_700 = 0x7f0b0042;
	public static final int material_dark_teal_A400 = 0x7f0b0043;
	public static final int material_deep_orange_100 = 0x7f0b0044;
	public static final int material_deep_orange_300 = 0x7f0b0045;
	public static final int material_deep_orange_500 = 0x7f0b0046;
	public static final int material_deep_orange_700 = 0x7f0b0047;
	public static final int material_deep_orange_A200 = 0x7f0b0048;
	public static final int material_deep_orange_A400 = 0x7f0b0049;
	public static final int material_deep_teal_200 = 0x7f0b004a;
	public static final int material_deep_teal_500 = 0x7f0b004b;
	public static final int material_green_100 = 0x7f0b004c;
	public static final int material_green_300 = 0x7f0b004d;
	public static final int material_green_500 = 0x7f0b004e;
	public static final int material_green_700 = 0x7f0b004f;
	public static final int material_green_A200 = 0x7f0b0050;
	public static final int material_green_A400 = 0x7f0b0051;
	public static final int material_grey_100 = 0x7f0b0052;
	public static final int material_grey_300 = 0x7f0b0053;
	public static final int material_grey_50 = 0x7f0b0054;
	public static final int material_grey_500 = 0x7f0b0055;
	public static final int material_grey_600 = 0x7f0b0056;
	public static final int material_grey_700 = 0x7f0b0057;
	public static final int material_grey_800 = 0x7f0b0058;
	public static final int material_grey_850 = 0x7f0b0059;
	public static final int material_grey_900 = 0x7f0b005a;
	public static final int material_light_blue_A200 = 0x7f0b005b;
	public static final int material_lime_100 = 0x7f0b005c;
	public static final int material_lime_300 = 0x7f0b005d;
	public static final int material_lime_500 = 0x7f0b005e;
	public static final int material_lime_700 = 0x7f0b005f;
	public static final int material_lime_A200 = 0x7f0b0060;
	public static final int material_lime_A400 = 0x7f0b0061;
	public static final int material_orange_100 = 0x7f0b0062;
	public static final int material_orange_300 = 0x7f0b0063;
	public static final int material_orange_500 = 0x7f0b0064;
	public static final int material_orange_700 = 0x7f0b0065;
	public static final int material_orange_A200 = 0x7f0b0066;
	public static final int material_orange_A400 = 0x7f0b0067;
	public static final int material_red_100 = 0x7f0b0068;
	public static final int material_red_300 = 0x7f0b0069;
	public static final int material_red_500 = 0x7f0b006a;
	public static final int material_red_700 = 0x7f0b006b;
	public static final int material_red_A200 = 0x7f0b006c;
	public static final int material_red_A400 = 0x7f0b006d;
	public static final int material_teal_100 = 0x7f0b006e;
	public static final int material_teal_300 = 0x7f0b006f;
	public static final int material_teal_500 = 0x7f0b0070;
	public static final int material_teal_700 = 0x7f0b0071;
	public static final int material_teal_A200 = 0x7f0b0072;
	public static final int material_teal_A400 = 0x7f0b0073;
	public static final int material_yellow_100 = 0x7f0b0074;
	public static final int material_yellow_300 = 0x7f0b0075;
	public static final int material_yellow_500 = 0x7f0b0076;
	public static final int material_yellow_700 = 0x7f0b0077;
	public static final int material_yellow_A200 = 0x7f0b0078;
	public static final int material_yellow_A400 = 0x7f0b0079;
	/**
	 * The run continues here at 0x7f0b007a and climbs without a gap through the primary, ripple
	 * and secondary fields to 0x7f0b0089.
	 */
	public static final int primary_dark_material_dark = 0x7f0b007a;
	public static final int primary_dark_material_light = 0x7f0b007b;
	public static final int primary_material_dark = 0x7f0b007c;
	public static final int primary_material_light = 0x7f0b007d;
	public static final int primary_text_default_material_dark = 0x7f0b007e;
	public static final int primary_text_default_material_light = 0x7f0b007f;
	public static final int primary_text_disabled_material_dark = 0x7f0b0080;
	public static final int primary_text_disabled_material_light = 0x7f0b0081;
	public static final int ripple_material_dark = 0x7f0b0082;
	public static final int ripple_material_light = 0x7f0b0083;
	public static final int secondary_text_default_material_dark = 0x7f0b0084;
	public static final int secondary_text_default_material_light = 0x7f0b0085;
	public static final int secondary_text_disabled_material_dark = 0x7f0b0086;
	public static final int secondary_text_disabled_material_light = 0x7f0b0087;
	public static final int secondary_text_material_dark = 0x7f0b0088;
	public static final int secondary_text_material_light = 0x7f0b0089;
	public static final int switch_thumb_disabled_material_dark = 0x7f0b008a;
	public static final int switch_thumb_disabled_material_light = 0x7f0b008b;
	/**
	 * These two fields break the run by taking 0x7f0b009d and 0x7f0b009e from the high block.
	 * Their neighbours switch_thumb_disabled_* and switch_thumb_normal_* keep the consecutive
	 * values 0x7f0b008a, 0x7f0b008b, 0x7f0b008c and 0x7f0b008d.
	 */
	public static final int switch_thumb_material_dark = 0x7f0b009d;
	public static final int switch_thumb_material_light = 0x7f0b009e;
	public static final int switch_thumb_normal_material_dark = 0x7f0b008c;
	public static final int switch_thumb_normal_material_light = 0x7f0b008d;
	public static final int tertiary_text_material_dark = 0x7f0b008e;
	public static final int tertiary_text_material_light = 0x7f0b008f;
	/**
	 * As the last field by name, this one holds 0x7f0b0090, which ends the low run; the next value
	 * up, 0x7f0b0091, belongs to the first field of the class.
	 */
	public static final int textColor = 0x7f0b0090;
}
