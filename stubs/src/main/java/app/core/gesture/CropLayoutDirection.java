package app.core.gesture;

import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

/**
 * Stand-in for the image cropper library's layout direction helper (the cropper is served by no
 * registry): right-to-left when the current locale is.
 */
public final class CropLayoutDirection {

  public static final Companion Companion = new Companion();

  public static final class Companion {

    public boolean isRtl() {
      return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }
  }
}
