package app.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;

/**
 * Loads a drawable through the compat resource loader, falling back to the framework lookup.
 */
public final class DrawableLoader {
  /**
   * Volatile so that once one thread turns the compat path off, every thread skips it from then
   * on.
   */
  public static volatile boolean enabled = true;

  /**
   * Tries the compat loader first and ends at the framework lookup on resourceContext when that
   * path is off or fails to find the id.
   */
  public static Drawable loadDrawable(
      Context context, Context resourceContext, int id, Resources.Theme theme) {
    try {
      if (enabled) {
        return AppCompatResources.getDrawable(
            theme != null ? new ContextThemeWrapper(resourceContext, theme) : resourceContext, id);
      }
    } catch (NoClassDefFoundError e) {
      // The compat loader stays off for the rest of the process and never comes back on.
      enabled = false;
    } catch (IllegalStateException e) {
      // For another package's resources, the drawable is loaded through that package's context
      // instead.
      if (context.getPackageName().equals(resourceContext.getPackageName())) {
        // Rethrow when the resources belong to the calling package.
        throw e;
      }
      return resourceContext.getDrawable(id);
    } catch (Resources.NotFoundException e) {
      // Fall through to the framework lookup below.
    }
    // A null theme falls back to the theme of resourceContext, not that of context.
    if (theme == null) {
      theme = resourceContext.getTheme();
    }
    return resourceContext.getResources().getDrawable(id, theme);
  }
}
