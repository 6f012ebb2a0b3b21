/*
 * Base for resources holding one non-null drawable: get hands out a fresh drawable built from its
 * constant state, and initialize warms the bitmap behind bitmap and GIF drawables. Subclasses
 * supply the class, size and recycle behavior.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.util.Objects;

/**
 * A simple {@link Resource} wrapping an {@link Drawable}.
 *
 * @param <T> The type of {@link Drawable} contained by this resource.
 */
public abstract class DrawableResource<T extends Drawable> implements Resource, Initializable {
  public final T drawable;

  public DrawableResource(T drawable) {
    this.drawable = Objects.requireNonNull(drawable, "Argument must not be null");
  }

  @Override
  public Object get() {
    // A drawable without constant state can't be copied, so the same instance goes to every
    // caller.
    Drawable.ConstantState constantState = drawable.getConstantState();
    if (constantState == null) {
      return drawable;
    } else {
      return constantState.newDrawable();
    }
  }

  @Override
  public void initialize() {
    Bitmap bitmap;
    if (drawable instanceof BitmapDrawable) {
      bitmap = ((BitmapDrawable) drawable).getBitmap();
    } else if (drawable instanceof GifDrawable) {
      bitmap = ((GifDrawable) drawable).getFirstFrame();
    } else {
      return;
    }
    // For GIFs only the first frame is prepared; other drawable types return early above.
    bitmap.prepareToDraw();
  }
}
