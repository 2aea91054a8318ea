/*
 * Draws one stroke of a character onto a Canvas in a visual state chosen by a StrokeState. It
 * reads that stroke's outline path, median points, cumulative median lengths and offsets from a
 * HanziLoader, indexed by state. Outline modes fill the path directly. Partial and endpoint modes
 * walk the median in steps of a stroke-width value and put a circle at each step. They fill the
 * union of the circles in an offscreen layer, then erase everything outside the outline. The
 * endpoint mode first projects two screen points onto the median to get lengths, then sweeps
 * between them with arrow shapes taken from a local tangent. The object keeps one scratch point
 * list, a pool, a clip path and debug lists across calls, so two draws must not run at the same
 * time.
 */
package app.hanzi.loader

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.os.Build
import androidx.annotation.RequiresApi
import app.hanzi.StrokeState
import kotlin.math.hypot
import kotlin.math.min
import kotlin.math.sqrt

object HanziStrokeRenderer {

    /**
     * Scratch list of the circle centres for the current walk; it is cleared when a walk starts
     * and its points go back to the pool after drawing.
     */
    private val strokePoints = ArrayList<PointF>()

    /**
     * Supplies the PointF instances the walks create and takes them back through recycle and
     * recycleAll.
     */
    private val pointPool = PointPool()

    /**
     * Reused for every clipped draw and rewound before each use, so circles from an earlier draw
     * never carry over.
     */
    private val clipPath: Path = Path()

    /**
     * When true, the draw methods add marker circles and arrow outlines on top of the stroke.
     */
    var debugMode = false

    /**
     * Shared by every debug marker; drawSweep and drawStrokeWithEnds recolour it, so drawClipped's
     * markers use whatever colour was set last.
     */
    private val debugPaint = Paint().apply {
        color = Color.RED
        alpha = 150
        isAntiAlias = true
    }

    /**
     * In PARTIAL mode the whole outline is painted in errorPaint, and the first progress units of
     * the median are painted over it in strokePaint. ENDPOINTS works the same way, with a sweep
     * between two points in place of a prefix.
     */
    fun drawState(hanziStrokeState: StrokeState, canvas: Canvas): Unit = with(hanziStrokeState) {
        when (status) {
            StrokeState.NORMAL -> drawOutline(loader, canvas, state, strokePaint)
            StrokeState.ERROR -> drawOutline(loader, canvas, state, errorPaint)
            StrokeState.PARTIAL -> {
                drawOutline(loader, canvas, state, errorPaint)
                drawClipped(loader, canvas, state, progress, strokePaint)
            }
            StrokeState.HIGHLIGHT -> drawOutline(loader, canvas, state, highlightPaint)
            StrokeState.ENDPOINTS -> {
                drawOutline(loader, canvas, state, errorPaint)
                drawStrokeWithEnds(loader, canvas, state, startPoint, endPoint, strokePaint)
            }
        }
    }

    /**
     * Draws the full outline of a stroke with the given paint.
     */
    private fun drawOutline(loader: HanziLoader, canvas: Canvas, state: Int, paint: Paint) {
        // Draws nothing when the loader has no paths or has no entry for this state.
        val strokePath: Path = loader.strokePaths?.get(state) ?: return
        canvas.drawPath(strokePath, paint)
    }

