/*
 * Draws each registered LineDecoration behind the text, line by line. For each line it clips the
 * decoration to that line's characters, measures where that slice starts and how wide it is, and
 * passes the decoration an x, a width and a y at the font's descent below the baseline.
 * Decorations are drawn in the order they were added.
 */
package k.p.d.a.a.n.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.AlignmentSpan;
import android.text.style.LineBackgroundSpan;

import java.util.ArrayList;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class DecorationSpan implements LineBackgroundSpan {
    public final ArrayList<LineDecoration> lines = new ArrayList();

    public final void addLine(@NotNull LineDecoration line) {
        this.lines.add(line);
    }

    @Override
    public void drawBackground(@NotNull Canvas c, @NotNull Paint p, int left, int right, int top, int baseline, int bottom, @NotNull CharSequence text, int start, int end, int lineNumber) {
        Iterator<LineDecoration> iterator = this.lines.iterator();

        while (iterator.hasNext()) {
            LineDecoration decoration = iterator.next();
            // Here end is exclusive while decoration indices are inclusive, hence end - 1; the
            // paint must be a TextPaint for the casts below.
            if (decoration.overlaps(start, end - 1)) {
                StaticLayout layout;
                int xOffset = left;
                // centered or opposite-aligned text does not start at the left edge
                if (text instanceof Spanned) {
                    AlignmentSpan.Standard[] spans = ((Spanned) text).getSpans(start, end, AlignmentSpan.Standard.class);
                    if (spans != null && spans.length != 0 && (spans[0].getAlignment() == Layout.Alignment.ALIGN_CENTER || spans[0].getAlignment() == Layout.Alignment.ALIGN_OPPOSITE)) {
                        layout = new StaticLayout(
                                text.subSequence(start, end),
                                (TextPaint) p,
                                right - left,
                                spans[0].getAlignment(),
                                1.0F,
                                0.0F,
                                false
                        );
                        // A one-line layout of just this line's text gives where the aligned text
                        // begins within the line's width.
                        xOffset += (int) layout.getLineLeft(0);
                    }
                }

                float prefixWidth = 0.0F;
                // Example: a line covering 10 to 20 and a decoration over 15 to 24 yield
                // characters 15 to 19, and prefixWidth measures characters 10 to 14.
                String segment = text.subSequence(Math.max(start, decoration.getStartIndex()), Math.min(end, decoration.getEndIndex() + 1)).toString();
                if (decoration.getStartIndex() > start) {
                    prefixWidth = Layout.getDesiredWidth(text, start, decoration.getStartIndex(), (TextPaint) p);
                }

                float segmentWidth = p.measureText(segment);
                float x = (float) xOffset + prefixWidth;
                int y = baseline + p.getFontMetricsInt().descent;
                decoration.draw(c, x, y, segmentWidth, segment, p);
            }
        }

    }
}
