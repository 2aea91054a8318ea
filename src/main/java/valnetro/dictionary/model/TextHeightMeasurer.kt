/*
 * Returns the pixel height of the lowercase "a" glyph as drawn by a given Paint.
 */
package valnetro.dictionary.model;

import android.graphics.Paint;
import android.graphics.Rect;

object TextHeightMeasurer {

    fun measureTextHeight(paint: Paint): Int {
        val bounds = Rect()
        paint.getTextBounds("a", 0, 1, bounds)
        return bounds.height()
    }
}
