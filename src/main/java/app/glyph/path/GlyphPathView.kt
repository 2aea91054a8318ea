/*
 * Renders a character stroke by stroke onto a Canvas and animates its writing order. HanziLoader
 * holds the stroke outlines, medians and length tables; each load method resets the loader and
 * this view before refilling them. The drawing and animation methods read those arrays, and
 * startAnimation and moveTo dereference them with !!, so a successful load must come first.
 * Progress is a single Double in units of normalizedLengths: the animators move it, and each
 * drawFrame maps it back to a stroke, updates selectedIndex and paints completed, pending and
 * partly filled strokes. Each state change calls onChange so the host can request another
 * drawFrame, and PointF values are drawn from and returned to one shared PointPool.
 */
package app.glyph.path

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PointF
import android.os.Handler
import androidx.annotation.RequiresApi
import app.hanzi.loader.AnimatorFactory
import app.hanzi.loader.HanziLoader
import app.hanzi.loader.PointPool
import app.hanzi.loader.StrokeStyleBuilder
import app.hanzi.loader.StrokeStyleConfig
import kotlin.math.sqrt
import p.l0.l_2

/**
 * GlyphPathView 板书组件
 */
class GlyphPathView {

    /**
     * DEFAULT_DURATION is the animation length handed to AnimatorFactory.createAnimator, and
     * DEFAULT_THRESHOLD is the progress level at which isFinished turns true.
     */
    companion object {
        private const val DEFAULT_DURATION: Long = 1000L
        private const val DEFAULT_THRESHOLD: Double = 0.99
    }

    /**
     * Single source of stroke data: strokes, strokePaths, medianPoints, medianLengths, offsets,
     * normalizedLengths and strokeLengths are all read from here, and the arrays are nullable
     * until a load succeeds.
     */
    val glyphs = HanziLoader()

    /**
     * strokePaint paints completed strokes, inactivePaint pending ones, activePaint the dotted
     * fill of the current stroke and linePaint the touch trail; applyStyleColors sets all four
     * from styleConfig.
     */
    private val strokePaint: Paint = Paint()
    private val inactivePaint: Paint = Paint()
    private val activePaint: Paint = Paint()
    private val linePaint: Paint = Paint()

    /**
     * Scratch buffers reused by drawPartialPath and drawDottedPath; each call rewinds the path and
     * clears the list before filling them.
     */
    private val path: Path = Path()
    private val points: ArrayList<PointF> = ArrayList()
    /**
     * Pool behind every PointF that this class obtains; points go back through recycle, recycleAll
     * or refreshPoints.
     */
    private val mapper: PointPool = PointPool()

    var listener: ProgressListener? = null
    private var hook: RenderHook? = null
    /**
     * Touch points already converted by mapTouch; drawMappedLines joins consecutive entries with
     * line segments.
     */
    private var mappedPoints: List<PointF>? = null

    /**
     * sweepAnimator, sweepIndex and animating are read by drawActiveGlyph; stopSweep and reset
     * clear animating, and reset also sets sweepIndex to 0.
     */
    private var progressAnimator: ValueAnimator? = null
    private var sweepAnimator: ValueAnimator? = null
    private var sweepIndex: Int = 0
    private var animating: Boolean = false

    val glyphPoints: Array<Array<Point>>?
        get() = glyphs.medianPoints

    private val crossPaint: Paint = Paint()
    private val fillPaint: Paint = Paint()
    private val accentPaint: Paint = Paint()

    /**
     * Running distance along the current median inside drawDottedPath, reset to 0 at the start of
     * every call.
     */
    private var drawLength: Float = 0f
    /**
     * Side length of the glyph coordinate space; drawFrame scales it to the view, and margin
     * shifts the flipped y axis.
     */
    private val canvasSize: Float = 1024f
    private val margin: Float = 100f
    /**
     * Called after every change of visible state; the default does nothing until setOnChange
     * installs a callback.
     */
    private var onChange: () -> Unit = {}

    private var styleConfig: StrokeStyleConfig = StrokeStyleBuilder().build()
    /**
     * Both counts fall back to 0 while the loader has no data; moveTo compares selectedIndex with
     * characterCount.
     */
    val pathCount: Int
        get() = glyphs.strokePaths?.size ?: 0

