/*
 * Draws an outlined box. When highlighted, it draws the base highlight, clears the area of the
 * click anchor's path and strokes that path. Its drawing matches RightMark's and differs only in
 * the color resource.
 */
package automark.shapes;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import com.belnodex.edu.ei.R;

import app.common4.AppUtils2;

import veldetix.anchor.AnchorShape;
import veldetix.highlight.HighlightItem;

import org.jetbrains.annotations.NotNull;

public final class WrongSquareMark extends HighlightItem {
   public int color;

   public WrongSquareMark(int id, @NotNull AnchorShape anchor) {
      super(id, anchor, null, 4, null);
      // The color is read once at construction, so reassigning the public field changes only later
      // strokes.
      this.color = ContextCompat.getColor(AppUtils2.getAppContext(), R.color.core_color_FF5C83);
   }

   @Override
   public void drawHighlighted(@NotNull Canvas canvas, @NotNull Paint paint) {
      super.drawHighlighted(canvas, paint);
      AnchorShape anchor = this.getClickAnchor();
      if (anchor != null) {
         clearPathArea$default(this, anchor.getPath(), canvas, paint, 0, 8, null);
         this.strokePath(anchor.getPath(), canvas, paint, this.color, 4, 2);
      }

   }

   static {
      new WrongSquareMark.ConstructorMarker();
   }

   public static final class ConstructorMarker {
      public ConstructorMarker() {
      }
   }
}
