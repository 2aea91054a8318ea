/*
 * An Android view that draws marks over a bitmap and tracks which highlight mark is selected. Each
 * added mark gets its anchors mapped once from bitmap to view coordinates, offset first and then
 * scaled, using the transform current at add time. Calling setTransform later does not remap marks
 * already added, so the transform should be set before adding. Main items stay sorted by selected
 * index, and that order sets both draw stacking and hit-test priority. Touches are not consumed
 * here, so callers drive selection through selectItemByEvent, selectItemAt or setSelectItem, and
 * listeners are notified on each selection.
 */
package com.bytedance.photosearch.veldetix.veldetix;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import veldetix.anchor.AnchorShape;
import veldetix.anchor.MarkState;
import veldetix.highlight.HighlightItem;
import k.i.l0.a.renderer.ScalePoint;

import kotlin.Unit;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;

public final class VeldeTixInner extends View {
    /**
     * When false, which is the default, onDraw draws only the HighlightItem entries of items;
     * overlays are drawn either way.
     */
    public boolean drawAll;

    /**
     * Main marks, re-sorted by selected index after each add and each selection; lookups and
     * drawing walk them in this order.
     */
    public final List<MarkState> items;
    /**
     * Drawn after the main items, so they sit above them, and unaffected by drawAll.
     */
    public final List<MarkState> overlayItems;
    /**
     * Added to coordinates before scaling in mapRect and mapPoint; stored by reference from
     * setTransform.
     */
    public PointF topLeftOffset;
    public ScalePoint scale;
    /**
     * The bitmap's bounds in view coordinates, recomputed by setTransform.
     */
    @NotNull
    public RectF bitmapRectF;
    public final Paint paint;
    /**
     * Called in insertion order by selectItem; addSelectListener skips listeners already present.
     */
    public final List<Function1<HighlightItem, Unit>> selectListeners;

    /**
     * Holds the type of the last item passed to selectItem, not its position in the list.
     */
    public int lastSelectIndex;

    public final void showAllItems() {
        this.drawAll = true;
    }

    public final void showHighlightItemsOnly() {
        this.drawAll = false;
    }

    @NotNull
    public final RectF getBitmapRectF() {
        return this.bitmapRectF;
    }

    public final int getLastSelectIndex() {
        return this.lastSelectIndex;
    }

    @Override
    public void onDraw(@NotNull Canvas canvas) {
        // Drawing goes into an offscreen layer, which restoreToCount composites back onto the
        // canvas at the end.
        int saveLayer = canvas.saveLayer(null, null);
        super.onDraw(canvas);
        if (this.drawAll) {
            for (MarkState item : this.items) {
                item.draw(canvas, this.paint);
            }
        } else {
            // only highlight items are drawn from the main list
            List<HighlightItem> highlightItems = new ArrayList<>();
            // Items are drawn in list order, so later items, which have a higher selected index,
            // paint over earlier ones.
            for (MarkState item : this.items) {
                if (item instanceof HighlightItem) {
                    highlightItems.add((HighlightItem) item);
                }
            }
            Iterator<HighlightItem> it = highlightItems.iterator();
            while (it.hasNext()) {
                it.next().draw(canvas, this.paint);
            }
        }
        for (MarkState overlayItem : this.overlayItems) {
            overlayItem.draw(canvas, this.paint);
        }
        canvas.restoreToCount(saveLayer);
    }

    public final void setBitmapRectF(@NotNull RectF rectF) {
        this.bitmapRectF = rectF;
    }

    public final void setLastSelectIndex(int i) {
        this.lastSelectIndex = i;
    }

