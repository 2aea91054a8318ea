/*
 * Draws a large image as a grid of square tiles that worker threads decode from one or more region
 * sources, at a power-of-two sample level chosen from the current zoom. updateViewport must run
 * before draw. It maps the view back into image pixels, snaps the visible area to the tile grid
 * and publishes a TileViewport that draw and the decoder threads both read. draw paints the tiles
 * it already has, borrows tiles kept from the previous level to fill gaps, and puts missing keys
 * on the shared decodeQueue. TileDecoder threads take those keys, decode them and post each bitmap
 * to the main looper, which adds it to visibleTiles. Tiles that leave the view go to an LRU cache
 * or a reuse pool for inBitmap decoding, or are recycled, and recycleAll tears all of this down.
 */
package region.tile;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.LruCache;

import app.gallery.thumb.util.MathUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

public final class TileRegionDrawable extends Drawable {
    /**
     * Turns on logDebug output, the translucent debug overlays, the tile index labels and the
     * ScaleStats timings.
     */
    public boolean debugEnabled = false;

    /**
     * Main-looper handler used to post invalidation, OOM cleanup and decoder failures.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Receives the transfer runnables that add decoded bitmaps to visibleTiles, so decoder threads
     * never write that map themselves.
     */
    public final UiHandler uiHandler = new UiHandler(Looper.getMainLooper());

    /**
     * Each source gets its own TileDecoder, and all of them share decodeQueue.
     */
    public final List<ImageSource> tileSources;
    /**
     * Size in unrotated source pixels; every tile key and viewport bound uses this coordinate
     * space.
     */
    public final int imageWidth;
    public final int imageHeight;
    public final int rotation;
    public final boolean rotated;

    /**
     * Scratch matrix in updateViewport: it first holds the full transform including rotation, then
     * only svgMatrix·baseMatrix to read the zoom.
     */
    public final Matrix displayMatrix = new Matrix();
    /**
     * Maps view coordinates back into unrotated image pixels.
     */
    public final Matrix inverseMatrix = new Matrix();
    /**
     * The on-screen part of the image in image pixels, before it is clamped to the image and
     * snapped to the grid.
     */
    public final RectF visibleRect = new RectF();

    /**
     * Last view bounds. A change resizes the LRU cache, and the bounds also feed tile sizing and
     * the cache count.
     */
    public final RectF viewRect = new RectF();

    /**
     * Rotates image space and shifts it so the rotated bounds start at the origin; stays identity
     * when rotation is 0.
     */
    public final Matrix rotateMatrix = new Matrix();

    /**
     * Its alpha and color filter apply to every tile bitmap drawn.
     */
    public final Paint tilePaint = new Paint();

    public final Paint debugBackgroundPaint = new Paint();
    public final Paint debugTilePaint = new Paint();
    public final Paint debugTextBgPaint = new Paint();

    /**
     * Scratch objects reused by draw and drawDifferentScaleTiles on the main thread.
     */
    public final Rect tmpRect = new Rect();
    public final Matrix tileMatrix = new Matrix();

    /**
     * -1 means not yet computed; updateTileSize sets it once to 256 times a factor from 1 to 4.
     */
    public int tileSize = -1;

    /**
     * Written on the main thread by updateViewport and read by decoder threads to drop keys that
     * went stale while queued or decoding.
     */
    public final AtomicReference<TileViewport> currentViewport = new AtomicReference<>();

    /**
     * One future per source; a non-null list means the decoders were already started.
     */
    public List<Future<?>> decodeFutures;
    /**
     * Both the visible fill in draw and prefetching add keys here, and every TileDecoder takes
     * from it.
     */
    public final BlockingQueue<TileKey> decodeQueue = new TileQueue<>();

    /**
     * With either of the first two flags on, tiles leaving view go to lruCache instead of being
     * recycled, and getCacheCount grows.
     */
    public boolean cacheVisibleEnabled = false;
    public boolean prefetchEnabled = false;
    /**
     * Enables the bitmap reuse pool and inBitmap decoding.
     */
    public boolean recycleInvisible = false;

    /**
     * visibleTiles holds the current level's tiles; lastScaleTiles holds the previous level's,
     * kept to cover gaps until the new level fills the screen.
     */
    public TileMap visibleTiles = null;
    public TileMap lastScaleTiles = null;
    /**
     * Created by the first updateViewport. It counts entries, not bytes, because sizeOf is not
     * overridden.
     */
    public LruCache<TileKey, Bitmap> lruCache = null;
    public final BitmapPool<Bitmap> bitmapPool = new BitmapPool<>(10);

    /**
     * Keys that are being decoded or waiting for their transfer to the main thread; draw does not
     * enqueue these again. The set is concurrent because decoder threads and the main thread both
     * change it.
     */
    public final Set<TileKey> decodingTiles = Collections.newSetFromMap(new ConcurrentHashMap<TileKey, Boolean>());

    /**
     * Set by recycleAll and read on decoder threads and in posted runnables, hence volatile.
     */
    public volatile boolean destroyed = false;

    public final ExecutorService executor;

    public volatile boolean fadingOut = false;

    public final ScaleStats perfStats = new ScaleStats();

    /**
     * Starts as the caller's config; updateTileSize may switch ARGB_8888 to RGB_565 when the heap
     * is short.
     */
    public Bitmap.Config decodeConfig = null;

    /**
     * The source list must hold at least one entry, because the first source supplies the image
     * size for the whole drawable.
     */
    public TileRegionDrawable(@NonNull List<ImageSource> tileSources, int rotation,
            @NonNull Bitmap.Config bitmapConfig, @NonNull ExecutorService executor) {
        this.tileSources = new ArrayList<>(tileSources);

        ImageSource mainSource = this.tileSources.get(0);
        this.imageWidth = mainSource.getWidth();
        this.imageHeight = mainSource.getHeight();
        this.rotation = rotation;

        decodeConfig = bitmapConfig;
        this.executor = executor;

        // The mask keeps each RGB channel and sets the alpha byte to 0x36, so the debug overlays
        // are translucent.
        debugBackgroundPaint.setColor(Color.YELLOW & 0x36FFFFFF);
        debugTilePaint.setColor(Color.RED & 0x36FFFFFF);
        debugTextBgPaint.setColor(Color.BLUE & 0x36FFFFFF);

        // Example: a 4000x3000 image at 90 degrees rotates to bounds (-3000,0,0,4000), and the
        // translate by +3000 moves it to (0,0,3000,4000), matching the swapped intrinsic size.
        if (this.rotation != 0) {
            rotateMatrix.setRotate(this.rotation);

            RectF dstRect = new RectF(0, 0, imageWidth, imageHeight);
            rotateMatrix.mapRect(dstRect, dstRect);
            rotateMatrix.postTranslate(-dstRect.left, -dstRect.top);

            rotated = true;
        } else {
            rotated = false;
        }
    }

