package android.app.wallpaper;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class in its methods, and
 * SDK 35 lacks it, so WallpaperManager cannot load under the tests without it. Tests only.
 */
public final class WallpaperDescription {
}
