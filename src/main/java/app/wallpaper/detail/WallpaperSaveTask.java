/*
 * doInBackground inserts an image row into MediaStore under a timestamped PNG name, writes the
 * bitmap into that row, and returns whether compress succeeded. ThreadUtils then calls onSuccess
 * with that result or onFail with a thrown error. Both paths end by opening the result page, so a
 * false result and an exception both show type 3.
 */
package app.wallpaper.detail;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.blankj.utilcode.util.ThreadUtils;
import com.example.wallpapermousse.activity.WallPaperDetailActivity;

import java.io.OutputStream;

/**
 * Saves the bitmap as a PNG to the device's pictures through MediaStore on ThreadUtils' IO pool,
 * then opens the result page on the main thread with type 2, or 3 when the save fails.
 */
public final class WallpaperSaveTask extends ThreadUtils.SimpleTask<Boolean> {
    public final Bitmap bitmap;
    public final WallPaperDetailActivity activity;

    public WallpaperSaveTask(Bitmap bitmap, WallPaperDetailActivity wallPaperDetailActivity) {
        this.bitmap = bitmap;
        this.activity = wallPaperDetailActivity;
    }

    @Override
    public Boolean doInBackground() throws Throwable {
        ContentResolver resolver = this.activity.getContentResolver();
        ContentValues values = new ContentValues();
        // The name is wallpaper_ plus the current millis plus .png, so each save adds a new row
        // rather than overwriting an earlier one.
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "wallpaper_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        // The RELATIVE_PATH column exists only from API 29, so below that it is left out of the
        // values.
        if (Build.VERSION.SDK_INT >= 29) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // A null Uri means the insert failed. Returning false sends the task to onSuccess, which
        // opens type 3, not to onFail.
        if (uri == null) {
            return Boolean.FALSE;
        }
        // try-with-resources closes the stream even when compress throws, and the throw then
        // reaches onFail.
        try (OutputStream out = resolver.openOutputStream(uri)) {
            // PNG is lossless, so Android ignores the quality value of 100.
            return this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Override
    public void onSuccess(Boolean saved) {
        WallPaperDetailActivity.openSettingResult(this.activity, saved ? 2 : 3);
    }

    @Override
    public void onFail(Throwable t) {
        super.onFail(t);
        WallPaperDetailActivity.openSettingResult(this.activity, 3);
    }
}
