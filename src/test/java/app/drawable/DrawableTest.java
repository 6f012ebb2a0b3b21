/*
 * Checks both paths of DrawableLoader, switched by its static enabled flag, and checks that
 * DrawableWrapperResource hands out a copy and reports the right class, a byte size, and a size of
 * 1 for a drawable with no height.
 */
package app.drawable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;

import com.wall.great.wallpapermousse.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DrawableTest {
    @Test
    public void loaderLoadsThroughCompatAndFramework() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(DrawableLoader.loadDrawable(context, context, R.mipmap.ic_launcher, context.getTheme()) instanceof BitmapDrawable);
        // enabled is static, so the finally puts it back; otherwise later tests in the same JVM
        // would take the other path.
        DrawableLoader.enabled = false;
        try {
            assertEquals(48, DrawableLoader.loadDrawable(context, context, R.mipmap.ic_launcher, null).getIntrinsicWidth());
        } finally {
            DrawableLoader.enabled = true;
        }
    }

    @Test
    public void wrapperCopiesSizesAndPrepares() {
        BitmapDrawable bitmap = new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(),
                Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888));
        DrawableWrapperResource resource = new DrawableWrapperResource(bitmap);
        assertNotSame(bitmap, resource.get());
        assertEquals(BitmapDrawable.class, resource.getResourceClass());
        // 100 × 50 pixels × 4 bytes per ARGB_8888 pixel gives 20000.
        assertEquals(20000, resource.getSize());
        resource.initialize();
        GradientDrawable noHeight = new GradientDrawable();
        noHeight.setSize(100, -1);
        // With height -1 the size comes out as 1 rather than a negative or zero product.
        assertEquals(1, new DrawableWrapperResource(noHeight).getSize());
    }
}
