/*
 * Holds eight named int constants with values 0x7f0a0000 to 0x7f0a0007, abc_max_action_buttons
 * lowest, all compile-time constants copied into the classes that read them.
 */
package ibox.birthday.photo.frame;

public final class IntegerRes {
	public static final int abc_config_activityDefaultDur = 0x7f0a0001;
	public static final int abc_config_activityShortDur = 0x7f0a0002;
	public static final int abc_max_action_buttons = 0x7f0a0000;
	public static final int cancel_button_image_alpha = 0x7f0a0003;
	public static final int google_play_services_version = 0x7f0a0004;
	public static final int grid_num_cols = 0x7f0a0005;
	public static final int grid_num_rows = 0x7f0a0006;
	public static final int status_bar_notification_info_maxnum = 0x7f0a0007;
}
