/*
 * Gives press feedback for NoUnderlineSpannable links in a TextView. A down event marks the span
 * under the finger as pressed and selects it. An up event releases it and hands the event to
 * LinkMovementMethod. Moving off the span cancels the press.
 */
package app.span;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

import com.fenrozo.common.uistandard.span.NoUnderlineSpannable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class LinkTouchMethod extends LinkMovementMethod {

  /**
   * Span pressed by the current gesture, or null when none. It is kept between calls, so one
   * instance tracks one gesture at a time.
   */
  public NoUnderlineSpannable pressedSpan;

  @Override
  public boolean onTouchEvent(@NotNull TextView widget, @NotNull Spannable spannable,
      @NotNull MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        this.pressedSpan = PressedSpanUtil.getPressedSpan(widget, spannable, event);
        NoUnderlineSpannable downSpan = this.pressedSpan;
        if (downSpan != null) {
          downSpan.setPressed(true);
        }
        Selection.setSelection(spannable, spannable.getSpanStart(this.pressedSpan), spannable.getSpanEnd(this.pressedSpan));
        return true;
      case MotionEvent.ACTION_UP:
      // Up, cancel and any other action share this branch. super only gets the event when a span
      // was pressed, so a tap outside every span is not passed on.
      default:
        if (this.pressedSpan != null) {
          NoUnderlineSpannable releasedSpan = this.pressedSpan;
          if (releasedSpan != null) {
            releasedSpan.setPressed(false);
          }
          super.onTouchEvent(widget, spannable, event);
        }

        this.pressedSpan = null;
        Selection.removeSelection(spannable);
        break;
      case MotionEvent.ACTION_MOVE:
        NoUnderlineSpannable pressedSpan = PressedSpanUtil.getPressedSpan(widget, spannable, event);
        // A move that stays on the same span keeps the press. A move onto plain text or another
        // span cancels it without pressing the new span.
        if (this.pressedSpan != null && !Intrinsics.areEqual(pressedSpan, this.pressedSpan)) {
          NoUnderlineSpannable previousSpan = this.pressedSpan;
          if (previousSpan != null) {
            previousSpan.setPressed(false);
          }

          this.pressedSpan = null;
          Selection.removeSelection(spannable);
        }
    }

    return true;
  }
}
