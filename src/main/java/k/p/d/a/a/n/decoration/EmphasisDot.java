/*
 * Puts a dot under each character of a segment except the codes listed in SKIP_CODES. The dot size
 * comes from the paint's width for the letter i.
 */
package k.p.d.a.a.n.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref;

import org.jetbrains.annotations.NotNull;

public final class EmphasisDot extends LineDecoration {
    // space, no-break space, en/em/thin space and zero-width (non-)joiners get no dot
    @NotNull
    public static final Integer[] SKIP_CODES;

    @Override
    public void draw(@NotNull Canvas c, float x, int line, float width, @NotNull String text, @NotNull Paint p) {
        // Example: if i measures 8 px, the dot is 6 px across with radius 3, and its top edge sits
        // lineOffset below line.
        float round = p.measureText("i") * 0.75F;
        int divider = 2;
        float radius = round / (float) divider;
        Ref.FloatRef charStartX = new Ref.FloatRef();
        float radiusOffset = (float) line + this.getLineOffset() + radius;
        char[] chars = text.toCharArray();
        int index = 0;

        for (char ch : chars) {
            int charIndex = index++;
            // Each centre is x plus the width of the preceding text plus half the character's
            // width; for characters 10 and 12 px wide, the centres fall at x + 5 and x + 16.
            charStartX.element = x + p.measureText(text, 0, charIndex) + p.measureText(String.valueOf(ch)) / (float) divider;
            if (!ArraysKt.contains(SKIP_CODES, Integer.valueOf(ch))) {
                c.drawCircle(charStartX.element, radiusOffset, radius, p);
            }
        }

    }

    static {
        new EmphasisDot.Companion((DefaultConstructorMarker) null);
        SKIP_CODES = new Integer[]{32, 160, 8194, 8195, 8201, 8204, 8205};
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
