/*
 * Wraps any drawable, reporting its runtime class as the resource class and a size estimated from
 * its intrinsic dimensions.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

/** A resource wrapping an {@link Drawable}. */
public final class DrawableWrapperResource extends DrawableResource<Drawable> {

  public DrawableWrapperResource(Drawable drawable) {
    super(drawable);
  }

  @SuppressWarnings("unchecked")
  @Override
  public Class<Drawable> getResourceClass() {
    return (Class<Drawable>) drawable.getClass();
  }

  /**
   * Example: 100 by 50 gives 20,000 bytes; an intrinsic size of -1 on one side makes the product
   * negative, and the floor of 1 applies.
   */
  @Override
  public int getSize() {
    // 4 bytes per pixels
    return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
  }

  @Override
  public void recycle() {
    // Do nothing.
  }
}
