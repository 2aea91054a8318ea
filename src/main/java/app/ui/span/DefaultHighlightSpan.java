package app.ui.span;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 默认的高亮的span
 */
public final class DefaultHighlightSpan extends HighlightSpan {

    // Default-argument constructor: bit 2 of the mask turns fake bold off
    public DefaultHighlightSpan(int normalColor, boolean fakeBold, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of the mask forces fake bold off, whatever flag was passed. Otherwise the passed
        // flag is kept.
        this(normalColor, (mask & 2) != 0 ? false : fakeBold);
    }

    public DefaultHighlightSpan(int normalColor, boolean fakeBold) {
        super(normalColor, fakeBold);
    }
}
