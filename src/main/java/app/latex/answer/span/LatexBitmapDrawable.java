/*
 * Bitmap-backed drawable sized exactly to a given width and height and used as a blank drawing
 * surface. Construction allocates the bitmap, sets the drawable's bounds to its full size and then
 * clears it. Subclasses can change that last step by overriding clearBitmap, which the constructor
 * calls at the end.
 */
package app.latex.answer.span;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import formula.atoms.platform.Colors;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class  LatexBitmapDrawable extends BitmapDrawable {

    public final int width;
    public final int height;
    /**
     * Stored for callers; this class does not apply it to the bounds or to the bitmap size.
     */
    public final int padding;



    public final int getPadding() {
        return this.padding;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getWidth() {
        return this.width;
    }

    /**
     * Fills every pixel with the background colour's ARGB value, wiping anything drawn earlier.
     */
    public void clearBitmap() {
        this.getBitmap().eraseColor(Colors.BACKGROUND.getArgb());
    }

    public LatexBitmapDrawable(@NotNull Resources resources, int width, int height, int padding, @NotNull Bitmap.Config config) {
        super(resources, Bitmap.createBitmap(width, height, config));
        Intrinsics.checkParameterIsNotNull(resources, "resources");
        Intrinsics.checkParameterIsNotNull(config, "config");
        this.width = width;
        this.height = height;
        this.padding = padding;
        // Bounds match the bitmap, so drawing it at the origin neither stretches nor crops it.
        this.setBounds(0, 0, this.width, this.height);
        this.clearBitmap();
    }

    // Default-argument constructor: mask bit 8 defaults padding to 0, bit 16 defaults config to ARGB_8888.
    public LatexBitmapDrawable(Resources resources, int width, int height, int padding, Bitmap.Config config, int mask, DefaultConstructorMarker marker) {
        this(resources, width, height, (mask & 8) != 0 ? 0 : padding, (mask & 16) != 0 ? Bitmap.Config.ARGB_8888 : config);
    }

    public LatexBitmapDrawable(@NotNull Resources resources, float width, float height) {
        // Float sizes are truncated toward zero, so 12.7 by 8.2 gives a 12 by 8 bitmap; mask 16
        // selects the ARGB_8888 config, while padding is passed directly as 0.
        this(resources, (int) width, (int) height, 0, (Bitmap.Config) null, 16, (DefaultConstructorMarker) null);
        Intrinsics.checkParameterIsNotNull(resources, "resources");
    }

}