    /**
     * Free heap is the VM maximum minus what is in use (total minus free), so memory the VM has
     * not claimed yet counts as free.
     */
    public static long getFreeHeapBytes() {
        Runtime rt = Runtime.getRuntime();
        long used = rt.totalMemory() - rt.freeMemory();
        return rt.maxMemory() - used;
    }

    /**
     * Estimates the bytes for the tiles that cover up to twice the view in each direction, plus
     * one extra column and row. Example: image 4000x3000, view 1080x1920, tile 512, 4 bytes per
     * pixel: width min(4000,2160)=2160 gives 5+1=6 columns, height min(3000,3840)=3000 gives 6+1=7
     * rows, and 6*7*512*512*4 is 44040192 bytes.
     */
    public final long estimateTileBytes(int tileSize, int bytesPerPixel) {
        float visibleW = Math.min(getIntrinsicWidth(), viewRect.width() * 2);
        float visibleH = Math.min(getIntrinsicHeight(), viewRect.height() * 2);
        int tilesX = (int) Math.ceil(visibleW / tileSize) + 1;
        int tilesY = (int) Math.ceil(visibleH / tileSize) + 1;
        return tilesX * tilesY * tileSize * tileSize * bytesPerPixel;
    }

    public void setRecycleInvisible(boolean enabled) {
        if (recycleInvisible == enabled) {
            return;
        }
        recycleInvisible = enabled;
        // Only obtainReusableBitmap takes from the pool, and it is not used once reuse is off, so
        // the pooled bitmaps are drained and recycled.
        if (!recycleInvisible) {
            clearInBitmapReusePool();
        }
    }

    public void setCacheVisibleEnabled(boolean enabled) {
        if (cacheVisibleEnabled == enabled) {
            return;
        }
        cacheVisibleEnabled = enabled;
        // The cache capacity depends on both flags, so an existing cache is resized at once.
        if (lruCache != null) {
            lruCache.resize(getCacheCount());
        }
    }

    public void setPrefetchEnabled(boolean enabled) {
        if (prefetchEnabled == enabled) {
            return;
        }
        prefetchEnabled = enabled;
        if (lruCache != null) {
            lruCache.resize(getCacheCount());
        }
    }

    /**
     * Expects updateViewport to have set currentViewport and visibleTiles. It draws each grid tile
     * from visibleTiles, or from lruCache, or else from the previous level while queueing a
     * decode. When every grid tile is present it drops the previous level and may prefetch.
     */
    @Override
    public void draw(@NonNull Canvas canvas) {
        logDebug("draw");

        // Concatenating rotateMatrix lets all tile drawing below use unrotated image coordinates.
        if (rotated) {
            canvas.save();
            canvas.concat(rotateMatrix);
        }

        if (debugEnabled) {
            canvas.drawRect(0, 0, imageWidth, imageHeight, debugBackgroundPaint);
        }

        TileViewport viewport = currentViewport.get();
        final int scale = viewport.scale;
        final int left = viewport.left, top = viewport.top, right = viewport.right, bottom = viewport.bottom;

        if (debugEnabled) {
            perfStats.markStart(scale, System.currentTimeMillis());
        }

        // Tiles outside the viewport, or from another level, are moved out of visibleTiles first,
        // so the lookups below only see current tiles.
        releaseOutOfView(left, top, right, bottom, scale);

        // Limits decode requests per frame. The check is >= 0 starting from 4, so up to five keys
        // are enqueued per draw.
        int queueEnqueueAllowance = 4;
        boolean allTilesPresent = true;
        Map<TileKey, Bitmap> visibleTileMap = visibleTiles.tiles;

        TileKey[] tileKeys = buildTileGrid(left, top, right, bottom, scale);
        int index = 0;
        int reusedCount = 0;

        for (TileKey tileMapKey : tileKeys) {
            int tileLeft, tileTop, tileRight, tileBottom;
            tileLeft = tileMapKey.left;
            tileTop = tileMapKey.top;
            tileRight = tileMapKey.right;
            tileBottom = tileMapKey.bottom;

            Bitmap tileBitmap = visibleTileMap.get(tileMapKey);

            if (tileBitmap == null) {
                // remove, not get, takes the bitmap out of the LRU, so it does not count against
                // the cache while it is visible.
                tileBitmap = lruCache.remove(tileMapKey);
                if (tileBitmap != null) {
                    // A copy is stored because tileMapKey is released at the end of this
                    // iteration.
                    visibleTileMap.put(TileKey.copy(tileMapKey), tileBitmap);
                    logDebug("reuse LruCache bitmap, put to TileMap");
                }
            }

            if (tileBitmap != null) {
                // The bitmap was decoded with inSampleSize = scale, so it is scaled back up.
                // Example: at scale 2 a 1024-pixel span decodes to about 512 pixels and is drawn
                // 2x at the tile's left and top.
                tileMatrix.reset();
                tileMatrix.postTranslate(tileMapKey.left, tileMapKey.top);
                tileMatrix.preScale(tileMapKey.scale, tileMapKey.scale);
                canvas.drawBitmap(tileBitmap, tileMatrix, tilePaint);
            } else {
                allTilesPresent = false;
                // Covers the gap with any overlapping tiles of the previous level until this
                // tile's own decode arrives.
                reusedCount += drawDifferentScaleTiles(
                        canvas, tileLeft, tileTop, tileRight, tileBottom, scale);

                // Keys already in decodingTiles are skipped so one tile is not decoded twice while
                // its transfer is pending.
                if (queueEnqueueAllowance >= 0 && !decodingTiles.contains(tileMapKey)) {
                    if (fadingOut) {
                        logDebug("TouchBaseImageView is in disappear animation, skip add Tile to queue");
                    } else {
                        // A fresh key is queued because the grid key is released below and the
                        // decoder releases or keeps the queued one.
                        decodeQueue.add(
                                TileKey.obtain(tileLeft, tileTop, tileRight, tileBottom, scale, false));
                        logDebug("add Tile to queue for fill visible area, current size " + decodeQueue.size());
                    }
                    queueEnqueueAllowance--;
                }

                if (debugEnabled) {
                    tileMatrix.reset();
                    tileMatrix.postTranslate(tileLeft, tileTop);
                    tileMatrix.preScale(scale, scale);
                    tmpRect.set(0, 0, tileRight - tileLeft, tileBottom - tileTop);
                    canvas.save();
                    canvas.concat(tileMatrix);
                    canvas.drawRect(tmpRect, debugTilePaint);
                    canvas.restore();
                }
            }

            // Only draws when debugging is on.
            drawTileIndex(canvas, tileMapKey, index);

            index++;

            TileKey.release(tileMapKey);
        }

        logDebug("reuse " + reusedCount + " previous tiles to fill visible area");

        // allTilesPresent stays true only when every tile of the grid had a bitmap. That is taken
        // as the screen being filled: the older level is dropped and prefetch may start.
        if (allTilesPresent) {
            clearDifferentScaleMap();
        }

        // Prefetch is queued only after the visible area is complete, so visible decodes are
        // queued first.
        if (allTilesPresent && prefetchEnabled) {
            prefetchTiles(left, top, right, bottom, scale);
        }

        if (rotated) {
            canvas.restore();
        }

        if (allTilesPresent && debugEnabled) {
            perfStats.markFilled(scale, System.currentTimeMillis());
            perfStats.reportTimings();
        }

        logTileStats();
    }