    /**
     * Fills the stroke from its start up to a median length of length. A chain of circles is laid
     * along the median and then clipped to the outline.
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    private fun drawClipped(
            loader: HanziLoader,
            canvas: Canvas,
            state: Int,
            length: Float,
            paint: Paint,
    ) {
        val strokePath = loader.strokePaths?.get(state) ?: return
        val medianPoints = loader.medianPoints?.get(state) ?: return
        val offsets = loader.offsets?.get(state) ?: return
        val medianLengths = loader.medianLengths?.get(state) ?: return

        // The stroke-width value is the median of the stroke's offsets, capped at 100. For
        // example, offsets [30, 10, 20, 40] give 20.
        val bias = median(offsets).coerceAtMost(100)

        strokePoints.clear()

        // A point still at (0,0) is treated as not yet placed. The first step therefore starts at
        // the segment's first point rather than stepping from the origin.
        var lastPoint = pointPool.obtain()
        var clampedPoint = lastPoint

        // Cumulative median length that lastPoint has reached; findSegment uses it to choose the
        // segment for the next step.
        var drawnLength = 0f
        while (true) {
            // Get the current segment
            val segmentIndex = findSegment(drawnLength, medianLengths)
            // When findSegment returns the last index, no segment is left to walk. For example,
            // lengths [0, 50, 120] with three points and drawnLength 130 give index 2, and the
            // loop stops.
            if (segmentIndex >= medianPoints.size - 1) {
                break
            }
            val point1 = medianPoints[segmentIndex]
            val point2 = medianPoints[segmentIndex + 1]

            val xDiff = point2.x - point1.x
            val yDiff = point2.y - point1.y
            val vectorLength = sqrt(xDiff.toDouble() * xDiff.toDouble() + yDiff.toDouble() * yDiff.toDouble())
            val xUnitVector = xDiff / vectorLength
            val yUnitVector = yDiff / vectorLength

            // Start at the segment's first point, otherwise step one stroke width along it
            if (lastPoint.x == 0f && lastPoint.y == 0f) {
                clampedPoint = pointPool.obtain(point1.x.toFloat(), point1.y.toFloat())
            } else {
                clampedPoint = pointPool.obtain((lastPoint.x + xUnitVector * bias).toFloat(), (lastPoint.y + yUnitVector * bias).toFloat())
            }
            // Snap to the segment end when it is closer than one stroke width
            val diffX = lastPoint.x - point2.x
            val diffY = lastPoint.y - point2.y
            if (sqrt(diffX * diffX + diffY * diffY) < bias) {
                clampedPoint.x = point2.x.toFloat()
                clampedPoint.y = point2.y.toFloat()
            }

            // The length from the start of the stroke to the new point
            val nextLength = clampedPoint.x - point1.x
            val nextLength2 = clampedPoint.y - point1.y
            val nextLength3: Float = sqrt(nextLength * nextLength + nextLength2 * nextLength2)
            // medianLengths is used as the cumulative length to each median point. For example, a
            // segment starting at 50 with the new point 12 units past its start gives 62.
            val newLength = medianLengths[segmentIndex] + nextLength3

            // When this step would reach the target, the end point is placed exactly length minus
            // drawnLength past lastPoint. For example, lastPoint (100,200), direction (1,0),
            // drawnLength 40 and length 55 give (115,200).
            if (newLength >= length) {
                clampedPoint.set(
                    (lastPoint.x + xUnitVector * (length - drawnLength)).toFloat(),
                    (lastPoint.y + yUnitVector * (length - drawnLength)).toFloat()
                )
                // Each stored centre sits a quarter stroke width behind the walked point, so the
                // circle's front edge stays near the target. With a width of 20 that is 5 units
                // back.
                strokePoints.add(pointPool.obtain((clampedPoint.x - xUnitVector * bias / 4).toFloat(), (clampedPoint.y - yUnitVector * bias / 4).toFloat()))
                break
            }
            strokePoints.add(pointPool.obtain((clampedPoint.x - xUnitVector * bias / 4).toFloat(), (clampedPoint.y - yUnitVector * bias / 4).toFloat()))

            // lastPoint is no longer needed once clampedPoint takes its place as the base for the
            // next step.
            pointPool.recycle(lastPoint)
            lastPoint = clampedPoint
            drawnLength = newLength
        }
        pointPool.recycle(clampedPoint)

        // Draw the path
        clipPath.rewind()
        strokePath.computeBounds(RectF(), true)
        // The offscreen layer confines the CLEAR pass below to the circles drawn here. Pixels
        // already on the canvas survive, and restore composites the layer back.
        canvas.saveLayer(null, null)

        // Draw the circles that make up the stroke animation
        val endCircle = strokePoints.last()
        for (point in strokePoints) {
            clipPath.addCircle(point.x, point.y,
                clampedDistance(endCircle, point, bias.toFloat()),
                Path.Direction.CW)
        }
        canvas.drawPath(clipPath, paint)

        // Clear everything outside the stroke outline
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        strokePath.fillType = Path.FillType.INVERSE_WINDING
        canvas.drawPath(strokePath, paint)

        // Reset drawing info
        strokePath.fillType = Path.FillType.WINDING
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.ADD)

        // The markers are drawn inside the layer after the CLEAR pass, so they are not clipped to
        // the outline.
        if (debugMode) {
            for (point in strokePoints) {
                canvas.drawCircle(point.x, point.y, 10f, debugPaint)
            }
            canvas.drawCircle(endCircle.x, endCircle.y, 20f, debugPaint)
        }

        canvas.restore()

        // Hands every stored centre back to the pool once drawing is done.
        pointPool.recycleAll(strokePoints)
    }


    /**
     * Distance to the nearer endpoint plus [distance], but not more than three times [distance]
     */
    fun clampedMinDistance(endpoint1: PointF, endpoint2: PointF, point: PointF, distance: Float): Float {
        val dist1 = distance(endpoint1, point)
        val dist2 = distance(endpoint2, point)
        return (min(dist1, dist2) + distance).coerceAtMost(3 * distance)
    }