    @JvmOverloads
    public VeldeTixInner(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.items = new ArrayList<>();
        this.overlayItems = new ArrayList<>();
        this.topLeftOffset = new PointF(0.0f, 0.0f);
        this.scale = new ScalePoint(1.0f, 1.0f);
        this.bitmapRectF = new RectF(0.0f, 0.0f, 0.0f, 0.0f);
        this.paint = new Paint();
        this.selectListeners = new ArrayList<>();
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Kotlin default-argument bridge: bit 2 replaces attributeSet with null and bit 4 replaces
     * defStyleAttr with 0, so mask 6 from the one-argument constructor defaults both.
     */
    public /* synthetic */ VeldeTixInner(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @JvmOverloads
    public VeldeTixInner(@NotNull Context context) {
        this(context, null, 0, 6, null);
    }

    @JvmOverloads
    public VeldeTixInner(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    /**
     * Example: with offset (10,20) and scale (2,2), the rect (0,0,100,50) maps to left 20, top 40,
     * right 220, bottom 140.
     */
    public final RectF mapRect(RectF rectF) {
        RectF mappedRect = new RectF();
        mappedRect.top = (rectF.top + this.topLeftOffset.y) * this.scale.getScaleY();
        mappedRect.bottom = (rectF.bottom + this.topLeftOffset.y) * this.scale.getScaleY();
        mappedRect.left = (rectF.left + this.topLeftOffset.x) * this.scale.getScaleX();
        mappedRect.right = (rectF.right + this.topLeftOffset.x) * this.scale.getScaleX();
        return mappedRect;
    }

    /**
     * Uses the same offset-then-scale formula as mapRect, e.g. (5,5) with offset (10,20) and scale
     * 2 becomes (30,50).
     */
    public final PointF mapPoint(PointF pointF) {
        return new PointF((pointF.x + this.topLeftOffset.x) * this.scale.getScaleX(), (pointF.y + this.topLeftOffset.y) * this.scale.getScaleY());
    }

    /**
     * Builds a new shape from newly created points, leaving the input shape's points as they were;
     * the list capacity defaults to 10 when the size is unknown.
     */
    public final AnchorShape mapAnchor(AnchorShape anchorShape) {
        Iterable<PointF> anchorPoints = anchorShape.getAnchorPoints();
        ArrayList<PointF> mappedPoints = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(anchorPoints, 10));
        for (PointF point : anchorPoints) {
            mappedPoints.add(mapPoint(point));
        }
        return new AnchorShape(mappedPoints);
    }

    /**
     * bitmapWidth and bitmapHeight are used only to compute bitmapRectF; item anchors are mapped
     * with whatever transform is current when addItem runs.
     */
    public final void setTransform(@NotNull PointF topLeftOffsetPoint, float bitmapWidth, float bitmapHeight, float scaleX, float scaleY) {
        this.topLeftOffset = topLeftOffsetPoint;
        this.scale = new ScalePoint(scaleX, scaleY);
        this.bitmapRectF = mapRect(new RectF(0.0f, 0.0f, bitmapWidth, bitmapHeight));
    }

    /**
     * Returns the first highlighted HighlightItem in list order, or null when none is highlighted
     * or the list has none.
     */
    @Nullable
    public final HighlightItem getCurrentSelectedItem() {
        List<HighlightItem> highlightItems = new ArrayList<>();
        for (MarkState item : this.items) {
            if (item instanceof HighlightItem) {
                highlightItems.add((HighlightItem) item);
            }
        }
        Iterator<HighlightItem> it = highlightItems.iterator();
        HighlightItem highlightItem = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            HighlightItem next = it.next();
            if (next.getHighlighted()) {
                highlightItem = next;
                break;
            }
        }
        return highlightItem;
    }

    /**
     * Coordinates are truncated to int before hit testing. When the touch is not on the current
     * selection's anchor, the first HighlightItem in sorted order whose start anchor contains the
     * point is selected and returned; null means nothing changed.
     */
    public final HighlightItem selectItemAt(PointF pointF) {
        HighlightItem hit;
        AnchorShape startAnchor;
        HighlightItem selected = getCurrentSelectedItem();
        // a touch on the anchor of the current selection selects nothing new
        if (!(selected == null || (startAnchor = selected.getStartAnchor()) == null || !startAnchor.containsPoint((int) pointF.x, (int) pointF.y))) {
            return null;
        }
        List<HighlightItem> highlightItems = new ArrayList<>();
        for (MarkState item : this.items) {
            if (item instanceof HighlightItem) {
                highlightItems.add((HighlightItem) item);
            }
        }
        Iterator<HighlightItem> it = highlightItems.iterator();
        while (true) {
            if (!it.hasNext()) {
                hit = null;
                break;
            }
            HighlightItem next = it.next();
            AnchorShape itemAnchor = next.getStartAnchor();
            boolean contains = false;
            // An item whose start anchor is null can never be hit.
            if (itemAnchor != null && itemAnchor.containsPoint((int) pointF.x, (int) pointF.y)) {
                contains = true;
            }
            if (contains) {
                hit = next;
                break;
            }
        }
        HighlightItem highlightItem = hit;
        if (highlightItem != null) {
            selectItem(highlightItem);
        }
        return highlightItem;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(@NotNull MotionEvent motionEvent) {
        // Returning false leaves every touch unconsumed, so selection happens only when a caller
        // routes events to selectItemByEvent.
        return false;
    }

    /**
     * Clears the highlight on every HighlightItem and then highlights the given one, even if it is
     * not in items, which leaves at most one highlighted. It then records its type, re-sorts and
     * notifies listeners. It does not invalidate the view.
     */
    public final void selectItem(HighlightItem highlightItem) {
        List<HighlightItem> highlightItems = new ArrayList<>();
        for (MarkState item : this.items) {
            if (item instanceof HighlightItem) {
                highlightItems.add((HighlightItem) item);
            }
        }
        for (HighlightItem other : highlightItems) {
            other.setHighlighted(false);
        }
        highlightItem.setHighlighted(true);
        this.lastSelectIndex = highlightItem.getType();
        List<MarkState> list = this.items;
        if (list.size() > 1) {
            CollectionsKt.sortWith(list, new SelectionZOrderComparator<MarkState>());
        }
        // Iterating a copy means a listener that adds another listener cannot trigger a
        // ConcurrentModificationException partway through the loop.
        for (Object listener : CollectionsKt.toList(this.selectListeners)) {
            ((Function1<HighlightItem, Unit>) listener).invoke(highlightItem);
        }
    }

    public final void addItem(@NotNull MarkState markState) {
        // Duplicates are detected with equals; adding one again does nothing and keeps its old
        // anchors.
        if (!this.items.contains(markState)) {
            this.items.add(markState);
            // The start anchor comes from the click anchor and the end anchor from the mark
            // anchor, both mapped with the current transform.
            markState.setStartAnchor(mapAnchor(markState.getClickAnchor()));
            AnchorShape startAnchor = markState.getStartAnchor();
            if (startAnchor != null) {
                // The viewport's right and bottom are width-1 and height-1; before layout both are
                // 0, giving Rect(0,0,-1,-1).
                startAnchor.applyViewport(new Rect(0, 0, getWidth() - 1, getHeight() - 1));
            }
            markState.setEndAnchor(mapAnchor(markState.getMarkAnchor()));
            AnchorShape endAnchor = markState.getEndAnchor();
            if (endAnchor != null) {
                endAnchor.applyViewport(new Rect(0, 0, getWidth() - 1, getHeight() - 1));
            }
            List<MarkState> list = this.items;
            if (list.size() > 1) {
                CollectionsKt.sortWith(list, new ListZOrderComparator<MarkState>());
            }
            // postInvalidate schedules a redraw and may be called off the UI thread.
            markState.setBoard(this);
            postInvalidate();
        }
    }

    public final void addOverlayItem(@NotNull MarkState markState) {
        // This follows the same mapping and viewport steps as addItem, but for the overlay list,
        // which always draws on top.
        if (!this.overlayItems.contains(markState)) {
            this.overlayItems.add(markState);
            markState.setStartAnchor(mapAnchor(markState.getClickAnchor()));
            AnchorShape startAnchor = markState.getStartAnchor();
            if (startAnchor != null) {
                startAnchor.applyViewport(new Rect(0, 0, getWidth() - 1, getHeight() - 1));
            }
            markState.setEndAnchor(mapAnchor(markState.getMarkAnchor()));
            AnchorShape endAnchor = markState.getEndAnchor();
            if (endAnchor != null) {
                endAnchor.applyViewport(new Rect(0, 0, getWidth() - 1, getHeight() - 1));
            }
            List<MarkState> list = this.overlayItems;
            if (list.size() > 1) {
                CollectionsKt.sortWith(list, new ItemZOrderComparator<MarkState>());
            }
            markState.setBoard(this);
            postInvalidate();
        }
    }

    public final void addSelectListener(@NotNull Function1<? super HighlightItem, Unit> listener) {
        // contains uses equals, so passing the same function instance twice registers it once.
        if (!this.selectListeners.contains(listener)) {
            this.selectListeners.add((Function1<HighlightItem, Unit>) listener);
        }
    }

    /**
     * Clears only the first highlighted item, and it leaves lastSelectIndex alone, notifies no
     * listener and requests no redraw.
     */
    public final void clearSelection() {
        HighlightItem selectedItem = getCurrentSelectedItem();
        if (selectedItem != null) {
            selectedItem.setHighlighted(false);
        }
    }

    @Nullable
    public final HighlightItem selectItemByEvent(@NotNull MotionEvent motionEvent) {
        // Reads the pointer at the action index, which is the pointer that caused the event in
        // multi-touch input.
        return selectItemAt(new PointF(motionEvent.getX(motionEvent.getActionIndex()), motionEvent.getY(motionEvent.getActionIndex())));
    }

    /**
     * index is matched against item types, not list positions. Example: with types 0, 1 and 2 and
     * type 0 selected, index 1 selects the type-1 item, while index 3 fails the size check and is
     * ignored.
     */
    public final void setSelectItem(int index) {
        List<HighlightItem> highlightItems = new ArrayList<>();
        for (MarkState item : this.items) {
            if (item instanceof HighlightItem) {
                highlightItems.add((HighlightItem) item);
            }
        }
        // A negative index passes this check but selects something only if some item has that
        // type.
        if (index < highlightItems.size()) {
            HighlightItem selectedItem = getCurrentSelectedItem();
            // Nothing happens if the current selection already has this type, or if no item has
            // it.
            if (selectedItem == null || index != selectedItem.getType()) {
                Iterator<HighlightItem> it = highlightItems.iterator();
                HighlightItem match = null;
                while (it.hasNext()) {
                    HighlightItem next = it.next();
                    if (next.getType() == index) {
                        match = next;
                        break;
                    }
                }
                HighlightItem highlightItem = match;
                if (highlightItem != null) {
                    selectItem(highlightItem);
                }
            }
        }
    }
}
