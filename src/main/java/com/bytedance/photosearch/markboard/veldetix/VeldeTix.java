/*
 * A frame layout that stacks a pinch-zoom image view under a highlight board and keeps the two
 * aligned. showSearchResult stores the result, builds a renderer and starts loading the question
 * image. When the image arrives it is kept in bitmap, listeners are installed and, after the image
 * view's first non-empty layout, the board is laid over it and items are drawn according to the
 * search mode. Zoom and pan changes on the image are copied onto the board, and taps are mapped
 * back into board coordinates to select items. Drawing needs both searchData and bitmap, so it is
 * a no-op until both are set.
 */
package com.bytedance.photosearch.markboard.veldetix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.common4.AppUtils2;
import app.common4.BaseLayoutChangeListener;
import app.search.mode.SearchMode;
import app.util4.AppLogger;
import app.util4.ImageLoader;
import app.util4.ScreenUtils;

import com.bytedance.photosearch.veldetix.veldetix.VeldeTixInner;
import com.bytedance.uikit.scale.PinchImageView;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ImageSearchPage;
import com.belnodex.edu.ei.R;
import com.cyrerio.photosearchbiz.core.model.ImageSearchResultExtra;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import veldetix.anchor.AnchorShape;
import veldetix.anchor.MarkState;
import veldetix.highlight.HighlightItem;
import veldetix.highlight.MaskHighlight;
import k.i.l0.a.renderer.ImageSearchRenderer;
import k.i.l0.a.renderer.VeldeTixCallbacks;
import k.i.l0.a.renderer.VeldeTixRenderer;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VeldeTix extends FrameLayout {

    public PinchImageView pinchImageView;
    public VeldeTixInner veldeTixInner;
    /**
     * Null until showSearchResult creates it, which is why each drawing call below checks it
     * first.
     */
    public VeldeTixRenderer controller;
    @Nullable
    public VeldeTixCallbacks veldeTixListener;
    /**
     * Set by the image-load success callback; showPageItems returns early while it is null.
     */
    public Bitmap bitmap;
    /**
     * Run by the renderer once the items are drawn; it may be null.
     */
    public Function0<Unit> onCompleteCallback;
    public ImageSearchResultExtra searchData;
    /**
     * Created lazily on the first findViewCached call.
     */
    public HashMap viewCache;

    static {
        new Companion(null);
    }

    @JvmOverloads
    public VeldeTix(@NotNull Context context) {
        // In the mask 6, bit 2 marks attributeSet and bit 4 marks the style argument as defaulted,
        // so both become null and 0.
        this(context, null, 0, 6, null);
    }

    @JvmOverloads
    public VeldeTix(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    @JvmOverloads
    public VeldeTix(@NotNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // The inflated layout must contain both ids looked up next, or the casts and later calls
        // fail.
        LayoutInflater.from(context).inflate(R.layout.veldetix_container, this, true);
        PinchImageView pinchImageView = (PinchImageView) findViewCached(R.id.veldetix_pd_background);
        this.pinchImageView = pinchImageView;
        VeldeTixInner veldeTixInner = (VeldeTixInner) findViewCached(R.id.veldetix_veldetix);
        this.veldeTixInner = veldeTixInner;
    }

    public VeldeTix(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker marker) {
        // Each set bit in i2 replaces the matching argument with its default: 2 gives a null
        // attributeSet and 4 gives a style of 0.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public final void showSearchResult(@NotNull ImageSearchResultExtra imageSearchResultExtra, @Nullable Function0<Unit> aVar) {
        this.searchData = imageSearchResultExtra;
        this.onCompleteCallback = aVar;
        // A new renderer is built on every call, so only the latest result is drawn.
        this.controller = new ImageSearchRenderer(imageSearchResultExtra, this.veldeTixInner);
        loadQuestionImage();
    }

    public final void alignOnLayout() {
        this.pinchImageView.addOnLayoutChangeListener(new BaseLayoutChangeListener() {
            @Override
            public void onLayoutChanged() {
                // Layout passes that leave the view at 0×0 are ignored. The listener removes
                // itself after the first sized pass, so alignment runs once per loaded image.
                if (VeldeTix.this.pinchImageView.getWidth() == 0 && VeldeTix.this.pinchImageView.getHeight() == 0) {
                    return;
                }
                VeldeTix.this.pinchImageView.removeOnLayoutChangeListener(this);
                VeldeTix.this.alignToBackground();
            }
        });
    }

    public final void alignToBackground() {
        View view = (VeldeTixInner) findViewCached(R.id.veldetix_veldetix);
        ImageView imageView = (PinchImageView) findViewCached(R.id.veldetix_pd_background);
        // The board is given exactly the image view's bounds, so both share the same origin before
        // items are placed.
        view.layout(imageView.getLeft(), imageView.getTop(), imageView.getRight(), imageView.getBottom());
        showPageItems();
    }

    public final void showPageItems() {
        ImageSearchResultExtra imageSearchResultExtra = this.searchData;
        if (imageSearchResultExtra == null) {
            return;
        }
        Bitmap bitmap = this.bitmap;
        if (bitmap == null) {
            return;
        }
        final VeldeTixInner veldeTixInner = this.veldeTixInner;
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        // The fit scale is the smaller of the two axis ratios. For example, a 1080×1920 view and a
        // 540×1200 bitmap give ratios 2.0 and 1.6, so the scale is 1.6.
        float min = RangesKt.coerceAtMost(this.pinchImageView.getWidth() / width, this.pinchImageView.getHeight() / height);
        // With the numbers above, the offset is (67.5, 0), which centres the bitmap horizontally.
        PointF computeOffset = computeOffset(min, width, height);
        veldeTixInner.setTransform(computeOffset, width, height, min, min);
        // Only the first page is used. If there is no page, or its item list is null or empty,
        // nothing is drawn and onCompleteCallback never runs.
        Pb_SEARCH_SDK$ImageSearchPage imageSearchPage = CollectionsKt.getOrNull(imageSearchResultExtra.getImageSearchResult().pages, 0);
        if (imageSearchPage == null) {
            return;
        }
        if (imageSearchPage.itemV2S == null) {
            return;
        }
        if (imageSearchPage.itemV2S.isEmpty()) {
            return;
        }
        // Passed to the renderer so the caller's completion callback runs after drawing; it is
        // skipped when no callback was given.
        final Function0<Unit> onItemsDrawn = () -> {
            Function0<Unit> callback = VeldeTix.this.onCompleteCallback;
            if (callback != null) {
                callback.invoke();
            }
            return Unit.INSTANCE;
        };
        SearchMode fromSource = imageSearchResultExtra.getFromSource();
        switch (fromSource) {
            case PAGE_CORRECT:
            case PAGE_CORRECT_GUIDE: {
                // Correct modes mask the board's view size, while search modes mask the bitmap
                // size.
                veldeTixInner.addItem(createRectMask(veldeTixInner.getWidth(), veldeTixInner.getHeight()));
                VeldeTixRenderer veldeTixRenderer = this.controller;
                if (veldeTixRenderer != null) {
                    // Boxes are drawn with the third argument defaulted and get no completion
                    // callback. Only drawDisplayItems receives onItemsDrawn.
                    VeldeTixRenderer.DefaultImpls.drawCorrectBoxItems$default(veldeTixRenderer, width, height, null, 4, null);
                }
                VeldeTixRenderer veldeTixRenderer2 = this.controller;
                if (veldeTixRenderer2 != null) {
                    veldeTixRenderer2.drawDisplayItems(width, height, onItemsDrawn);
                }
                break;
            }
            case PAGE_SEARCH:
            case PAGE_SEARCH_GUIDE: {
                veldeTixInner.addItem(createRectMask(width, height));
                VeldeTixRenderer veldeTixRenderer3 = this.controller;
                if (veldeTixRenderer3 != null) {
                    veldeTixRenderer3.drawSearchItems(width, height, onItemsDrawn);
                }
                break;
            }
            // Any other source adds no mask and draws nothing, though the transform above has
            // already been applied.
            default:
                break;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final void loadQuestionImage() {
        ImageSearchResultExtra imageSearchResultExtra = this.searchData;
        if (imageSearchResultExtra == null) {
            return;
        }
        // A blank path skips loading, so bitmap stays null and the board is never drawn.
        if (StringsKt.isBlank((CharSequence) imageSearchResultExtra.getQuestionImgPath())) {
            return;
        }
        loadImage(imageSearchResultExtra.getQuestionImgPath());
    }

    public final void loadImage(String str) {
        ImageLoader.INSTANCE.prefetchImage(str);
        ImageView imageView = this.pinchImageView;
        ImageLoader imageLoader = ImageLoader.INSTANCE;
        Context context = imageView.getContext();
        // The decode target is a third of the screen in each dimension. On success the bitmap is
        // stored before setupBitmap and alignOnLayout, because showPageItems reads it; on failure
        // a toast is shown.
        imageLoader.loadImage(context, str,
                ScreenUtils.INSTANCE.getScreenWidth(AppUtils2.getAppContext()) / 3,
                ScreenUtils.getScreenHeight(AppUtils2.getAppContext()) / 3,
                loaded -> {
                    VeldeTix.this.bitmap = loaded;
                    VeldeTix.this.setupBitmap(loaded);
                    VeldeTix.this.alignOnLayout();
                    return Unit.INSTANCE;
                },
                ImageLoadErrorLogger.INSTANCE);
    }

    public final void setupBitmap(Bitmap bitmap) {
        // One nine-value buffer is shared by the matrix and click listeners. The indices follow
        // the platform's Matrix layout: 0 is scale x, 2 is translate x, 4 is scale y and 5 is
        // translate y.
        final float[] fArr = new float[9];
        this.pinchImageView.setOnMatrixUpdateListener(new PinchImageView.OnMatrixUpdateListener() {
            @Override
            public final void onMatrixUpdate(PinchImageView pinchImageView) {
                pinchImageView.getDisplayMatrix(null).getValues(fArr);
                // Copying the image's translation and scale onto the board keeps the overlay over
                // the same pixels while the user zooms or pans.
                veldeTixInner.setTranslationX(fArr[2]);
                veldeTixInner.setTranslationY(fArr[5]);
                veldeTixInner.setPivotX(0.5f);
                veldeTixInner.setPivotY(0.5f);
                veldeTixInner.setScaleX(fArr[0]);
                veldeTixInner.setScaleY(fArr[4]);
            }
        });
        this.pinchImageView.setOnClickListener(new PinchImageView.OnImageClickListener() {
            @Override
            public final void onClick(PinchImageView pinchImageView, MotionEvent motionEvent) {
                AppLogger logger = AppLogger.INSTANCE;
                logger.logDebug("VeldeTix_VeldeTix", "变换前：x:" + motionEvent.getX() + "  y:" + motionEvent.getY());
                VeldeTix.this.pinchImageView.getDisplayMatrix(null).getValues(fArr);
                // Map the touch point back into the unscaled, untranslated board coordinates
                float x = (motionEvent.getX(motionEvent.getActionIndex()) - fArr[2]) / fArr[0];
                float y = (motionEvent.getY(motionEvent.getActionIndex()) - fArr[5]) / fArr[4];
                // The event itself is changed, so the board's hit test sees board coordinates.
                motionEvent.setLocation(x, y);
                AppLogger.INSTANCE.logDebug("VeldeTix_VeldeTix", "变换后：x:" + x + "  y:" + y);
                // A hit is forwarded to the listener; a miss, or a missing listener, does nothing.
                HighlightItem selectItemByEvent = VeldeTix.this.veldeTixInner.selectItemByEvent(motionEvent);
                if (selectItemByEvent != null) {
                    VeldeTixCallbacks veldeTixListener = VeldeTix.this.getVeldeTixListener();
                    if (veldeTixListener != null) {
                        veldeTixListener.addItem(selectItemByEvent);
                    }
                }
            }
        });
        this.pinchImageView.setPinchModePerformanceListener(new PinchImageView.OnPinchModeListener() {
            @Override
            public final void onPinchModeChanged(int i) {
                VeldeTixCallbacks veldeTixListener;
                // Mode 0 shows, 1 clears and 2 hides through the listener. Other values, or a
                // missing listener, are ignored.
                if (i == 0) {
                    VeldeTixCallbacks veldeTixListener2 = VeldeTix.this.getVeldeTixListener();
                    if (veldeTixListener2 == null) {
                        return;
                    }
                    veldeTixListener2.show();
                } else if (i == 1) {
                    VeldeTixCallbacks veldeTixListener3 = VeldeTix.this.getVeldeTixListener();
                    if (veldeTixListener3 == null) {
                        return;
                    }
                    veldeTixListener3.clear();
                } else if (i == 2 && (veldeTixListener = VeldeTix.this.getVeldeTixListener()) != null) {
                    veldeTixListener.hide();
                }
            }
        });
        // The bitmap is set only after the listeners are installed.
        this.pinchImageView.setImageBitmap(bitmap);
    }

    /**
     * Builds a rectangle mask from (0,0) to (f,f2), with the corners listed clockwise from the
     * origin.
     */
    public final MaskHighlight createRectMask(float f, float f2) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new PointF(0.0f, 0.0f));
        arrayList.add(new PointF(f, 0.0f));
        arrayList.add(new PointF(f, f2));
        arrayList.add(new PointF(0.0f, f2));
        return new MaskHighlight(new AnchorShape(arrayList));
    }

    // Offset, in unscaled bitmap units, that centres the scaled bitmap inside the view
    public final PointF computeOffset(float f, float f2, float f3) {
        PointF pointF = new PointF(0.0f, 0.0f);
        // A wider view-to-bitmap ratio means the height limits the scale, so the leftover space is
        // split left and right; otherwise it is split top and bottom. Dividing by f converts the
        // screen pixels into bitmap units.
        if (this.pinchImageView.getWidth() / f2 > this.pinchImageView.getHeight() / f3) {
            pointF.x = ((this.pinchImageView.getWidth() - (f * f2)) / 2) / f;
            pointF.y = 0.0f;
        } else {
            pointF.x = 0.0f;
            pointF.y = ((this.pinchImageView.getHeight() - (f * f3)) / 2) / f;
        }
        return pointF;
    }

    public final void setItemListener(@NotNull Function1<? super HighlightItem, Unit> lVar) {
        this.veldeTixInner.addSelectListener(lVar);
    }

    public final void transformImage(float f, float f2, float f3, long j) {
        Matrix matrix = new Matrix();
        // The scale is applied after the translation, so the translation is scaled too. With f3 at
        // 1, as scrollToSelected passes, it is a pure shift.
        matrix.postTranslate(f, f2);
        matrix.postScale(f3, f3);
        // The image view animates to this matrix over the duration j, and its matrix listener
        // moves the board along with it.
        this.pinchImageView.animateMatrix(matrix, j);
    }

    public final void scrollToSelected(@NotNull RectF rectF, long j) {
        MarkState currentSelectedItem = getCurrentSelectedItem();
        if (currentSelectedItem == null) {
            return;
        }
        AnchorShape startAnchor = currentSelectedItem.getStartAnchor();
        // A selected item with no start anchor throws NullPointerException here.
        Objects.requireNonNull(startAnchor);
        // Adding getTop places the anchor in the same parent coordinates as rectF.
        float centerY = startAnchor.getCenterY() + getTop();
        float centerY2 = rectF.centerY();
        float bottomSpace = getBottom() - rectF.bottom;
        // The image shifts up only when the anchor lies below the rectangle's centre, by at most
        // the space below the rectangle. For example, an anchor at 900, a centre at 600 and
        // 1800−1600=200 of space give a shift of −200.
        transformImage(0.0f, centerY > centerY2 ? -RangesKt.coerceAtMost(centerY - centerY2, bottomSpace) : 0.0f, 1.0f, j);
    }

    public final void selectIndex(@Nullable Integer num) {
        VeldeTixInner veldeTixInner = this.veldeTixInner;
        if (num == null) {
            // A null argument reselects the board's last selected index.
            num = Integer.valueOf(veldeTixInner.getLastSelectIndex());
        }
        veldeTixInner.setSelectItem(num.intValue());
    }

    public final void setLimitRectF(@NotNull RectF rectF) {
        this.pinchImageView.setLimitRectF(rectF);
    }

    public final void clearSelection() {
        this.veldeTixInner.showAllItems();
    }

    public final void resetBoard() {
        this.veldeTixInner.showHighlightItemsOnly();
    }

    public final void invalidateBoard() {
        this.veldeTixInner.postInvalidate();
    }

    @Nullable
    public final HighlightItem getCurrentSelectedItem() {
        return this.veldeTixInner.getCurrentSelectedItem();
    }

    public final void setVeldeTixListener(@Nullable VeldeTixCallbacks veldeTixCallbacks) {
        this.veldeTixListener = veldeTixCallbacks;
    }

    public final void setSelectItem(int i) {
        this.veldeTixInner.setSelectItem(i);
    }

    public final void clearMarks() {
        this.veldeTixInner.clearSelection();
    }

    @Nullable
    public final VeldeTixCallbacks getVeldeTixListener() {
        return this.veldeTixListener;
    }

    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            // A missing id caches null, so it is looked up again on every later call.
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
