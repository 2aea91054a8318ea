package edu.drariza.common;

import android.graphics.Canvas;

/**
 * The base the courseware view extends for its page transform (scale and offset of a dynamic
 * layout): the subclass overrides applyTransCanvas; by itself it leaves the canvas as it is.
 */
public abstract class ExtTransferAssemblyWapper implements ExtTransferAssembly {
    @Override
    public void applyTransCanvas(Canvas canvas) {
    }
}