    val characterCount: Int
        get() = glyphs.strokes?.size ?: 0
    /**
     * Compares against threshold rather than an exact total because completion values are stored
     * 1e-6 below the cumulative sums.
     */
    val isFinished: Boolean
        get() {
            return progress >= threshold
        }

    val isLoaded: Boolean
        get() = glyphs.isLoaded

    /**
     * Position along the whole character: stroke i spans the sum of normalizedLengths before i up
     * to the sum including i.
     */
    private var progress: Double = 0.0
    private var duration: Long = DEFAULT_DURATION
    private var threshold: Double = DEFAULT_THRESHOLD


    /**
     * Copies the default style into the paints so a drawFrame before any setStyleConfig already
     * has colors.
     */
    init {
        applyStyleColors()
        Handler()
    }

    /**
     * A null or empty list returns the previously mapped points to the pool and drops them; a
     * non-empty list is mapped through mapTouch into freshly pooled points.
     */
    fun setPoints(value: List<PointF>?) {
        if (value == null || value.isEmpty()) {
            mappedPoints?.let {
                mapper.recycleAll(it)
                mappedPoints = null
            }
        } else {
            mappedPoints = value.map { point ->
                mapTouch(point.x, point.y)
            }
        }
        onChange()
    }

    fun setDuration(value: Long) {
        duration = value
    }

    /**
     * Clears the sweep flag so drawActiveGlyph draws nothing, then cancels the sweep animator and
     * notifies the host.
     */
    fun stopSweep() {
        animating = false
        sweepAnimator?.cancel()
        sweepAnimator?.removeAllUpdateListeners()
        onChange()
    }