    /**
     * Distance between the points plus [distance], but not more than three times [distance]
     */
    fun clampedDistance(endpoint1: PointF, endpoint2: PointF, distance: Float): Float {
        val dist1 = distance(endpoint1, endpoint2)
        return (dist1 + distance).coerceAtMost(3 * distance)
    }

    fun distance(point1: PointF, point2: PointF): Float {
        // The difference is computed in double and converted back to float.
        return hypot((point1.x - point2.x).toDouble(), (point1.y - point2.y).toDouble()).toFloat()
    }

    /**
     * Finds which segment of a stroke will be drawn next, based on the distance that has already
     * been drawn
     */
    fun findSegment(distanceToSegment: Float, lengths: Array<Float>): Int {
        for (i in lengths.indices) {
            if (lengths[i] > distanceToSegment) {
                return (i - 1).coerceAtLeast(0)
            }
        }
        return lengths.size - 1
    }

    fun median(values: Array<Int>): Int {
        // Sorting a copy leaves the caller's offsets in their original order.
        val sortedVals = values.clone()
        sortedVals.sort()
        // For an even count this takes the lower middle value; four values use index 1. An empty
        // array has no index 0 and throws.
        val index = (values.size - 1) / 2
        return sortedVals[index]
    }

    /**
     * Draws a specified portion of a stroke
     * [withArrow] adds arrows to the endpoints of the sweep
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    private fun drawSweep(
            loader: HanziLoader,
            canvas: Canvas,
            state: Int,
            startDistance: Float,
            endDistance: Float,
            paint: Paint,
            withArrow: Boolean,
            startPoint: PointF,
            endPoint: PointF,
    ) {
        val strokePath = loader.strokePaths?.get(state) ?: return
        val medianPoints = loader.medianPoints?.get(state) ?: return
        val offsets = loader.offsets?.get(state) ?: return
        val medianLengths = loader.medianLengths?.get(state) ?: return


        val bias = median(offsets).coerceAtMost(100)

        strokePoints.clear()

        var lastPoint = pointPool.obtain()
        var clampedPoint = lastPoint
        // Starting from startDistance makes findSegment begin at the segment that contains the
        // sweep's start, not at the stroke's first segment.
        var drawnLength = startDistance
        while (true) {
            // Get the current segment
            val segmentIndex = findSegment(drawnLength, medianLengths)
            if (segmentIndex >= medianPoints.size - 1) {
                break
            }
            val point1 = medianPoints[segmentIndex]
            val point2 = medianPoints[segmentIndex + 1]

            val xDiff = point2.x - point1.x
            val yDiff = point2.y - point1.y
            val vectorLength = sqrt(xDiff.toDouble() * xDiff.toDouble() + yDiff.toDouble() * yDiff.toDouble())
            val xUnitVector = xDiff / vectorLength
            val yUnitVector = yDiff / vectorLength


            // Start at the segment's first point, otherwise step one stroke width along it
            if (lastPoint.x == 0f && lastPoint.y == 0f) {
                clampedPoint = pointPool.obtain(point1.x.toFloat(), point1.y.toFloat())
            } else {
                clampedPoint = pointPool.obtain((lastPoint.x + xUnitVector * bias).toFloat(), (lastPoint.y + yUnitVector * bias).toFloat())
            }
            // Snap to the segment end when it is closer than one stroke width
            val diffX = lastPoint.x - point2.x
            val diffY = lastPoint.y - point2.y
            if (sqrt(diffX * diffX + diffY * diffY) < bias) {
                clampedPoint.set(
                    point2.x.toFloat(),
                    point2.y.toFloat()
                )
            }

            // The length from the start of the stroke to the new point
            val diffX2 = (clampedPoint.x - point1.x)
            val diffY2 = (clampedPoint.y - point1.y)
            val nextLength = medianLengths[segmentIndex] + sqrt(diffX2 * diffX2 + diffY2 * diffY2)

            if (nextLength >= endDistance) {
                clampedPoint.set(
                    (lastPoint.x + xUnitVector * (endDistance - drawnLength)).toFloat(),
                    (lastPoint.y + yUnitVector * (endDistance - drawnLength)).toFloat()
                )
                strokePoints.add(pointPool.obtain((clampedPoint.x - xUnitVector * bias / 4).toFloat(), (clampedPoint.y - yUnitVector * bias / 4).toFloat()))
                break
            }
            // Steps that end before startDistance move the walk forward but store no circle.
            if (nextLength > startDistance) {
                if (drawnLength > startDistance) {
                    strokePoints.add(pointPool.obtain((clampedPoint.x - xUnitVector * bias / 4).toFloat(), (clampedPoint.y - yUnitVector * bias / 4).toFloat()))
                } else {
                    // On the first step past startDistance the point moves back by nextLength -
                    // startDistance. Its stored copy is offset a quarter width forward, whereas
                    // every other stored copy is offset backward.
                    clampedPoint.set(
                        (clampedPoint.x - xUnitVector * (nextLength - startDistance)).toFloat(),
                        (clampedPoint.y - yUnitVector * (nextLength - startDistance)).toFloat()
                    )
                    strokePoints.add(pointPool.obtain((clampedPoint.x + xUnitVector * bias / 4).toFloat(), (clampedPoint.y + yUnitVector * bias / 4).toFloat()))
                }
            }
            // After the first step past the start, the walk counts from startDistance exactly,
            // because the point was just moved back onto it.
            drawnLength = if (nextLength > startDistance && drawnLength <= startDistance) startDistance else nextLength

            pointPool.recycle(lastPoint)
            lastPoint = clampedPoint
        }
        pointPool.recycle(clampedPoint)


        var startArrow2: Path? = null
        var startArrow1: Path? = null
        var endArrow2: Path? = null
        var endArrow1: Path? = null
        // The strut pieces point along the tangent at the start and against it at the end. Each
        // partner piece uses the opposite direction, so the filled and erased parts share a back
        // edge.
        if (withArrow) {
            // Compute arrow tangent vectors
            val tanPoint1: Point? = tangentVector(loader, state, startPoint)
            val tanPoint2: Point? = tangentVector(loader, state, endPoint)
            if (tanPoint1 != null) {
                startArrow1 = buildArrowPath(startPoint, tanPoint1, bias * 3, true)
                startArrow2 = buildArrowPath(startPoint, Point(-tanPoint1.x, -tanPoint1.y), bias * 3, false)
            }
            if (tanPoint2 != null) {
                val tanPointN = Point(-tanPoint2.x, -tanPoint2.y)
                endArrow1 = buildArrowPath(endPoint, tanPointN, bias * 3, true)
                endArrow2 = buildArrowPath(endPoint, tanPoint2, bias * 3, false)
            }
        }

        // With fewer than two centres, nothing is drawn and no layer is opened, even though the
        // arrows were already built.
        if (strokePoints.size < 2) {
            return
        }

        clipPath.rewind()
        strokePath.computeBounds(RectF(), true)
        canvas.saveLayer(null, null)

        // Draw the circles that make up the stroke animation
        val startCircle = strokePoints.first()
        val endCircle = strokePoints.last()
        for (point in strokePoints) {
            clipPath.addCircle(
                point.x, point.y, clampedMinDistance(startCircle, endCircle, point, bias.toFloat()),
                Path.Direction.CW
            )
        }
        // The strut pieces join the circle path, so they are filled with the stroke and then
        // clipped to the outline like the circles.
        if (withArrow) {
            if (startArrow1 != null) clipPath.addPath(startArrow1)
            if (endArrow1 != null) clipPath.addPath(endArrow1)
        }
        canvas.drawPath(clipPath, paint)

        // Clear everything outside the stroke outline
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        strokePath.fillType = Path.FillType.INVERSE_WINDING
        canvas.drawPath(strokePath, paint)

        // The paint is still in CLEAR mode here, so these pieces cut their shape out of the filled
        // sweep.
        if (withArrow) {
            if (startArrow2 != null) canvas.drawPath(startArrow2, paint)
            if (endArrow2 != null) canvas.drawPath(endArrow2, paint)
        }

        // Reset drawing info
        strokePath.fillType = Path.FillType.WINDING
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.ADD)

        if (debugMode) {
            this.debugPaint.color = Color.RED
            this.debugPaint.alpha = 100
            for (point in strokePoints) {
                canvas.drawCircle(point.x, point.y, 10f, this.debugPaint)
            }
            canvas.drawCircle(endCircle.x, endCircle.y, 20f, this.debugPaint)

            if (withArrow) {
                this.debugPaint.color = Color.MAGENTA
                this.debugPaint.alpha = 100
                canvas.drawPath(startArrow1!!, this.debugPaint)
                canvas.drawPath(endArrow1!!, this.debugPaint)

                this.debugPaint.color = Color.LTGRAY
                this.debugPaint.alpha = 100
                canvas.drawPath(startArrow2!!, this.debugPaint)
                canvas.drawPath(endArrow2!!, this.debugPaint)
            }
        }
        canvas.restore()

        pointPool.recycleAll(strokePoints)
    }

    /**
     * These lists are filled by projectOntoStroke only in debug mode. drawStrokeWithEnds clears
     * them and then draws them after the sweep.
     */
    private val debugCenters = ArrayList<PointF>()
    private val debugEndpoints = ArrayList<PointF>()