    /**
     * Computes tileSize only once, from the first view size. The base factor is the smaller of a
     * quarter of the image's long edge and half the view's long edge, in units of 256, rounded and
     * clamped to 1..4. Example: image 4000x3000 and view 1080x1920 give min(1000,960)=960, and
     * 960/256=3.75 rounds to 4, so tiles are 1024.
     */
    public final void updateTileSize() {
        if (tileSize != -1) return;

        float imageMaxEdge = Math.max(imageWidth, imageHeight);
        float viewMaxEdge = Math.max(viewRect.width(), viewRect.height());
        float candidate = Math.min(imageMaxEdge / 4, viewMaxEdge / 2);
        int rawValue = Math.round(candidate / 256);
        int clampedValue = Math.min(Math.max(1, rawValue), 4);
        int tileScaleValue = clampedValue;
        if (tileScaleValue <= 0) {
            throw new IllegalArgumentException("tileScaleValue must > 0");
        }

        // Shrink the tile size, then fall back to RGB_565, when the free heap is low
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            int bytesPerPixel = 4;
            long freeHeapBytes = getFreeHeapBytes();

            // Lowers the factor one step at a time until the estimated tile memory fits the free
            // heap or the factor reaches 1.
            while (tileScaleValue > 1
                    && freeHeapBytes < estimateTileBytes(256 * tileScaleValue, bytesPerPixel)) {
                tileScaleValue--;
            }

            if (freeHeapBytes < estimateTileBytes(256 * tileScaleValue, bytesPerPixel)) {
                logDebug("current free memory " + freeHeapBytes / 1024 / 1024 + " mb is < "
                        + estimateTileBytes(256 * tileScaleValue, bytesPerPixel) / 1024 / 1024
                        + " mb, use RGB_565 to decode");
                // Only ARGB_8888 is downgraded; any other config is kept. The 2-bytes check that
                // follows only logs.
                if (decodeConfig == Bitmap.Config.ARGB_8888) {
                    decodeConfig = Bitmap.Config.RGB_565;
                }
                if (freeHeapBytes < estimateTileBytes(256 * tileScaleValue, 2)) {
                    logDebug("free memory is too small, even use RGB_565, will throw OOM");
                }
            }

            if (tileScaleValue <= 0) {
                throw new IllegalArgumentException("tileScaleValue must > 0");
            }
        }

