package lib.clickread.sdk.reader.guide;

import android.view.View;

/**
 * Stand-in for the mask of the reader's help guide of the click-read reader engine (its SDK exists nowhere in the sources and no
 * registry serves it). It keeps its settings; no overlay is drawn.
 */
public class GuideMask {
    public enum MaskShape { RECTANGLE, ROUNDED_RECTANGLE, CIRCLE, NO_HOLE }

    private int color;
    private MaskShape shape = MaskShape.RECTANGLE;
    private View.OnClickListener onClickListener;
    private boolean outsideTouchable;
    private int padding;

    public void setColor(int color) {
        this.color = color;
    }

    public void setShape(MaskShape shape) {
        this.shape = shape;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        onClickListener = listener;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOutsideTouchable(boolean touchable) {
        outsideTouchable = touchable;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }
}
