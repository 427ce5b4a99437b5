/*
 * Holds one named int constant, 0x7f030000, copied as a compile-time constant wherever it is read.
 */
package ibox.birthday.photo.frame;

public final class DrawableRes {
	public static final int ic_launcher = 0x7f030000;
}
