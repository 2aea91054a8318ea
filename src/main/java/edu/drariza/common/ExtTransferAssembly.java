package edu.drariza.common;

import android.graphics.Canvas;

/**
 * A transform a courseware page view applies to its canvas before it draws the page image (the
 * static page view calls it with the canvas of its reused page bitmap).
 */
public interface ExtTransferAssembly {
    void applyTransCanvas(Canvas canvas);
}