    /**
     * Animates progress across stroke selectedIndex only, starting from the sum of the earlier
     * strokes, and returns early once every stroke has been passed. activePaint takes the accent
     * color while running and the complete color when done.
     */
    fun startAnimation() {
        if (selectedIndex >= glyphs.normalizedLengths!!.size) {
            return
        }
        activePaint.color = accentPaint.color

        // With normalizedLengths [0.25, 0.5, 0.25] and selectedIndex 1, the slice holds only index
        // 0, so the animation starts at 0.25.
        val previousLength: Double = glyphs.normalizedLengths!!.slice(0..<selectedIndex).sum().toDouble()
        // For that example this is 0.75 - 1e-6, the exact value drawFrame needs to advance
        // selectedIndex to the next stroke.
        val targetProgress = completedProgress(selectedIndex)
        progressAnimator = AnimatorFactory.createAnimator(
            duration,
            from = previousLength.toFloat(),
            to = l_2.a(previousLength + glyphs.normalizedLengths!![selectedIndex], threshold).toFloat(),
        )
        progressAnimator?.addUpdateListener { animation ->
            progress = (animation.animatedValue as Float).toDouble()
            onChange()
        }
        progressAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // Assigning targetProgress replaces the last interpolated value, so drawFrame's
            // equality test against completedProgress holds.
            override fun onAnimationEnd(animation: Animator) {
                progressAnimator?.removeAllUpdateListeners()
                progress = targetProgress
                activePaint.color = styleConfig.completeColor
                onChange()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }

    /**
     * The progress assigned when stroke i is done: the running sum of normalizedLengths up to and
     * including i, minus 1e-6. drawFrame compares progress with this value exactly.
     */
    private fun completedProgress(i: Int): Double =
        glyphs.normalizedLengths!!.slice(0..i).sum() - 1e-6

    /**
     * Listeners are removed before cancel because ValueAnimator.cancel also reports
     * onAnimationEnd, whose handler would otherwise put progress back at a completion value.
     */
    fun reset() {
        progressAnimator?.apply {
            removeAllUpdateListeners()
            removeAllListeners()
            cancel()
        }
        selectedIndex = 0
        progress = 0.0
        onChange()

        sweepAnimator?.apply {
            removeAllUpdateListeners()
            removeAllListeners()
            cancel()
        }
        animating = false
        sweepIndex = 0
    }

    /**
     * When c() and b() both return non-null, b()'s value becomes the complete, uncomplete and
     * handwriting color and c()'s the error highlight color; if either is null only the hook is
     * stored.
     */
    fun setHook(config: RenderHook) {
        hook = config
        hook = config
        config.c()?.let { color ->
            config.b()?.let {
                val cfg = StrokeStyleBuilder()
                    .setCompleteColor(it)
                    .setUnCompleteColor(it)
                    .setHandWritingColor(it)
                    .setErrorHighLightColor(color)
                    .build()
                setStyleConfig(cfg)
            }
        }
    }

    /**
     * Maps the style onto the paints: completeColor to strokePaint and activePaint,
     * unCompleteColor to inactivePaint, handWritingColor and handWritingWidth to the round-capped
     * linePaint, and errorHighLightColor to accentPaint.
     */
    private fun applyStyleColors() {
        strokePaint.color = styleConfig.completeColor
        strokePaint.isAntiAlias = true

        activePaint.color = styleConfig.completeColor
        activePaint.isAntiAlias = true

        inactivePaint.color = styleConfig.unCompleteColor
        inactivePaint.isAntiAlias = true

        linePaint.color = styleConfig.handWritingColor
        linePaint.isAntiAlias = true
        linePaint.strokeWidth = styleConfig.handWritingWidth
        linePaint.strokeCap = Paint.Cap.ROUND
        linePaint.strokeJoin = Paint.Join.ROUND

        accentPaint.color = styleConfig.errorHighLightColor
        accentPaint.isAntiAlias = true
    }

    /**
     * Re-applies the colors right away and notifies the host, so the next drawFrame uses the new
     * style.
     */
    fun setStyleConfig(styleConfig: StrokeStyleConfig) {
        this.styleConfig = styleConfig
        applyStyleColors()
        onChange()
    }

    @SuppressLint("ObsoleteSdkInt")
    fun drawFrame(canvas: Canvas, width: Int, height: Int) {
        val scale: Int = l_2.b(height, width)
        val strokes = glyphs.strokes
        val medianPoints = glyphs.medianPoints
        val normalizedLengths = glyphs.normalizedLengths
        if (strokes != null && medianPoints != null && normalizedLengths != null) {
            val count = canvas.save()
            // The negative y scale flips glyph space upward; after the translate, glyph y 924
            // lands at the top edge and y -100 at scale pixels below it.
            canvas.scale(scale / canvasSize, -scale / canvasSize)
            var remainingProgress: Float = 0f
            canvas.translate(0f, (-canvasSize) + margin)
            // Stays at selectedIndex when progress lies past every cumulative sum, as it does
            // after the last stroke.
            var resolvedIndex = selectedIndex

            var accumulated = 0.0
            for (index in normalizedLengths.indices) {
                val length = normalizedLengths[index]
                accumulated += length
                // The 1e-6 margin skips a stroke whose completion value equals progress. With
                // lengths [0.25, 0.5, 0.25] and progress 0.5, the sums 0.25 and then 0.75 are
                // tested, stroke 1 is chosen and factor is (0.5 - 0.25) / 0.5 = 0.5.
                if (accumulated > progress + 1e-6) {
                    val target = glyphs.strokeLengths?.get(index)
                    // factor is the fraction of this stroke already written; multiplying it by
                    // strokeLengths turns it into a distance along the median for drawDottedPath.
                    val factor = (length - (accumulated - progress)) / length
                    if (target != null) {
                        remainingProgress = factor.toFloat() * target
                    }
                    resolvedIndex = index
                    break
                }
            }

            // Clamps an index left at the stroke count after the final stroke, so
            // completedProgress and the drawing loops stay in range.
            if (resolvedIndex >= normalizedLengths.size) {
                resolvedIndex = normalizedLengths.lastIndex
            }

            // Equality holds only when progress was set from completedProgress, as at the end of
            // startAnimation and moveTo; after the last stroke the loop finds no larger sum, and
            // selectedIndex becomes the stroke count.
            selectedIndex = when {
                completedProgress(resolvedIndex) == progress -> resolvedIndex + 1

                else -> resolvedIndex
            }

            when {
                // Near 1 every stroke is drawn complete, near 0 every stroke is drawn pending, and
                // otherwise strokes from resolvedIndex on are drawn pending, earlier ones
                // complete, then the dotted fill over the current one.
                progress > 0.999f -> {
                    for (index in strokes.indices) {
                        drawGlyphPath(canvas, index, strokePaint)
                    }
                    // Only this branch restores here; the other two restore inside
                    // drawMappedLines.
                    canvas.restoreToCount(count)
                }

                progress < 0.001f -> {
                    for (index in strokes.indices) {
                        drawGlyphPath(canvas, index, inactivePaint)
                    }
                    drawActiveGlyph(canvas)
                    drawMappedLines(canvas, count)
                }

                else -> {
                    for (index in resolvedIndex until strokes.size) {
                        drawGlyphPath(canvas, index, inactivePaint)
                    }
                    drawActiveGlyph(canvas)
                    for (index in 0 until resolvedIndex) {
                        drawGlyphPath(canvas, index, strokePaint)
                    }
                    drawDottedPath(canvas, resolvedIndex, remainingProgress, width)
                    drawMappedLines(canvas, count)
                }
            }
        }
    }

    /**
     * Restoring to saveCount drops the glyph transform, so the trail is drawn in view coordinates.
     * Any exception from restoreToCount is caught and ignored.
     */
    private fun drawMappedLines(canvas: Canvas, saveCount: Int) {
        val layerToRestore = canvas.save()

        try {
            canvas.restoreToCount(saveCount)
        } catch (e: Exception) {
        }

        mappedPoints?.forEachIndexed { index, point ->
            if (index - 1 >= 0) {
                // mapPoint undoes mapTouch: a touch at y 100 is stored as 924 and drawn back at
                // 100.
                val start = mapPoint(mappedPoints!!.get(index - 1))
                val end = mapPoint(point)
                canvas.drawLine(start.x, start.y, end.x, end.y, linePaint)
            }
        }
        try {
            canvas.restoreToCount(layerToRestore)
        } catch (e: Exception) {
        }
    }

    /**
     * Draws only while animating. A sweep animator that is missing or stopped gives the whole
     * median of stroke sweepIndex plus an arrowhead; a running one draws length times
     * animatedFraction, so 0.5 of a 300-unit stroke draws 150.
     */
    private fun drawActiveGlyph(canvas: Canvas) {
        if (animating) {
            val animator = sweepAnimator
            val index = sweepIndex
            val length = glyphs.strokeLengths?.get(index) ?: return
            val points = glyphs.medianPoints?.get(index) ?: return

            if (animator == null || !animator.isRunning) {
                drawPartialPath(canvas, index, length)
                if (points.size > 1) {
                    val p1 = points[points.lastIndex - 1]
                    val p2 = points[points.lastIndex]
                    val hook = this.hook
                    hook?.b()
                    hook?.a()
                    // The arrowhead sits on the last median segment, with wings 10 units long and
                    // 10 units to each side.
                    drawArrowHead(
                        canvas,
                        p1.x.toFloat(),
                        p1.y.toFloat(),
                        p2.x.toFloat(),
                        p2.y.toFloat(),
                        10f,
                        10f,
                    )
                }
            } else {
                glyphs.normalizedLengths ?: return
                drawPartialPath(canvas, index, length * animator.animatedFraction)
            }
        }
    }

    private fun drawGlyphPath(canvas: Canvas, index: Int, paint: Paint) {
        glyphs.strokePaths?.let {
            canvas.drawPath(it[index], paint)
        }
    }

    /**
     * Walks the median in unit steps, using medianLengths as the distance at each median point,
     * and collects each step's point moved back half a step. With a median from (10,10) to (20,10)
     * and length 2.5 the points are x 9.5, 10.5, 11.5 and finally 12.
     */
    private fun drawPartialPath(canvas: Canvas, index: Int, length: Float) {
        val path = glyphs.strokePaths?.get(index)
        val points = glyphs.medianPoints?.get(index)
        val offsets = glyphs.offsets?.get(index)
        val lengths = glyphs.medianLengths?.get(index)

        if (path != null && points != null && offsets != null && lengths != null) {
            this.points.clear()
            var previous = mapper.obtain()
            var currentPoint = previous
            var segmentDistance = 0f
            // Walk along the median in unit steps up to the requested length
            while (true) {
                val segment = findSegment(segmentDistance, lengths)
                // Stops once the distance is beyond the second-to-last median point, because no
                // further segment exists.
                if (segment >= points.size - 1) {
                    currentPoint = previous
                    break
                }
                val startPoint = points[segment]
                val nextPoint = points[segment + 1]
                val dx = (nextPoint.x - startPoint.x).toDouble()
                val dy = (nextPoint.y - startPoint.y).toDouble()
                val norm = Math.sqrt(dx * dx + dy * dy)
                val cosine = dx / norm
                val sine = dy / norm
                val ratio = 1.0

                // A point with both coordinates 0 counts as unset, so the first step starts
                // exactly at the segment's first point.
                if (previous.x == 0f && previous.y == 0f) {
                    currentPoint = mapper.obtain(startPoint.x.toFloat(), startPoint.y.toFloat())
                } else {
                    currentPoint = mapper.obtain(
                        (previous.x + ratio * cosine).toFloat(),
                        (previous.y + ratio * sine).toFloat(),
                    )
                }

                // Snaps to the next median point when it is less than one step away, so corners of
                // the median are not cut.
                val remainingX = previous.x - nextPoint.x
                val remainingY = previous.y - nextPoint.y
                if (Math.sqrt((remainingX * remainingX + remainingY * remainingY).toDouble()).toFloat().toDouble() < ratio) {
                    currentPoint.set(nextPoint.x.toFloat(), nextPoint.y.toFloat())
                }

                val stepX = currentPoint.x - startPoint.x
                val stepY = currentPoint.y - startPoint.y
                // Distance along the whole median: the distance reached within this segment plus
                // the cumulative length at its start.
                val reached = Math.sqrt((stepX * stepX + stepY * stepY).toDouble()).toFloat() + lengths[segment]

                if (reached < length) {
                    this.points.add(
                        mapper.obtain(
                            (currentPoint.x - cosine * ratio / 2).toFloat(),
                            (currentPoint.y - sine * ratio / 2).toFloat(),
                        ),
                    )
                    mapper.recycle(previous)
                    previous = currentPoint
                    segmentDistance = reached
                    continue
                }

                // The last point is placed at exactly the requested length by stepping the
                // remaining distance from the previous point.
                val overshoot = (length - segmentDistance).toDouble()
                currentPoint.set(
                    (previous.x + cosine * overshoot).toFloat(),
                    (previous.y + overshoot * sine).toFloat(),
                )
                this.points.add(
                    mapper.obtain(
                        (currentPoint.x - cosine * ratio / 2).toFloat(),
                        (currentPoint.y - sine * ratio / 2).toFloat(),
                    ),
                )
                break
            }

            mapper.recycle(currentPoint)

            this.path.rewind()
            this.points.forEachIndexed { i, pt ->
                if (i == 0) {
                    this.path.moveTo(pt.x, pt.y)
                } else {
                    this.path.lineTo(pt.x, pt.y)
                }
            }

            // The points are already copied into path, so they can go back to the pool before
            // drawing.
            mapper.recycleAll(this.points)
            canvas.drawPath(this.path, fillPaint)
        }
    }

    @RequiresApi(19)
    private fun drawDottedPath(canvas: Canvas, index: Int, length: Float, width: Int) {
        val path = glyphs.strokePaths?.get(index)
        val points = glyphs.medianPoints?.get(index)
        val offsets = glyphs.offsets?.get(index)
        val lengths = glyphs.medianLengths?.get(index)

        if (path != null && points != null && offsets != null && lengths != null) {
            drawLength = 0f
            // Defaults to three times the median of offsets: [4, 2, 8] sorts to [2, 4, 8] and
            // gives 12. When index is in range, entry index is used instead, so index 1 gives 6.
            var cumulative = offsets.medianOf() * 3
            if (index < offsets.size) {
                cumulative = offsets[index] * 3
            }

            this.points.clear()
            var tracked = mapper.obtain()
            // Place circles along the median; they are clipped to the stroke outline below
            while (true) {
                val segment = findSegment(drawLength, lengths)
                if (segment >= points.size - 1) {
                    break
                }
                val startPoint = points[segment]
                val nextPoint = points[segment + 1]
                val dx = (nextPoint.x - startPoint.x).toDouble()
                val dy = (nextPoint.y - startPoint.y).toDouble()
                val norm = Math.sqrt(dx * dx + dy * dy)
                val directionX = dx / norm
                val directionY = dy / norm

                val currentPoint: PointF
                if (tracked.x == 0f && tracked.y == 0f) {
                    currentPoint = mapper.obtain(startPoint.x.toFloat(), startPoint.y.toFloat())
                } else {
                    currentPoint = mapper.obtain(
                        (tracked.x + cumulative * directionX).toFloat(),
                        (tracked.y + cumulative * directionY).toFloat(),
                    )
                }

                val remainingX = tracked.x - nextPoint.x
                val remainingY = tracked.y - nextPoint.y
                val ratio = cumulative.toDouble()
                if (Math.sqrt((remainingX * remainingX + remainingY * remainingY).toDouble()).toFloat().toDouble() < ratio) {
                    currentPoint.set(nextPoint.x.toFloat(), nextPoint.y.toFloat())
                }

                val stepX = currentPoint.x - startPoint.x
                val stepY = currentPoint.y - startPoint.y
                val segmentStart = drawLength
                drawLength = lengths[segment] + Math.sqrt((stepX * stepX + stepY * stepY).toDouble()).toFloat()

                if (drawLength < length) {
                    this.points.add(
                        mapper.obtain(
                            (currentPoint.x - directionX * ratio / 2).toFloat(),
                            (currentPoint.y - directionY * ratio / 2).toFloat(),
                        ),
                    )
                    mapper.recycle(tracked)
                    tracked = currentPoint
                    continue
                }

                val overshoot = (length - segmentStart).toDouble()
                currentPoint.set(
                    (tracked.x + directionX * overshoot).toFloat(),
                    (tracked.y + overshoot * directionY).toFloat(),
                )
                // Clamped so drawLength holds exactly the requested length after the final step.
                drawLength = length
                this.points.add(
                    mapper.obtain(
                        (currentPoint.x - directionX * ratio / 2).toFloat(),
                        (currentPoint.y - directionY * ratio / 2).toFloat(),
                    ),
                )
                tracked = currentPoint
                break
            }

            mapper.recycle(tracked)

            this.path.rewind()
            this.points.forEach {
                this.path.addCircle(it.x, it.y, cumulative.toFloat(), Path.Direction.CW)
            }

            mapper.recycleAll(this.points)
            // Path.op needs API 19, hence the annotation; INTERSECT keeps only circle areas inside
            // the stroke outline.
            this.path.op(path, Path.Op.INTERSECT)
            canvas.drawPath(this.path, activePaint)
        }
    }

    /**
     * Builds two wings from the end point. From (0,0) to (30,40): norm 50, base (24,32),
     * perpendicular offsets 8 and 6, so the wings end at (32,26) and (16,38).
     */
    private fun drawArrowHead(
        canvas: Canvas,
        startX: Float,
        startY: Float,
        endX: Float,
        endY: Float,
        arrowWidth: Float,
        offset: Float,
    ) {
        var previous: PointF

        val dx = endX - startX
        val dy = endY - startY
        val norm = sqrt(dx * dx + dy * dy)
        val ratio = arrowWidth / norm
        previous = PointF(endX - ratio * dx, endY - ratio * dy)
        val offsetX = offset / norm * dy
        val offsetY = offset / norm * dx

        val path = Path()
        path.moveTo(endX, endY)
        path.lineTo(previous.x + offsetX, previous.y - offsetY)
        path.moveTo(endX, endY)
        path.lineTo(previous.x - offsetX, previous.y + offsetY)

        canvas.drawPath(path, crossPaint)
    }

    /**
     * array holds cumulative distances; returns the index before the first entry greater than
     * value. [0, 10, 25] with 12 gives 1, and with 30 gives 2, the last index, which callers read
     * as past the final segment.
     */
    fun findSegment(value: Float, array: Array<Float>) : Int {
        for (index in array.indices) {
            if (array[index] > value) {
                return (index - 1);
            }
        }
        return array.size - 1;
    }

    /**
     * Sorts a copy, so the caller's array order is kept; an even size takes the lower middle
     * ([1,2,3,4] gives 2). The array needs at least one element.
     */
    fun Array<Int>.medianOf(): Int {
        val sorted = this.clone()
        sorted.sort()
        return sorted[(this.size - 1) / 2]
    }

    /**
     * Clears loader and view state before loading from the given context, then notifies the host;
     * the result is whatever the loader reports.
     */
    fun loadCharacter(character: String, context: Context): Boolean {
        glyphs.reset()
        reset()
        val result = glyphs.loadLocal(character, context)
        onChange()
        return result
    }

    /**
     * Same sequence as loadCharacter, but the data is parsed from the given JSON text.
     */
    fun loadSource(source: String): Boolean {
        glyphs.reset()
        reset()
        val result = glyphs.loadJson(source)
        onChange()
        return result
    }

    /**
     * Flips a touch y into glyph space: with the defaults y becomes 924 - y, so 100 becomes 824.
     */
    private fun mapTouch(x: Float, y: Float): PointF {
        return mapper.obtain(x, -(-canvasSize + margin + y))
    }

    private fun mapPoint(point: PointF): PointF {
        return mapper.obtain(point.x, canvasSize - margin - point.y)
    }

    /**
     * Same reset, load and notify sequence, through the loader's load(character, context).
     */
    fun replaceCharacter(character: String, context: Context): Boolean {
        glyphs.reset()
        reset()
        val result = glyphs.load(character, context)
        onChange()
        return result
    }

    /**
     * Same sequence through the single-argument load.
     */
    fun replaceSource(character: String): Boolean {
        glyphs.reset()
        reset()
        val result = glyphs.load(character)
        onChange()
        return result
    }

    fun refreshPoints(points: Collection<PointF>) {
        mapper.recycleAll(points)
    }

    /**
     * Converts glyph coordinates to pixels for a view of side value, matching drawFrame's
     * transform: value 512 with (100, 424) gives (50, 250).
     */
    fun scalePoint(value: Int, x: Float, y: Float): PointF {
        val index = value.toFloat()
        return mapper.obtain(x * index / canvasSize, ((-1 * y) + canvasSize - margin) * index / canvasSize)
    }

    fun toPoint(x: Float, y: Float): PointF {
        return mapper.obtain(x, y)
    }

    fun setOnChange(callback: () -> Unit) {
        onChange = callback
    }

    fun moveToCurrent() {
        moveTo(selectedIndex)
    }

    /**
     * Stroke that startAnimation and moveTo work on; drawFrame, moveTo and reset write it, and
     * outside code can only read it.
     */
    var selectedIndex: Int = 0
        private set

    /**
     * Returns without change for a negative index, once every stroke is done, or while a progress
     * animation runs. Otherwise it sets progress to the start of stroke index and either animates
     * to its completion value or jumps there, calling onStart and onEnd and the listener both
     * times.
     */
    fun moveTo(index: Int, animate: Boolean = true, onStart: (() -> Unit)? = null, onEnd: (() -> Unit)? = null) {
        if (index < 0 || selectedIndex == characterCount) {
            return
        }

        if (progressAnimator?.isRunning == true) {
            return
        }

        selectedIndex = index
        // Lengths [0.25, 0.5, 0.25] with index 1 give 0.249999; index 0 gives -1e-6, which is
        // clamped to 0.
        progress = glyphs.normalizedLengths!!.slice(0..<selectedIndex).sum() - 1e-6
        if (progress < 0) {
            progress = 0.0
        }

        val targetProgress = completedProgress(selectedIndex)
        if (animate) {
            progressAnimator = AnimatorFactory.createAnimator(
                duration,
                from = progress.toFloat(),
                to = targetProgress.toFloat(),
            )
            onStart?.invoke()
            listener?.onStepStart(selectedIndex)

            progressAnimator?.addUpdateListener { animation ->
                progress = (animation.animatedValue as Float).toDouble()
                onChange()
            }

            progressAnimator?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    progressAnimator?.removeAllUpdateListeners()
                    progress = targetProgress
                    onChange()
                    onEnd?.invoke()
                    listener?.onStepEnd(selectedIndex)
                    // Each finished step also ends any sweep, so no sweep is left drawn after the
                    // step.
                    stopSweep()
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        } else {
            onStart?.invoke()
            listener?.onStepStart(selectedIndex)
            progress = targetProgress
            onChange()
            onEnd?.invoke()
            listener?.onStepEnd(selectedIndex)
        }
    }
}