        tileSize = 256 * tileScaleValue;
        logDebug("Tile size " + tileSize);
    }

    /**
     * The heap figure assumes every counted bitmap is a full tileSize square at 4 bytes per pixel.
     */
    public final void logTileStats() {
        if (!debugEnabled) return;

        int bitmapDecodedTileSize = visibleTiles.tiles.size();
        int visibleDifferentScaleTileCount = lastScaleTiles != null ? lastScaleTiles.tiles.size() : 0;
        int lruBitmapCount = lruCache != null ? lruCache.size() : 0;
        int inBitmapBitmapCount = bitmapPool.size();
        int totalDecodedTileCount = bitmapDecodedTileSize + visibleDifferentScaleTileCount +
                lruBitmapCount + inBitmapBitmapCount;
        logDebug("current tile count visible " + bitmapDecodedTileSize +
                " visibleDifferentScaleTileCount " + visibleDifferentScaleTileCount +
                " lruCache " + lruBitmapCount +
                " inBitmap pool " + inBitmapBitmapCount +
                " total " + totalDecodedTileCount +
                " heap " + totalDecodedTileCount * tileSize * tileSize * 4 / 1024 / 1024 + " mb");
    }

    /**
     * Marks the view as disappearing: from now on tiles are neither queued nor decoded.
     */
    public void markDisappearing() {
        fadingOut = true;
    }

    @Override
    public int getAlpha() {
        return tilePaint.getAlpha();
    }

    @Override
    public int getIntrinsicHeight() {
        // Any rotation other than 0 or 180 swaps width and height.
        if (rotation == 0 || rotation == 180) {
            return imageHeight;
        }
        return imageWidth;
    }

    @Override
    public int getIntrinsicWidth() {
        if (rotation == 0 || rotation == 180) {
            return imageWidth;
        }
        return imageHeight;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    /**
     * Full destroy:
     * 1) set destroyed to skip UI callbacks/new work.
     * 2) cancel the decode futures.
     * 3) recycle the visible tile bitmaps.
     * 4) clear differentScaleMap, cache, and bitmap pool.
     */
    public void recycleAll() {
        destroyed = true;

        if (decodeFutures != null) {
            for (Future<?> future : decodeFutures) {
                // cancel(true) interrupts decoder threads blocked in decodeQueue.take(), which
                // ends decodeLoop, and run then recycles each source because destroyed is already
                // set.
                future.cancel(true);
            }
            decodeFutures = null;
        }

        if (visibleTiles != null) {
            // Visible bitmaps are recycled directly, not moved to the cache that is cleared next.
            for (int i = 0; i < visibleTiles.tiles.size(); i++) {
                TileKey key = visibleTiles.tiles.keyAt(i);
                Bitmap bitmap = visibleTiles.tiles.valueAt(i);
                TileKey.release(key);
                bitmap.recycle();
            }
            visibleTiles = null;
        }

        clearDifferentScaleMap();

        clearInvisibleCache();

        clearInBitmapReusePool();
    }

    /**
     * Drains the reuse pool at once on the calling thread, which may be a decoder. The
     * previous-level tiles and the LRU are cleared on the main thread, where draw uses them.
     */
    public final void recoverFromOom() {
        clearInBitmapReusePool();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                logDebug("releaseCacheBecauseOfOOM");
                clearDifferentScaleMap();
                clearInvisibleCache();

                clearInBitmapReusePool();
            }
        });
    }

    /**
     * Starts one TileDecoder per source only once; later calls return at the non-null check.
     */
    public final void submitDecodeTasks() {
        if (decodeFutures != null) {
            return;
        }
        logDebug("submit decode task");
        decodeFutures = new ArrayList<>();
        for (ImageSource source : tileSources) {
            decodeFutures.add(executor.submit(new TileDecoder(source)));
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Skips the invalidate when the alpha is unchanged.
        if (alpha != tilePaint.getAlpha()) {
            tilePaint.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        tilePaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    public void setDebugEnabled(boolean debug) {
        debugEnabled = debug;
        invalidateSelf();
    }

    /**
     * Queues up to four off-screen tiles from the strips around the viewport, in this order: above
     * at full width, left, right, then below within the viewport's columns. Each call subtracts
     * what it used from the shared budget. Example: viewport (1024,1024,3072,2048) in a 4000x3000
     * image gives the strips (0,0,4000,1024), (0,1024,1024,3000), (3072,1024,4000,3000) and
     * (1024,2048,3072,3000).
     */
    public final void prefetchTiles(final int left, final int top, final int right, final int bottom, final int scale) {
        int budget = 4;

        budget -= queueInvisiblePrefetch(0, 0, imageWidth, top, scale, budget);

        budget -= queueInvisiblePrefetch(0, top, left, imageHeight, scale, budget);

        budget -= queueInvisiblePrefetch(right, top, imageWidth, imageHeight, scale, budget);

        queueInvisiblePrefetch(left, bottom, right, imageHeight, scale, budget);
    }

    /**
     * Pools only mutable bitmaps that are exactly tileSize square, so tiles clipped at the image
     * edge are always recycled. If the pool does not accept the bitmap it is recycled, and the key
     * is released in every case.
     */
    public void recycleBitmap(TileKey key, Bitmap bitmap) {
        if (recycleInvisible && bitmap.isMutable()
                && bitmap.getWidth() == tileSize
                && bitmap.getHeight() == tileSize) {
            logDebug("inBitmap try to recycle invisible Bitmap to pool "
                    + bitmap.toString() + " tile " + key.toString());
            if (bitmapPool.release(bitmap)) {
                logDebug("inBitmap recycle invisible Bitmap to pool success "
                        + bitmap.toString() + " tile " + key.toString());
            } else {
                logDebug("inBitmap recycle invisible Bitmap to pool fail, call Bitmap recycle");
                bitmap.recycle();
            }
        } else {
            bitmap.recycle();
        }
        TileKey.release(key);
    }

    /**
     * Capacity in entries. It is 1 with both flags off; with prefetch it covers the whole image,
     * otherwise up to twice the view. Example: image 4000x3000, view 1080x1920, tile 1024:
     * cache-only gives round(2160/1024)+1=3 columns and round(3000/1024)=3 rows, so 3*(3+1)=12;
     * prefetch gives (round(3.9)+1)*(3+1)=20. It needs tileSize to be set first.
     */
    public final int getCacheCount() {
        if (!cacheVisibleEnabled && !prefetchEnabled) return 1;
        int rows, cols;
        if (prefetchEnabled) {
            float imageWidth = getIntrinsicWidth();
            float imageHeight = getIntrinsicHeight();
            cols = Math.round(imageWidth / tileSize) + 1;
            rows = Math.round(imageHeight / tileSize);
        } else {
            float visibleW = Math.min(getIntrinsicWidth(), viewRect.width() * 2);
            float visibleH = Math.min(getIntrinsicHeight(), viewRect.height() * 2);
            cols = Math.round(visibleW / tileSize) + 1;
            rows = Math.round(visibleH / tileSize);
        }
        return cols * (rows + 1);
    }

    public void updateViewport(@NonNull Matrix svgMatrix, @NonNull Matrix baseMatrix,
                       @NonNull RectF viewRect, @Nullable RectF imageRect) {
        // use compose Matrix to calculate visible image rect
        displayMatrix.set(rotateMatrix);
        displayMatrix.postConcat(svgMatrix);
        displayMatrix.postConcat(baseMatrix);
        // Inverting the view transform lets the view rectangle be mapped back into image pixels.
        displayMatrix.invert(inverseMatrix);
        // When imageRect is given, only its overlap with the view counts; no overlap leaves an
        // empty visible rect.
        if (imageRect != null) {
            RectF displayRect = new RectF(viewRect);
            boolean success = displayRect.intersect(imageRect);
            if (success) {
                inverseMatrix.mapRect(visibleRect, displayRect);
            } else {
                visibleRect.set(0, 0, 0, 0);
            }
        } else {
            inverseMatrix.mapRect(visibleRect, viewRect);
        }


        // The zoom is read without rotateMatrix, so rotation does not change the chosen level.
        displayMatrix.set(svgMatrix);
        displayMatrix.postConcat(baseMatrix);
        float erp = MathUtil.getScale(displayMatrix);
        int scale = 1;
        // Doubles scale until 0.5/scale < erp, giving the power-of-two sample size. Example: erp
        // 0.3 stops at 2 (0.25 < 0.3), erp 0.2 stops at 4 (0.125 < 0.2), and erp 0.5 or above
        // keeps 1.
        if (1 > erp) {
            while (0.5f / scale >= erp) {
                scale = scale << 1;
            }
        }
        boolean viewRectChanged = !this.viewRect.equals(viewRect);
        this.viewRect.set(viewRect);
        // tileSize must be known before the grid is computed, so it is settled here on the first
        // call.
        updateTileSize();
        int scaledTileSize = tileSize * scale;

        // Clamps the visible rect to the image so the grid never starts at a negative coordinate.
        float visibleLeft = Math.min(Math.max(0, visibleRect.left), imageWidth);
        float visibleTop = Math.min(Math.max(0, visibleRect.top), imageHeight);
        float visibleRight = Math.max(Math.min(imageWidth, visibleRect.right), 0);
        float visibleBottom = Math.max(Math.min(imageHeight, visibleRect.bottom), 0);

        // Snaps outward to multiples of the scaled tile. Example: tile 512 at scale 2 is 1024, so
        // left 1500 becomes 1024 and right 3100 becomes 4096. The bound may pass imageWidth;
        // decodeTile clips the region.
        int newLeft = (int) (Math.floor(visibleLeft / scaledTileSize) * scaledTileSize);
        int newTop = (int) (Math.floor(visibleTop / scaledTileSize) * scaledTileSize);
        int newRight = (int) (Math.ceil(visibleRight / scaledTileSize) * scaledTileSize);
        int newBottom = (int) (Math.ceil(visibleBottom / scaledTileSize) * scaledTileSize);

        TileViewport tileViewport = currentViewport.get();
        boolean viewportChanged = tileViewport == null ||
                !(tileViewport.left == newLeft &&
                        tileViewport.top == newTop &&
                        tileViewport.right == newRight &&
                        tileViewport.bottom == newBottom &&
                        tileViewport.scale == scale);

        if (viewportChanged) {
            // On a level change the older level is recycled, the current map becomes
            // lastScaleTiles to fill gaps, and an empty map starts for the new scale.
            if (tileViewport == null || tileViewport.scale != scale) {
                clearDifferentScaleMap();
                lastScaleTiles = visibleTiles;
                visibleTiles = new TileMap(scale);
            }
            tileViewport = new TileViewport(newLeft, newTop, newRight, newBottom, scale);
            currentViewport.set(tileViewport);
        }

        if (viewRectChanged) {
            if (lruCache == null) {
                // getCacheCount depends on viewRect, which was already updated above.
                lruCache = new TileLruCache(getCacheCount());
            } else {
                lruCache.resize(getCacheCount());
            }
        }

        submitDecodeTasks();
    }

    /**
     * evictAll reports each entry as evicted, so TileLruCache pools or recycles every bitmap.
     */
    public void clearInvisibleCache() {
        logDebug("clearInvisibleSameScaleTileCache");
        if (lruCache != null) {
            lruCache.evictAll();
        }
    }

    /**
     * Called from decoder threads for tiles decoded after they left view. Tiles of the current
     * level are kept in the LRU when caching or prefetch is on, which is how prefetched tiles
     * reach the cache.
     */
    public void releaseTile(TileKey tileMapKey, Bitmap bitmap) {
        TileViewport tileViewport = currentViewport.get();

        if (tileMapKey.scale != tileViewport.scale) {
            recycleBitmap(tileMapKey, bitmap);
        } else {
            if (cacheVisibleEnabled || prefetchEnabled) {
                lruCache.put(TileKey.copy(tileMapKey), bitmap);
                TileKey.release(tileMapKey);
            } else {
                recycleBitmap(tileMapKey, bitmap);
            }
        }
    }

    /**
     * Both overlap tests are half-open, so a tile whose right edge equals the viewport's left
     * counts as outside. Current-level tiles that leave go through cacheTile; previous-level tiles
     * that leave are recycled, never cached.
     */
    public final void releaseOutOfView(final int left, final int top, final int right, final int bottom, final int scale) {
        if (visibleTiles != null && visibleTiles.tiles.size() > 0) {
            Iterator<Map.Entry<TileKey, Bitmap>> it = visibleTiles.tiles.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<TileKey, Bitmap> entry = it.next();
                TileKey tileMapKey = entry.getKey();
                Bitmap bitmap = entry.getValue();

                if (tileMapKey.right <= left || tileMapKey.bottom <= top ||
                        tileMapKey.left >= right || tileMapKey.top >= bottom ||
                        tileMapKey.scale != scale
                ) {
                    cacheTile(tileMapKey, bitmap);
                    it.remove();
                }
            }
        }

        if (lastScaleTiles != null && lastScaleTiles.tiles.size() > 0) {
            Iterator<Map.Entry<TileKey, Bitmap>> it = lastScaleTiles.tiles.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<TileKey, Bitmap> entry = it.next();
                TileKey tileMapKey = entry.getKey();
                Bitmap bitmap = entry.getValue();

                if (tileMapKey.right <= left || tileMapKey.bottom <= top ||
                        tileMapKey.left >= right || tileMapKey.top >= bottom) {
                    releaseDifferentScaleTile(tileMapKey, bitmap);
                    it.remove();
                }
            }
        }
    }

    public final void releaseDifferentScaleTile(TileKey key, Bitmap bitmap) {
        recycleBitmap(key, bitmap);
    }

    /**
     * Recycles every previous-level tile, or pools it when reuse allows, then drops the map.
     */
    public void clearDifferentScaleMap() {
        logDebug("clearVisibleDifferentScaleTileMap");
        if (lastScaleTiles != null) {
            for (int i = 0; i < lastScaleTiles.tiles.size(); i++) {
                TileKey key = lastScaleTiles.tiles.keyAt(i);
                Bitmap bitmap = lastScaleTiles.tiles.valueAt(i);
                recycleBitmap(key, bitmap);
            }
            lastScaleTiles = null;
        }
    }

    /**
     * Whether the tile has the viewport's scale and overlaps the viewport bounds.
     */
    public static boolean isTileVisible(TileViewport viewport, TileKey tile) {
        int left = viewport.left;
        int top = viewport.top;
        int right = viewport.right;
        int bottom = viewport.bottom;
        int scale = viewport.scale;

        // Uses the same half-open overlap as releaseOutOfView, plus an exact scale match.
        return tile.scale == scale
                && tile.right > left
                && tile.bottom > top
                && tile.left < right
                && tile.top < bottom;
    }

    /**
     * Returns a cached bitmap if the LRU has this key; otherwise decodes the region with
     * inSampleSize = scale, reusing a pooled bitmap when allowed. Returns null when both attempts
     * fail. The rect and options are the caller's per-decoder scratch objects.
     */
    public Bitmap decodeTile(ImageSource regionDecoder, TileKey tileMapKey, Rect rect, BitmapFactory.Options options) {
        Bitmap bitmap;
        logDebug("decode Tile " + tileMapKey.toString());

        if (lruCache != null) {
            bitmap = lruCache.remove(tileMapKey);
            if (bitmap != null) {
                logDebug("find tile from lrucache, return");
                return bitmap;
            }
        }

        // Only right and bottom are clipped, because grid keys start at 0 or above but may extend
        // past the image.
        int right = Math.min(imageWidth, tileMapKey.right);
        int bottom = Math.min(imageHeight, tileMapKey.bottom);
        rect.set(tileMapKey.left, tileMapKey.top, right, bottom);
        options.inSampleSize = tileMapKey.scale;
        options.inPreferredConfig = decodeConfig;
        boolean useInBitmap = false;
        // The options object is reused across calls, so the inBitmap fields are reset before every
        // decode.
        options.inMutable = false;
        options.inBitmap = null;
        // A region is exactly tileSize wide and tall only at scale 1, or when a tile is clipped to
        // that size, so larger levels decode without inBitmap.
        if (recycleInvisible && rect.width() == tileSize && rect.height() == tileSize) {
            useInBitmap = true;
            options.inBitmap = obtainReusableBitmap(tileMapKey, options);
            if (options.inBitmap != null) {
                options.inMutable = true;
            }
        }

        // An OutOfMemoryError is turned into a null result after the caches are cleared, so the
        // decoder thread keeps running.
        try {
            bitmap = regionDecoder.decodeRegion(rect, options);
        } catch (OutOfMemoryError e) {
            bitmap = null;
            e.printStackTrace();
            recoverFromOom();
        }

        if (bitmap == null) {
            logDebug("decode Tile failed  tile " + tileMapKey.toString());
            // retry once without inBitmap
            if (useInBitmap) {
                logDebug("decode Tile failed, retry without inBitmap  tile " + tileMapKey.toString());
                if (options.inBitmap != null) {
                    options.inBitmap.recycle();
                    options.inBitmap = null;
                }

                try {
                    bitmap = regionDecoder.decodeRegion(rect, options);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    recoverFromOom();
                    bitmap = null;
                }
                if (bitmap == null) {
                    logDebug("decode Tile failed, retry without inBitmap failed  tile " + tileMapKey.toString());
                } else {
                    logDebug("decode Tile failed, retry without inBitmap success " + bitmap.toString() + " tile " + tileMapKey.toString());
                }
            }
        } else {
            logDebug("decode Tile success " + bitmap.toString() + " tile " + tileMapKey.toString());
            // If the decoder returned a new bitmap instead of writing into the supplied one, the
            // unused one is recycled.
            if (useInBitmap && options.inBitmap != null && bitmap != options.inBitmap) {
                options.inBitmap.recycle();
                options.inBitmap = null;
            }
        }
        return bitmap;
    }

    /**
     * Empties the pool by acquiring until it returns null, recycling each bitmap.
     */
    public void clearInBitmapReusePool() {
        logDebug("clearInBitmapReusePool");
        while (true) {
            Bitmap bitmap = bitmapPool.acquire();
            if (bitmap == null) {
                return;
            }
            bitmap.recycle();
        }
    }

    /**
     * Prefers a pooled bitmap, erased to transparent, and otherwise allocates a tileSize square in
     * the requested config. Returns null on OOM, and decodeTile then decodes without inBitmap.
     */
    public final Bitmap obtainReusableBitmap(TileKey tileMapKey, BitmapFactory.Options options) {
        Bitmap bitmap = bitmapPool.acquire();
        if (bitmap != null) {
            logDebug("inBitmap acquire " + bitmap.toString() + " tile " + tileMapKey.toString());
            bitmap.eraseColor(Color.TRANSPARENT);
        } else {
            try {
                bitmap = Bitmap.createBitmap(tileSize, tileSize, options.inPreferredConfig);
                if (bitmap != null) {
                    logDebug("inBitmap create new Bitmap " + bitmap.toString() + " tile " + tileMapKey.toString());
                }
            } catch (OutOfMemoryError e) {
                bitmap = null;
                e.printStackTrace();
                recoverFromOom();
            }
        }
        return bitmap;
    }

    /**
     * Same routing as releaseTile but without the scale check; the caller removes the entry from
     * its map afterwards.
     */
    public final void cacheTile(TileKey tileMapKey, Bitmap bitmap) {
        if (cacheVisibleEnabled || prefetchEnabled) {
            lruCache.put(TileKey.copy(tileMapKey), bitmap);
            TileKey.release(tileMapKey);
        } else {
            recycleBitmap(tileMapKey, bitmap);
        }
    }

    public void logDebug(String log) {
        if (!debugEnabled) {
            return;
        }
        Log.d("BitmapRegionDecoder", log);
    }

    /**
     * Makes the cache own its bitmaps. Evicted entries are pooled or recycled, and a bitmap
     * replaced by a put under the same key is recycled. remove() reports evicted false with no new
     * value, so the caller keeps the bitmap.
     */
    public class TileLruCache extends LruCache<TileKey, Bitmap> {
        public TileLruCache(int maxSize) {
            super(maxSize);
        }

        @Override
        public void entryRemoved(boolean evicted, TileKey key, Bitmap oldValue, Bitmap newValue) {
            super.entryRemoved(evicted, key, oldValue, newValue);
            if (evicted) {
                recycleBitmap(key, oldValue);
            } else {
                if (oldValue != null && newValue != null) {
                    oldValue.recycle();
                }
            }
        }
    }

    /**
     * Enqueues prefetch keys for one strip, row by row, stopping after prefetchLeft keys, and
     * returns how many it queued. Empty strips and a spent budget return 0.
     */
    public final int queueInvisiblePrefetch(int left, int top, int right, int bottom, int scale, int prefetchLeft) {
        int used = 0;
        if (prefetchLeft <= 0) {
            return 0;
        }
        if (left >= right) {
            return 0;
        }
        if (top >= bottom) {
            return 0;
        }
        int scaledTileSize = tileSize * scale;
        for (int ty = top; ty < bottom; ty += scaledTileSize) {
            for (int tx = left; tx < right; tx += scaledTileSize) {
                // Only leaves the inner loop; each later row breaks at once, so the count still
                // stops at prefetchLeft.
                if (used >= prefetchLeft) {
                    break;
                }

                int tileRight = tx + scaledTileSize;
                int tileBottom = ty + scaledTileSize;
                if (tx >= tileRight || ty >= tileBottom) {
                    continue;
                }

                TileKey key = TileKey.obtain(tx, ty, tileRight, tileBottom, scale, true);
                // Tiles already in the LRU are not queued again; the key is released because it is
                // not enqueued.
                Bitmap cachedBitmap = lruCache.get(key);
                if (cachedBitmap != null) {
                    TileKey.release(key);
                    continue;
                }

                // Prefetch keys are decoded even when off screen, then land in the LRU through
                // releaseTile.
                decodeQueue.add(key);
                logDebug("add Tile to queue for fill invisible area prefetch, current size " + decodeQueue.size());
                used++;
            }
        }
        return used;
    }

    /**
     * Returns the viewport's tile keys in row-major order. The bounds are grid multiples, so the
     * loops fill exactly xCount*yCount slots. Example: viewport (1024,1024,4096,2048) with 1024
     * tiles gives 3x1 keys; an empty viewport gives an empty array.
     */
    public final TileKey[] buildTileGrid(int left, int top, int right, int bottom, int scale) {
        int scaledTileSize = tileSize * scale;
        int xCount = (int) Math.ceil((right - left) / (float) scaledTileSize);
        int yCount = (int) Math.ceil((bottom - top) / (float) scaledTileSize);
        TileKey[] tileKeys = new TileKey[xCount * yCount];
        int tileIndex = 0;

        for (int ty = top; ty < bottom; ty += scaledTileSize) {
            for (int tx = left; tx < right; tx += scaledTileSize) {
                int tileRight = tx + scaledTileSize;
                int tileBottom = ty + scaledTileSize;
                tileKeys[tileIndex++] = TileKey.obtain(tx, ty, tileRight, tileBottom, scale, false);
            }
        }

        return tileKeys;
    }

    /**
     * Draws the previous-level tiles that overlap one missing tile, starting from the previous
     * grid line at or before its top-left. Example: tile 512 at scale 1, missing
     * (1536,512,2048,1024), previous scale 2: tileLeft 1024 and tileTop 0 find the one old tile
     * (1024,0,2048,1024). Returns how many it drew.
     */
    public final int drawDifferentScaleTiles(Canvas canvas, int left, int top, int right, int bottom, int scale) {
        if (lastScaleTiles == null) {
            return 0;
        }

        int reusedTileCount = 0;

        int lastTileScale = lastScaleTiles.scale;
        int lastTileSize = tileSize * lastTileScale;
        int tileLeft = left / lastTileSize * lastTileSize;
        int tileTop = top / lastTileSize * lastTileSize;

        canvas.save();
        // Clipping keeps a large old tile from drawing over neighbours already shown at the new
        // level.
        canvas.clipRect(left, top, right, bottom);

        for (int ty = tileTop; ty < bottom; ty += lastTileSize) {
            for (int tx = tileLeft; tx < right; tx += lastTileSize) {
                TileKey temp = TileKey.obtain(tx, ty, tx + lastTileSize, ty + lastTileSize, lastTileScale, false);
                Bitmap bitmap = lastScaleTiles.tiles.get(temp);
                if (bitmap != null) {
                    tileMatrix.reset();
                    tileMatrix.postTranslate(temp.left, temp.top);
                    tileMatrix.preScale(temp.scale, temp.scale);
                    canvas.drawBitmap(bitmap, tileMatrix, tilePaint);
                    reusedTileCount++;
                }
                TileKey.release(temp);
            }
        }

        canvas.restore();
        return reusedTileCount;
    }

    /**
     * Centres the index text in the full scaled tile square, even when the tile is clipped at the
     * image edge.
     */
    public final void drawTileIndex(Canvas canvas, TileKey tileKey, int index) {
        if (!debugEnabled) {
            return;
        }
        int tileLeft = tileKey.left;
        int tileTop = tileKey.top;
        int tileScale = tileKey.scale;
        textPaint.setColor(Color.RED);
        textPaint.setTextSize(170f);
        String text = String.valueOf(index);
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        float textX = tileLeft + tileSize * tileScale / 2 - textBounds.centerX();
        float textY = tileTop + tileSize * tileScale / 2 - textBounds.centerY();
        canvas.drawText(text, textX, textY, textPaint);
    }

    public TextPaint textPaint = new TextPaint();
    public Rect textBounds = new Rect();

    /**
     * Per scale, measures the time from the first draw at that scale to the first draw with every
     * tile present. Each scale is logged once.
     */
    public class ScaleStats {
        public ArrayMap<Integer, ScaleTiming> timings = new ArrayMap<>();

        /**
         * Keeps only the first start time per scale, so redraws at the same level do not restart
         * the timer.
         */
        public void markStart(int scale, long startTime) {
            ScaleTiming timing = timings.get(scale);
            if (timing == null) {
                timing = new ScaleTiming(startTime);
                timings.put(scale, timing);
            }
        }

        /**
         * Records only the first complete frame per scale.
         */
        public void markFilled(int scale, long fillEndTime) {
            ScaleTiming timing = timings.get(scale);
            if (timing != null && timing.fillEndTime == 0) {
                timing.fillEndTime = fillEndTime;
            }
        }

        /**
         * Logs each filled scale once, in milliseconds.
         */
        public void reportTimings() {
            for (Integer scale : timings.keySet()) {
                ScaleTiming timing = timings.get(scale);
                if (timing.fillEndTime != 0 && !timing.reported) {
                    logDebug("performance scale " + scale + " fill cost " + (timing.fillEndTime - timing.startTime));
                    timing.reported = true;
                }
            }
        }

        public class ScaleTiming {
            public final long startTime;
            public boolean reported = false;
            public long fillEndTime;

            public ScaleTiming(long startTime) {
                this.startTime = startTime;
            }
        }
    }

    /**
     * Posted by decoder threads so invalidateSelf runs on the main thread.
     */
    public Runnable invalidateRunnable = new Runnable() {
        @Override
        public void run() {
            invalidateSelf();
            logDebug("invalidateSelf");
        }
    };

    /**
     * Decode worker for one source. Its rect and options are reused for every tile it decodes.
     */
    public class TileDecoder implements Runnable {
        public final ImageSource source;
        public final Rect regionRect = new Rect();
        public final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();

        public TileDecoder(ImageSource source) {
            this.source = source;
        }

        /**
         * Takes keys until the thread is interrupted. After four tiles handed to the main thread,
         * or when the queue runs empty, it posts one invalidate and starts a new batch through the
         * labelled continue.
         */
        public final void decodeLoop() {
            final int MAX_DECODE_BATCH_SIZE = 4;
            batchLoop:
            while (true) {
                int decodedInBatch = MAX_DECODE_BATCH_SIZE;
                while (!Thread.currentThread().isInterrupted()) {
                    TileKey tileKey;
                    try {
                        tileKey = decodeQueue.take();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // Restoring the interrupt flag makes the inner loop condition fail, so the
                        // loop exits and returns.
                        Thread.currentThread().interrupt();
                        continue;
                    }
                    // While fading out, queued keys are taken and skipped, not decoded.
                    if (fadingOut) {
                        logDebug("TouchBaseImageView is in disappear animation, skip decode");
                        continue;
                    }

                    TileViewport viewport = currentViewport.get();

                    // Prefetch keys only need the current level; visible keys must also still
                    // overlap the viewport.
                    if (tileKey.prefetch) {
                        if (tileKey.scale != viewport.scale) { // different scale prefetch tile, skip decode
                            TileKey.release(tileKey);
                            continue;
                        }
                    } else {
                        if (!isTileVisible(viewport, tileKey)) {
                            logDebug("before decode, tile is not in visible area or scale changed, skip");
                            TileKey.release(tileKey);
                            continue;
                        }
                    }

                    // Marked before decoding so draw does not queue the same tile meanwhile.
                    decodingTiles.add(TileKey.copy(tileKey));
                    Bitmap bitmap = decodeTile(source, tileKey, regionRect, decodeOptions);
                    if (bitmap == null) {
                        decodingTiles.remove(tileKey);
                    }
                    // After recycleAll no bitmap may be kept, so a late result is recycled at
                    // once.
                    if (destroyed && bitmap != null) {
                        bitmap.recycle();
                        bitmap = null;
                        decodingTiles.remove(tileKey);
                        TileKey.release(tileKey);
                    }
                    if (bitmap != null) {
                        decodingTiles.remove(tileKey);

                        // The viewport may have moved during the decode. A tile no longer visible
                        // goes to releaseTile, where prefetched tiles reach the LRU.
                        if (!isTileVisible(currentViewport.get(), tileKey)) {
                            logDebug("after decode, tile is not in visible area or scale changed, recycle");
                            releaseTile(tileKey, bitmap);
                        } else {
                            // Marked again until the transfer runs, because the tile is not in
                            // visibleTiles yet and draw would otherwise queue it.
                            decodingTiles.add(TileKey.copy(tileKey));
                            final Bitmap decodedBitmap = bitmap;
                            Runnable transferRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    decodingTiles.remove(tileKey);
                                    if (destroyed) {
                                        TileKey.release(tileKey);
                                        decodedBitmap.recycle();
                                        return;
                                    }

                                    // Drops the bitmap if the level changed, or if another decoder
                                    // already delivered this tile, for example from a second
                                    // source.
                                    if (
                                            visibleTiles == null
                                                    || (visibleTiles.scale != tileKey.scale || visibleTiles.tiles.get(tileKey) != null)
                                    ) {
                                        recycleBitmap(tileKey, decodedBitmap);
                                        return;
                                    }

                                    // The queued key itself becomes the map key; releaseOutOfView
                                    // later passes it on through cacheTile.
                                    visibleTiles.tiles.put(tileKey, decodedBitmap);
                                }
                            };
                            uiHandler.postTask(transferRunnable);

                            logDebug("put Tile to tileMap" + tileKey.toString());
                            decodedInBatch--;
                        }
                    }

                    if (decodedInBatch <= 0 || decodeQueue.isEmpty()) {
                        mainHandler.post(invalidateRunnable);
                        continue batchLoop;
                    }
                }
                return;
            }
        }

        @Override
        public void run() {
            try {
                decodeLoop();
            } catch (final Throwable e) {
                // A failure in decoding is rethrown on the main thread wrapped in a
                // RuntimeException.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        throw new RuntimeException(e);
                    }
                });
            }
            // The source is recycled only when the loop ended because of recycleAll.
            if (destroyed) {
                source.recycle();
            }
        }
    }
}
