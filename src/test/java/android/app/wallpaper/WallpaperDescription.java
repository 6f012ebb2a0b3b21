// Stand-in for Android 16's android.app.wallpaper.WallpaperDescription: Robolectric 4.18.1's
// ShadowWallpaperManager names it in a method signature, and android-all for SDK 35 lacks it, so
// the shadow (and WallpaperManager with it) cannot load without this empty class.
package android.app.wallpaper;

public final class WallpaperDescription {
}