    /**
     * Draws the part of the stroke between the projections of [startPoint] and [endPoint], with arrows at both ends
     */
    private fun drawStrokeWithEnds(
            loader: HanziLoader,
            canvas: Canvas,
            state: Int,
            startPoint: PointF,
            endPoint: PointF,
            paint: Paint,
    ) {
        debugCenters.clear()
        debugEndpoints.clear()
        // The two lengths are median distances where the projections of the points fall; drawSweep
        // fills the stretch between them.
        val startLength = projectOntoStroke(loader, state, canvas, startPoint)
        val endLength = projectOntoStroke(loader, state, canvas, endPoint)

        drawSweep(loader, canvas, state, startLength, endLength, paint, true, startPoint, endPoint)

        if (debugMode){
            debugPaint.color = Color.BLUE
            debugPaint.alpha = 100
            canvas.drawCircle(endPoint.x, endPoint.y, 20f, debugPaint)
            canvas.drawCircle(startPoint.x, startPoint.y, 20f, debugPaint)

            debugPaint.color = Color.GREEN
            debugPaint.alpha = 100
            for (point: PointF in debugCenters) {
                canvas.drawCircle(point.x, point.y, 10f, debugPaint)
            }

            debugPaint.color = Color.YELLOW
            debugPaint.alpha = 100
            for (point: PointF in debugEndpoints) {
                canvas.drawCircle(point.x, point.y, 10f, debugPaint)
            }
        }
    }

