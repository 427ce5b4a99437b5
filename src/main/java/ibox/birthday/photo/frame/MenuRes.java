/*
 * Holds one named int constant, 0x7f0d0000, copied into each class that reads it.
 */
package ibox.birthday.photo.frame;

public final class MenuRes {
	public static final int menu_main = 0x7f0d0000;
}
