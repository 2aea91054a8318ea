/*
 * Returns the NoUnderlineSpannable under a touch point in a TextView, or null when there is none.
 */
package app.span;

import android.text.Layout;
import android.text.Spannable;
import android.view.MotionEvent;
import android.widget.TextView;

import com.fenrozo.common.uistandard.span.NoUnderlineSpannable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PressedSpanUtil {

  @Nullable
  public static final NoUnderlineSpannable getPressedSpan(
      @NotNull TextView $this$getPressedSpan, @NotNull Spannable spannable,
      @NotNull MotionEvent event) {
    int x = (int)event.getX();
    int y = (int)event.getY();
    // Converts view coordinates to layout coordinates by subtracting padding and adding scroll.
    // For example, x=50 with 16px left padding and 10px scroll gives 44.
    x -= $this$getPressedSpan.getTotalPaddingLeft();
    y -= $this$getPressedSpan.getTotalPaddingTop();
    x = x + $this$getPressedSpan.getScrollX();
    y = y + $this$getPressedSpan.getScrollY();
    Layout layout = $this$getPressedSpan.getLayout();
    int line = layout.getLineForVertical(y);
    int offset = layout.getOffsetForHorizontal(line, x);
    NoUnderlineSpannable[] link = spannable.getSpans(offset, offset, NoUnderlineSpannable.class);
    NoUnderlineSpannable result;
    // With several matches only the first one returned is used. No match gives null.
    if ((link.length == 0 ? 1 : 0) != 0) {
      result = null;
    } else {
      result = link[0];
    }

    return result;
  }
}
