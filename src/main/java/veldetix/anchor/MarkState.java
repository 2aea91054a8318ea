/*
 * Holds a mark's type, its click and mark anchors, optional start and end anchors, a selected
 * index and the board it sits on. setBoard stores the board and clips both required anchors to the
 * board's area. Before setBoard runs, their containsPoint calls return false. draw does nothing
 * here and is left for subclasses to override.
 */
package veldetix.anchor;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.bytedance.photosearch.veldetix.veldetix.VeldeTixInner;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MarkState {
	public final int type;
	@NotNull
	public final AnchorShape clickAnchor;
	@NotNull
	public final AnchorShape markAnchor;
	@Nullable
	public AnchorShape startAnchor;
	@Nullable
	public AnchorShape endAnchor;
	public int selectedIndex;
	@Nullable
	public VeldeTixInner board;

	static {
		new Companion(null);
	}

	public final void setSelectedIndex(int value) {
		this.selectedIndex = value;
	}

	@NotNull
	public final AnchorShape getClickAnchor() {
		return this.clickAnchor;
	}

	@Nullable
	public final AnchorShape getStartAnchor() {
		return this.startAnchor;
	}

	public final int getType() {
		return this.type;
	}

	@NotNull
	public final AnchorShape getMarkAnchor() {
		return this.markAnchor;
	}

	@Nullable
	public final AnchorShape getEndAnchor() {
		return this.endAnchor;
	}

	public final void setStartAnchor(@Nullable AnchorShape value) {
		this.startAnchor = value;
	}

	public final int getSelectedIndex() {
		return this.selectedIndex;
	}

	public MarkState(int type, @NotNull AnchorShape clickAnchor, @NotNull AnchorShape markAnchor) {
		this.type = type;
		this.clickAnchor = clickAnchor;
		this.markAnchor = markAnchor;
	}

	/**
	 * Only bit 4 of the mask is read; the marker argument is ignored.
	 */
	public MarkState(int type, AnchorShape clickAnchor, AnchorShape markAnchor, int mask, DefaultConstructorMarker marker) {
		// With bit 4 of the mask set, the mark anchor defaults to the click anchor.
		this(type, clickAnchor, (mask & 4) != 0 ? clickAnchor : markAnchor);
	}

	public final void setEndAnchor(@Nullable AnchorShape value) {
		this.endAnchor = value;
	}

	@Nullable
	public final VeldeTixInner getBoard() {
		return this.board;
	}

	public final void setBoard(@NotNull VeldeTixInner board) {
		this.board = board;
		// Example: a 100×50 board gives Rect(0, 0, 99, 49). When the click and mark anchors are
		// the same object, the second call simply replaces the region set by the first.
		this.clickAnchor.applyViewport(new Rect(0, 0, board.getWidth() - 1, board.getHeight() - 1));
		this.markAnchor.applyViewport(new Rect(0, 0, board.getWidth() - 1, board.getHeight() - 1));
	}

	public void draw(@NotNull Canvas canvas, @NotNull Paint basePaint) {
		// Nothing is drawn by default.
	}

	public static final class Companion {
		public Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