    /**
     * Returns the vector tangent to a certain spot in the stroke
     */
    private fun tangentVector(loader: HanziLoader, state: Int, point: PointF): Point? {
        val medianPoints = loader.medianPoints?.get(state) ?: return null
        val medianLengths = loader.medianLengths?.get(state) ?: return null

        var closestIndex = 0
        var currentIndex = 0
        // A median point 100000 or more away never wins, and then index 0 is used.
        var lowestDist = 100000f
        for (p in medianPoints) {
            val dist = distance(PointF(p.x.toFloat(), p.y.toFloat()), point)
            if (dist < lowestDist) {
                lowestDist = dist
                closestIndex = currentIndex
            }
            currentIndex++
        }

        var backPoint = if (closestIndex > 0) Point(medianPoints[closestIndex - 1]) else null
        var frontPoint = if (closestIndex < medianPoints.size - 1) Point(medianPoints[closestIndex + 1]) else null

        if (backPoint == null) backPoint = Point(point.x.toInt(), point.y.toInt())
        if (frontPoint == null) frontPoint = Point(point.x.toInt(), point.y.toInt())

        // Second and third neighbours are added only when both sides have them, so the sums ahead
        // and behind always have the same number of terms.
        if (closestIndex > 1 && closestIndex < medianPoints.size - 2) {
            backPoint.x += medianPoints[closestIndex - 2].x
            backPoint.y += medianPoints[closestIndex - 2].y
            frontPoint.x += medianPoints[closestIndex + 2].x
            frontPoint.y += medianPoints[closestIndex + 2].y
        }
        if (closestIndex > 2 && closestIndex < medianPoints.size - 3) {
            backPoint.x += medianPoints[closestIndex - 3].x
            backPoint.y += medianPoints[closestIndex - 3].y
            frontPoint.x += medianPoints[closestIndex + 3].x
            frontPoint.y += medianPoints[closestIndex + 3].y
        }

        return Point(frontPoint.x - backPoint.x, frontPoint.y - backPoint.y)
    }

