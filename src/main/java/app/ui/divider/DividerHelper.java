/*
 * Builds divider sides and padding from a styled attribute array and draws them onto a Canvas. The
 * constructor creates six Divider objects that share one thickness. Only when attributes are
 * present does it fill in padding and the start/end sizes; otherwise these stay zero. drawSides
 * strokes the four box edges inside a rectangle, drawSide strokes a single start or end line at a
 * given center, and addPaddingTo grows a caller's Rect by the stored padding.
 */
package app.ui.divider;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;

import app.ui.shape2.Divider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class DividerHelper {
	@NotNull
	public Divider leftSide;
	@NotNull
	public Divider topSide;
	@NotNull
	public Divider rightSide;
	@NotNull
	public Divider bottomSide;
	@NotNull
	public Divider startSide;
	@NotNull
	public Divider endSide;
	@NotNull
	public Rect padding = new Rect();
	public int startSize;
	public int endSize;
	/**
	 * Factory instance whose create just calls the constructor, so DEFAULT.create(null, t) gives
	 * dividers built with thickness t, zero padding and zero start/end sizes.
	 */
	@NotNull
	public static final DividerHelper.Companion DEFAULT = new DividerHelper.Companion();

	public final int getStartSize(){
		return startSize;
	}

	public final int getEndSize(){
		return endSize;
	}

	public final boolean isStartSideVisible(){
		return startSide.isRenderable();
	}

	public final boolean isEndSideVisible(){
		return endSide.isRenderable();
	}

	/**
	 * A non-null array may override defaultThickness through one dimension index, and that single
	 * thickness is passed to every side along with that side's own five indices.
	 */
	public DividerHelper(TypedArray attributes, int defaultThickness) {
		int thickness;
		if (attributes != null){
			thickness = attributes.getDimensionPixelSize(32, defaultThickness);
		}else {
			thickness = defaultThickness;
		}

		leftSide = Divider.Companion.fromTypedArray(attributes, thickness, 10, 14, 11, 13, 12);
		topSide = Divider.Companion.fromTypedArray(attributes, thickness, 20, 24, 21, 23, 22);
		rightSide = Divider.Companion.fromTypedArray(attributes, thickness, 15, 19, 16, 18, 17);
		bottomSide = Divider.Companion.fromTypedArray(attributes, thickness, 5, 9, 6, 8, 7);
		startSide = Divider.Companion.fromTypedArray(attributes, thickness, 33, 41, 34, 36, 35);
		endSide = Divider.Companion.fromTypedArray(attributes, thickness, 40, 42, 37, 39, 38);
		if (attributes != null) {
			// A shared padding value is the default for both the horizontal and the vertical padding
			int thickStart = attributes.getDimensionPixelSize(54, 0);
			int thickAll = attributes.getDimensionPixelSize(25, 0);
			int thickHorizontal = attributes.getDimensionPixelSize(27, thickAll);
			int thickVertical = attributes.getDimensionPixelSize(31, thickAll);
			// The has* flags test presence, not value, so an explicitly set zero still counts. The
			// horizontal flag is true when either index 25 or index 27 is present, and the
			// vertical flag when index 25 or index 31 is.
			boolean hasThickStart = attributes.hasValue(54);
			boolean hasHorizontal = attributes.hasValue(25);
			if (!hasHorizontal){
				hasHorizontal = attributes.hasValue(27);
			}

			boolean hasVertical = attributes.hasValue(25);
			if (!hasVertical){
				hasVertical = attributes.hasValue(31);
			}

			// An edge's own index wins; otherwise the axis value applies when set, else the
			// current zero. For example, only index 25 set to 8px makes thickHorizontal and
			// thickVertical both 8, so all four edges become 8.
			this.padding.left = attributes.getDimensionPixelSize(28, hasHorizontal ? thickHorizontal : this.padding.left);
			this.padding.top = attributes.getDimensionPixelSize(30, hasVertical ? thickVertical : this.padding.top);
			this.padding.right = attributes.getDimensionPixelSize(29, hasHorizontal ? thickHorizontal : this.padding.right);
			this.padding.bottom = attributes.getDimensionPixelSize(26, hasVertical ? thickVertical : this.padding.bottom);
			// Start and end sizes take the index 54 value as their default only when that index is
			// present.
			this.startSize = attributes.getDimensionPixelSize(55, hasThickStart ? thickStart : this.startSize);
			this.endSize = attributes.getDimensionPixelSize(56, hasThickStart ? thickStart : this.endSize);
		}
	}

	/**
	 * Each visible side's centerline is moved half its thickness inward so the stroke stays inside
	 * the box. With left = 0 and thickness 4, the left line is centered at x = 2 and covers 0..4.
	 */
	public final void drawSides(@NotNull Canvas canvas, int width, int height, int left, int top) {
		Intrinsics.checkNotNullParameter(canvas, "canvas");
		Divider side;
		if (this.leftSide.isRenderable()) {
			side = this.leftSide;
			side.drawIn(canvas, top, top + height, (float)left + (float)side.getThickness() / 2.0F, false);
		}

		if (this.rightSide.isRenderable()) {
			side = this.rightSide;
			side.drawIn(canvas, top, top + height, (float)(width + left) - (float)side.getThickness() / 2.0F, false);
		}

		if (this.topSide.isRenderable()) {
			side = this.topSide;
			side.drawIn(canvas, left, left + width, (float)top + (float)side.getThickness() / 2.0F, true);
		}

		if (this.bottomSide.isRenderable()) {
			side = this.bottomSide;
			side.drawIn(canvas, left, left + width, (float)(height + top) - (float)side.getThickness() / 2.0F, true);
		}

	}

	/**
	 * A true isVertical picks startSide and false picks endSide. The center is moved back by half
	 * the thickness, so center 10 with thickness 4 draws at 8.
	 */
	public final void drawSide(@NotNull Canvas canvas, int start, int end, int center, boolean isVertical) {
		Intrinsics.checkNotNullParameter(canvas, "canvas");
		Divider divider;
		if (isVertical){
			divider = this.startSide;
		}else {
			divider = this.endSide;
		}

		Divider side = divider;
		side.drawIn(canvas, start, end, (float)center - (float)side.getThickness() / 2.0F, isVertical);
	}

	/**
	 * Adds to outRect instead of replacing it, so two calls apply the padding twice.
	 */
	public final void addPaddingTo(@NotNull Rect outRect) {
		Intrinsics.checkNotNullParameter(outRect, "outRect");
		outRect.left += this.padding.left;
		outRect.top += this.padding.top;
		outRect.right += this.padding.right;
		outRect.bottom += this.padding.bottom;
	}

	public static final class Companion {
		@NotNull
		public final DividerHelper create(@Nullable TypedArray attributes, int defaultThickness){
			return new DividerHelper(attributes, defaultThickness);
		}
	}
}