    /**
     * Creates a path for an arrow piece at [tip], oriented along [vector]
     */
    private fun buildArrowPath(tip: PointF, vector: Point, length: Int, strut: Boolean): Path {
        val arrowHalfWidth = 20f
        val arrowPath = Path()

        val vecX = vector.x
        val vecY = vector.y
        val vecLength = sqrt(vecX.toDouble() * vecX.toDouble() + vecY.toDouble() * vecY.toDouble())
        // The vector is scaled to exactly length, so the integer tangent's magnitude has no effect
        // on the size.
        val unitX = (vecX / vecLength * length).toFloat()
        val unitY = (vecY / vecLength * length).toFloat()

        val backX: Float
        val backY: Float
        if (strut) {
            // unitX times 20 divided by length is a 20-unit step along the vector, whatever the
            // length.
            backX = tip.x - unitX * arrowHalfWidth/length
            backY = tip.y - unitY * arrowHalfWidth/length
        } else {
            backX = tip.x + unitX * arrowHalfWidth/length
            backY = tip.y + unitY * arrowHalfWidth/length
        }

        arrowPath.moveTo(backX, backY)
        arrowPath.lineTo(backX + unitY, backY - unitX)
        arrowPath.lineTo(backX + unitY + unitX, backY - unitX + unitY)
        arrowPath.lineTo(backX - unitY + unitX, backY + unitX + unitY)
        arrowPath.lineTo(backX - unitY, backY + unitX)
        arrowPath.close()

        return arrowPath
    }

    /** Projects a point next to the stroke onto its median and returns the length down the stroke */
    private fun projectOntoStroke(loader: HanziLoader, state: Int, canvas: Canvas, point: PointF): Float {
        val medianPoints = loader.medianPoints?.get(state) ?: return 0f
        val medianLengths = loader.medianLengths?.get(state) ?: return 0f

        // get nearest
        var closestLength = 0f
        var lowestDist = 100000f
        var currentIndex = 0
        var closestIndex = 0
        for (p in medianPoints) {
            val dist = distance(PointF(p.x.toFloat(), p.y.toFloat()), point)
            if (dist < lowestDist) {
                lowestDist = dist
                closestIndex = currentIndex
            }
            currentIndex++
        }
        // With fewer than two median points no projection is done and 0 is returned.
        if (medianPoints.size > 1) {
            // The last point starts no segment, so its own cumulative length is returned.
            if (closestIndex == medianPoints.size - 1) return medianLengths[medianPoints.size-1]

            // The segment starting at the nearest median point
            val segBackPoint = medianPoints[closestIndex]
            val segFrontPoint = medianPoints[closestIndex + 1]

            val x1 = segBackPoint.x.toFloat()
            val y1 = segBackPoint.y.toFloat()
            val x2 = segFrontPoint.x.toFloat()
            val y2 = segFrontPoint.y.toFloat()

            // Fix division by 0 and 0 slope
            val x2nz = if (x2 == x1) x2 + 1 else x2
            var slope = (y2 - y1) / (x2nz - x1)
            slope = if (slope == 0f) 0.01f else slope

            // Calculate the intersection between the segment's line and the perpendicular line from the point
            val intersectX = (point.y - y1 + point.x / slope + slope * x1) / (1 / slope + slope)
            val intersectY = slope * (intersectX - x1) + y1
            val intersectPoint = PointF(intersectX, intersectY)

            // Check if the intersection is off the end of the segment, and determine the length from there
            val backDist2 = (x1 - x2nz) * (x1 - x2nz) + (y1 - y2) * (y1 - y2)
            val frontDist2 = (point.x - x2nz) * (point.x - x2nz) + (point.y - y2) * (point.y - y2)
            val backDist1 = (point.x - x1) * (point.x - x1) + (point.y - y1) * (point.y - y1)
            // If the squared distances show an obtuse angle at either end, the foot lies off the
            // segment. In that case the distance from the back point is subtracted instead of
            // added.
            val distMult = if (frontDist2 > (backDist2 + backDist1) || backDist1 > (backDist2 + frontDist2)) -1f else 1f
            closestLength = distMult * distance(
                intersectPoint,
                PointF(segBackPoint.x.toFloat(), segBackPoint.y.toFloat())
            )

            // Add the length of the full segments as well
            closestLength += medianLengths[closestIndex]

            // Show various debug artifacts
            if (debugMode){
                debugCenters.add(intersectPoint)
                debugEndpoints.add(PointF(x1, y1))
                debugEndpoints.add(PointF(x2nz, y2))
            }
        }
        return closestLength
    }
}
