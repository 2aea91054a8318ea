/*
 * Keeps the ordered operation list for one doodle board and connects it to local touch input and
 * to actions received from elsewhere. Touch events become down, move and up messages, or eraser
 * trace and hide messages, which are queued on the bridge's handler. Received actions go from
 * onReceived through enqueueActions onto an executor, then into applyReceivedActions. That step
 * either appends shapes and draws them at once, or inserts control operations and runs a full
 * redraw through handleCtrlOp, which recomputes clear, undo, redo, erase and scale state. The
 * list, operationMap and receivedSeqList are changed only while holding the list's own monitor,
 * and incoming batches are staged under pendingLock.
 */
package doodle.draw

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import app.doodle.bridge.DrawBridge
import app.board.AppHolder.DoodleEnv
import app.doodle.action.ArrowAction
import app.doodle.action.BaseAction
import app.doodle.action.CircleAction
import app.doodle.action.DashLineAction
import app.doodle.action.DisplayAction
import app.doodle.action.EllipseAction
import app.doodle.action.EraserTraceAction
import app.doodle.action.StrokeAction
import app.doodle.action.RectangleAction
import app.doodle.action.RedoAction
import app.doodle.action.ScaleAction
import app.doodle.action.SegmentAction
import app.doodle.action.TextAction
import app.doodle.action.TriangleAction
import app.doodle.action.UndoAction
import app.board.message.DownMessage
import app.board.message.EraserTraceMessage
import app.board.message.HideMessage
import app.board.message.MoveMessage
import app.board.message.UpMessage
import app.board.operation.BaseOperation
import app.board.operation.CleanOperation
import app.board.operation.DrawOperation
import app.board.operation.EraseOperation
import app.board.operation.OperationType
import app.board.operation.PathDrawOperation
import app.board.operation.RedoOperation
import app.board.operation.ScaleOperation
import app.board.operation.ShapeDrawOperation
import app.board.operation.UndoOperation
import app.board.text.BaseShape
import app.board.text.CircleShape
import app.board.text.DashedLineShape
import app.board.text.EraserStroke
import app.board.text.FreehandShape
import app.board.text.LineGroupShape
import app.board.text.MultiLineShape
import app.board.text.OvalStroke
import app.board.text.PolylineShape
import app.board.text.ShapeBriefInfo
import app.board.text.StrokeDrawer
import app.board.text.TextShape
import app.board.text.TriangleShape
import app.board.convert.DensityUtils
import app.board.convert.DoodleExecutor
import app.board.convert.PointTracker
import app.board.convert.WeakLoggerDelegate
import com.edu.classroom.doodle.view.DoodleView
import edu.drariza.board.ActionType
import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.JvmOverloads

/**
 * Handler for one board. Comparing doodleId with drawBridge.getBoardId() decides whether work
 * touches the canvas: redraws, canvas clears and immediate drawing of new shapes happen only when
 * this handler's board is the bridge's current board.
 */
class DoodleHandler(
    private val doodleId: String,
    private val attachId: String,
    private val drawBridge: DrawBridge
) {

    /**
     * 画面操作队列(有序可回退)
     * */
    private val operations: MutableList<BaseOperation> =
        Collections.synchronizedList<BaseOperation>(LinkedList())
    /**
     * Maps each operation's getPath() key to its operation. Undo, redo, erase and scale operations
     * find their targets here through the ShapeBriefInfo values they carry, so every add to
     * operations in this class also puts an entry here, under the same lock.
     */
    private val operationMap: MutableMap<ShapeBriefInfo, BaseOperation> = HashMap()
    /**
     * Action timestamps already taken in. addOperation and addDrawOperation return early for a
     * timestamp found here, so a re-delivered control action or shape is not added twice. Stroke
     * and eraser actions do not use it, because they merge into an existing operation instead.
     */
    val receivedSeqList: HashSet<Long> by lazy { HashSet<Long>() }
    /**
     * Highest elapsed value seen per owner. Only the first action of each received batch is
     * checked against it.
     */
    private val operatorTimestamps: MutableMap<String, Long> = HashMap()
    private val pointFilter: PointTracker
    /**
     * -1 means not yet set. getDrawTime fills it lazily, and onActionDown refreshes it, so the
     * move and up messages that follow carry the down's value.
     */
    private var lastDrawTime: Long = -1
    /**
     * -1 means not yet set. sendStartEvent refreshes it, and point and end trace messages reuse it
     * until the next start.
     */
    private var lastTouchTime: Long = -1
    /**
     * Threshold used by onReceived's delayed path: a sequence below it goes to the handler, and
     * one at or above it goes to the bridge. resetMoveCutoff puts it back to -1, at which point
     * every action with a sequence of 0 or more counts as not cut.
     */
    private var moveCutoff: Long = -1
    /**
     * Actions waiting for the executor task started by enqueueActions. Always read and written
     * while holding pendingLock.
     */
    private val pendingActions: MutableList<BaseAction> = ArrayList<BaseAction>()
    /**
     * Zero-length array used only as a monitor for pendingActions.
     */
    private val pendingLock: ByteArray = ByteArray(0)
    /**
     * elapsedRealtime of the last full refresh in applyReceivedActions, or -1 before the first
     * one. It spaces full redraws at least 200 ms apart.
     */
    private var lastRefreshTime: Long = -1
    /**
     * Undo operations that a redo could still reverse. handleCtrlOp rebuilds it on every pass.
     */
    private val redoList: MutableList<UndoOperation> = ArrayList<UndoOperation>()

    /**
     * Volatile because markDirty can set it on an executor thread, and flushToView reads and
     * clears it.
     */
    @Volatile
    private var dirty = false
    /**
     * Number of received batches whose first action had an elapsed value below the highest value
     * already recorded for that owner.
     */
    private var staleCount = 0
    /**
     * Previous eraser point in the scaled 0..10000 coordinates. sendPointEvent hit-tests the
     * segment from this point to the new one.
     */
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Application context, used only to convert dp values to pixels.
     */
    private val appContext: Context =
        DoodleEnv.getInstance().getContext().applicationContext


    /**
     * The movement threshold passed here is the square of 4 dp in pixels. For example, 4 dp is 8
     * px on a 2x screen, which gives 64.
     */
    init {
        pointFilter = PointTracker()
        WeakLoggerDelegate.instance.log("doodle_doodleHandler", "DoodleHandler init, doodleId=$doodleId")
        pointFilter.raiseThreshold(
            Math.pow(
                DensityUtils.dpToPx(appContext, 4f).toDouble(),
                2.0
            ).toFloat()
        )
    }

    /**
     * Passes the new view size to every draw operation's shape. In bitmap mode only shapes
     * reporting isDrawable are updated. A redraw is started only when the caller asks for one.
     */
    fun applyShapeOffset(w: Int, h:Int, doRedraw: Boolean) {
        if (drawBridge.getConfig().isBitmapMode()) {
            synchronized(operations) {
                for (operation in operations) {
                    if (operation is DrawOperation<*>) {
                        if ((operation.target).isDrawable()) {
                            operation.getTarget().onSizeChanged(w, h)
                        }
                    }
                }
            }
        } else {
            synchronized(operations) {
                for (operation in operations) {
                    if (operation is DrawOperation<*>) {
                        operation.getTarget().onSizeChanged(w, h)
                    }
                }
            }
        }
        if (doRedraw) {
            redrawAsync()
        }
    }

    /**
     * Resets the stored board state under the list lock. Owner timestamps, staleCount, redoList
     * and the canvas are left as they are, so callers clear or dirty the canvas themselves, as
     * enqueueActions does.
     */
    fun clearAll() {
        synchronized(operations) {
            operations.clear()
            operationMap.clear()
            receivedSeqList.clear()
            resetMoveCutoff()
        }
    }

    /**
     * Queues an eraser trace message of kind 2, which onActionUp sends in scaled mode. It reuses
     * the touch time set by the matching start message.
     */
    fun sendStrokeEvent(x: Float, y: Float, time: Long) {
        val eraserTraceMessage =
            EraserTraceMessage(2, getTouchTime(), doodleId, attachId, time, x, y)
        drawBridge.getHandler().addTraceAction(eraserTraceMessage)
    }

    /**
     * Full recompute and repaint, done only for the current board. handleCtrlOp runs first, so the
     * operation states it rebuilds are in place before shapes are filtered and drawn. In bitmap
     * mode the back canvas is cleared, the drawable shapes are drawn in list order and the buffers
     * are swapped. Otherwise the view gets a fresh copy of the list on the next flushToView.
     */
    fun redrawCurrentPage() {
        if (drawBridge.getBoardId() != doodleId) {
            return
        }
        synchronized(operations) { handleCtrlOp() }
        if (drawBridge.getConfig().isBitmapMode()) {
            val backCanvas = drawBridge.getDoodleView().getBackCanvas()
            if (backCanvas != null) {
                val start = SystemClock.uptimeMillis()
                backCanvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                synchronized(operations) {
                    var ops: MutableList<DrawOperation<*>> = ArrayList()
                    for (operation in operations) {
                        if (operation is DrawOperation<*>) {
                            val shape: BaseShape = (operation).getTarget()
                            if (shape.isDrawable()) {
                                ops.add(operation)
                            }
                        }
                    }
                    // Drawing stays inside the list lock so no operation is added or reordered
                    // while shapes are painted.
                    drawOperations(backCanvas, ops)
                }
                // Swapping only after every shape is drawn means the view never shows a half-built
                // frame.
                drawBridge.getDoodleView().swapBuffers()
                WeakLoggerDelegate.instance.log("doodle_doodleHandler", "drawCurrentPage: reDraw cost " + (SystemClock.uptimeMillis() - start))
            }
        } else {
            markDirty()
        }
    }

    fun getTouchTime(): Long {
        if (lastTouchTime < 0) {
            updateTouchTime()
        }
        return lastTouchTime
    }

    fun getDrawTime(): Long {
        if (lastDrawTime < 0) {
            updateDrawTime()
        }
        return lastDrawTime
    }

    /**
     * Every timestamp in this class comes from the logger's timestamp source, not the system
     * clock, so message times stay on one time base.
     */
    fun currentTimeMillis(): Long {
        return WeakLoggerDelegate.instance.getTimestamp()
    }

    fun getDoodleId(): String {
        return doodleId
    }

    fun updateTouchTime(): Long {
        lastTouchTime = currentTimeMillis()
        return lastTouchTime
    }

    fun getCurrentTime(): Long {
        return currentTimeMillis()
    }

    fun updateDrawTime(): Long {
        lastDrawTime = currentTimeMillis()
        return lastDrawTime
    }

    /**
     * Returns the live synchronized list, not a copy. Code that iterates it must hold its monitor,
     * as sendPointEvent does.
     */
    fun getOperations(): List<BaseOperation> {
        return operations
    }

    fun getStaleCount(): Int {
        return staleCount
    }

    fun getLastX(): Float {
        return lastX
    }

    fun getLastY(): Float {
        return lastY
    }

    /**
     * Rebuilds the effective state of every operation and reports undo and redo availability to
     * the bridge. Every caller in this class holds the operations lock, which the direct get, sort
     * and iteration calls below depend on. It first waits until the view stops drawing its own
     * strokes, and marks the view as handling a control operation for the whole pass.
     */
    private fun handleCtrlOp() {
        val view: DoodleView = drawBridge.getDoodleView()
        if (view.isSelfDrawing()) {
            // wait needs the monitor held. The 2 ms timeout makes the loop recheck isSelfDrawing
            // even if nothing calls notify.
            synchronized(view.getDrawLock()) {
                while (view.isSelfDrawing()) {
                    try {
                        (view.getDrawLock() as Object).wait(2)
                    } catch (ignored: InterruptedException) {
                    }
                }
            }
        }
        view.setHandlingCtrlOp(true)
        // Sorts in place using BaseOperation's own ordering. The backward walk below relies on
        // this order.
        operations.sort()
        val start: Long = SystemClock.elapsedRealtime()
        // Every pass starts from reset operations, because the loop below only ever sets flags to
        // true and never clears them.
        for (op in operations) {
            op.reset()
        }
        var cleanTime = -1L
        val size: Int = operations.size
        // Walks from the last element to the first. A redo late in the list therefore marks its
        // undo selected before that undo is visited, and the undo then skips selecting its own
        // targets.
        for (i in 0 until size) {
            val op: BaseOperation = operations.get(size - i - 1)
            val type: OperationType = op.getType()
            // cleanTime becomes the highest sequence among unselected clean operations met so far
            // in the walk. For example, with a clean at 50, a stroke at 40 is finished and a
            // stroke at 60 is not.
            if (type == OperationType.CLEAN && !op.isSelected() && op.getSequence() > cleanTime) {
                cleanTime = op.getSequence()
            }
            if (op.getSequence() < cleanTime) {
                // In simple mode, or for any operation that is not a freehand path, a clear
                // finishes the operation outright. A path operation in full mode is finished only
                // if its shape reports being clipped.
                if (DoodleEnv.getInstance().isSimpleMode() || op !is PathDrawOperation) {
                    op.setFinished(true)
                } else {
                    val style = op.getTarget()
                    if (style != null && style.isClipped()) {
                        op.setFinished(true)
                    }
                }
            }
            // An active undo selects each operation it names, looked up through operationMap.
            // Names with no entry are skipped.
            if (type == OperationType.UNDO) {
                val undo: UndoOperation = op as UndoOperation
                if (!undo.isSelected()) {
                    for (point in undo.getPoints()) {
                        operationMap.get(point)?.setSelected(true)
                    }
                }
            } else if (type == OperationType.REDO) {
                val redo = (op as RedoOperation?) ?: continue
                val points = redo?.getPoints() ?: continue
                for (point in points) {
                    val tmp: BaseOperation? = operationMap.get(point)
                    if (tmp != null) {
                        if (tmp?.getType() == OperationType.UNDO) {
                            tmp.setSelected(true)
                        }
                    }
                }
            } else if (type == OperationType.ERASE && !op.isSelected()) {
                val eraseOp: EraseOperation = op as EraseOperation
                val shape: DisplayAction? = eraseOp.getShape()
                if (shape != null) {
                    for (info in shape.getShapes()) {
                        val tmp: BaseOperation? = operationMap.get(info)
                        if (tmp != null) {
                            if (tmp is DrawOperation<*>) {
                                tmp.setLineWidth(shape.getDisplay())
                            }
                        }
                    }
                }
            } else if (type == OperationType.SCALE && !op.isSelected()) {
                val scaleOperation: ScaleOperation = op as ScaleOperation
                val transforms: List<ScaleAction.ScaleItem>? = scaleOperation.getTransforms()
                if (transforms != null) {
                    for (transform in transforms) {
                        val operation: BaseOperation? = operationMap.get(transform.shape)
                        if (operation != null && operation is DrawOperation<*>) {
                            val o1: DrawOperation<*> = operation
                            if (!o1.getTarget().hasParent()) {
                                val shape: BaseShape? = createShape(transform.target, true)
                                if (shape != null) {
                                    shape.setOperation(o1)
                                    o1.getTarget().setParent(shape)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Undo is offered if any operation is unselected, is not an undo or redo, and is not a
        // draw operation whose stored value is 3.
        var hasDraw = false
        for (op in operations) {
            if (op.isSelected()) {
                continue
            }
            val type: OperationType = op.getType()
            if (type == OperationType.REDO || type == OperationType.UNDO) {
                continue
            }
            if (op is DrawOperation<*>) {
                if (op.getLineWidth() == 3) {
                    continue
                }
            }
            hasDraw = true
            break
        }
        drawBridge.onAction(ActionType.ActionType_Undo, hasDraw)
        // Collects unselected undos from the end of the list, skips redos, and stops at the first
        // operation of any other type. For example, the list [draw A, draw B, undo B] gives [undo
        // B], but appending draw C gives an empty list.
        redoList.clear()
        for (i in 0 until operations.size) {
            val op: BaseOperation = operations.get(operations.size - 1 - i)
            if (op.getType() == OperationType.UNDO) {
                val undo: UndoOperation = op as UndoOperation
                if (!undo.isSelected()) {
                    redoList.add(undo)
                }
            } else if (op.getType() != OperationType.REDO) {
                break
            }
        }
        drawBridge.onAction(ActionType.ActionType_Redo, redoList.size > 0)
        view.setHandlingCtrlOp(false)
        val cost: Long = SystemClock.elapsedRealtime() - start
        WeakLoggerDelegate.instance.log("doodle_doodleHandler", "handleCtrlOp: cost $cost")
    }

    /**
     * Same as flushToView.
     */
    fun flushDirtyShapes() {
        flushToView()
    }

    /**
     * Stages received actions and applies them on the executor. onReceived passes its doChange
     * flag here as loadingHistory. An empty batch clears everything, canvas included, only when
     * loadingHistory is set, and otherwise does nothing.
     */
    fun enqueueActions(
        actions: List<BaseAction>,
        validateSequence: Boolean,
        loadingHistory: Boolean
    ) {
        if (actions.isEmpty()) {
            if (loadingHistory) {
                clearAll()
                clearDrawCanvas()
            }
            return
        }
        // A history load wipes the stored state and marks the view dirty before the new actions
        // are staged.
        if (loadingHistory) {
            clearAll()
            markDirty()
        }
        synchronized(pendingLock) {
            pendingActions.addAll(actions)
        }
        // Each call queues a task, but the first task to run drains every staged action. Tasks
        // queued later then find an empty list, and applyReceivedActions returns at once.
        DoodleExecutor.getInst().getExecutor().execute(Runnable {
            val hasPendingActions: MutableList<BaseAction> = ArrayList()
            synchronized(pendingLock) {
                if (pendingActions.size > 0) {
                    hasPendingActions.addAll(pendingActions)
                    pendingActions.clear()
                }
            }
            applyReceivedActions(hasPendingActions, validateSequence)
        })
    }

    /**
     * Blocks until no thread is inside redrawAsync's synchronized block. That block covers only
     * handing off the task, not the redraw itself.
     */
    fun waitForLock() {
        synchronized(DoodleHandler.Companion.drawLock) {
        }
    }

    fun resetMoveCutoff() {
        moveCutoff = -1
    }

    /**
     * Sets the dirty flag and asks the bridge to clear its canvas. The view receives the new
     * content on the next flushToView.
     */
    fun markDirty() {
        dirty = true
        drawBridge.clearCanvas()
        WeakLoggerDelegate.instance.log("doodle_doodleHandler", "setDirty")
    }

    /**
     * drawLock is held only while the task is handed to the executor. The task clears the draw
     * canvas, then runs a full redraw.
     */
    fun redrawAsync() {
        synchronized(DoodleHandler.Companion.drawLock) {
            DoodleExecutor.getInst().getExecutor().execute(Runnable {
                clearDrawCanvas()
                redrawCurrentPage()
            })
        }
    }

    /**
     * In scaled mode the point is mapped to a 0..10000 range and sent as an eraser point. For
     * example, x = 250 with a width of 1000 gives 2500. Otherwise, points closer to the last
     * accepted one than the tracker's threshold are dropped, and in stroke mode the rest become
     * move messages.
     */
    fun onActionMove(x: Float, y: Float, time: Long, pressure: Float) {
        val w: Int = drawBridge.getConfig().getWidth()
        val h: Int = drawBridge.getConfig().getHeight()
        if (drawBridge.getConfig().isNormalized()) {
            sendPointEvent(x * 10000 / w, y * 10000 / h, time)
            return
        }
        if (!pointFilter.moveIfFarEnough(x, y)) {

            // Too little difference.
            WeakLoggerDelegate.instance.log(
                "doodle_doodleHandler",
                "handleActionMove: remove point x = $x y = $y"
            )
            return
        }
        // Only accepted points move the reference position, so slow drags still add up to a
        // distance that passes the threshold.
        pointFilter.setPosition(x, y)
        if (drawBridge.getConfig().getActionType(doodleId)
            == ActionType.ActionType_Stroke
        ) {
            val d: MoveMessage = MoveMessage(
                getDrawTime(),
                getCurrentTime().toString(),
                doodleId,
                attachId,
                time,
                x,
                y,
                pressure
            )
            drawBridge.getHandler().addSendAction(d)
        }
    }

    /**
     * Does nothing unless something is marked dirty. Non-bitmap mode hands the view a copy, so
     * later changes to the list do not reach what the view is iterating.
     */
    fun flushToView() {
        if (dirty) {
            synchronized(operations) {
                if (drawBridge.getConfig().isBitmapMode()) {
                    drawBridge.getDoodleView().postRedraw()
                } else {
                    val list: MutableList<BaseOperation> = ArrayList(operations)
                    drawBridge.getDoodleView().setOperations(list)
                }
                dirty = false
            }
        }
    }

    /**
     * Clamps the current coordinates to 0..width and 0..height. For example, x = -5 becomes 0, and
     * x = 1200 with a width of 1000 becomes 1000. Event types other than down, move, up and cancel
     * are ignored.
     */
    fun onTouchEvent(motionEvent: MotionEvent) {
        val w: Int = drawBridge.getConfig().getWidth()
        val h: Int = drawBridge.getConfig().getHeight()
        val x: Float = if (motionEvent.x < 0) {
            0f
        } else if (motionEvent.x > w) w.toFloat() else motionEvent.x
        val y: Float = if (motionEvent.y < 0) {
            0f
        } else if (motionEvent.y > h) h.toFloat() else motionEvent.y
        val currentTime: Long = currentTimeMillis()
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> onActionDown(x, y, currentTime, motionEvent.pressure)
            MotionEvent.ACTION_MOVE -> {
                val size: Int = motionEvent.historySize
                val base = motionEvent.eventTime
                WeakLoggerDelegate.instance.log(
                    "doodle_doodleHandler",
                    "onTouchEvent: MOVE - currentTime " + currentTimeMillis()
                        .toString() + "historySize " + size
                        .toString() + " eventX " + motionEvent.x.toString() + " eventY " + motionEvent.y.toString() + " time " + motionEvent.eventTime
                )
                // Batched historical samples are replayed before the current one. Each keeps its
                // offset from the event time on the logger clock: with currentTime 10000,
                // eventTime 5000 and a historical time of 4984, t is 9984.
                for (i in 0 until size) {
                    val hisX: Float = motionEvent.getHistoricalX(i)
                    val hisY: Float = motionEvent.getHistoricalY(i)
                    val hisTime: Long = motionEvent.getHistoricalEventTime(i)
                    val t = currentTime - (base - hisTime)
                    onActionMove(hisX, hisY, t, motionEvent.getHistoricalPressure(i))
                    WeakLoggerDelegate.instance.log(
                        "doodle_doodleHandler",
                        "onTouchEvent: MOVE - hisX " + hisX.toString() + " hisY " + hisY.toString() + " time " + hisTime.toString()
                    )
                }
                onActionMove(x, y, currentTime, motionEvent.pressure)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val size: Int = motionEvent.historySize
                val base = motionEvent.eventTime
                for (i in 0 until size) {
                    val hisX: Float = motionEvent.getHistoricalX(i)
                    val hisY: Float = motionEvent.getHistoricalY(i)
                    val hisTime: Long = motionEvent.getHistoricalEventTime(i)
                    val t = currentTime - (base - hisTime)
                    onActionMove(hisX, hisY, t, motionEvent.getHistoricalPressure(i))
                    WeakLoggerDelegate.instance.log(
                        "doodle_doodleHandler",
                        "onTouchEvent: CANCEL - hisX " + hisX + " hisY " + hisY + " time " + hisTime
                    )
                }
                // On cancel the up message is sent with its ended flag set to true.
                val intercept = motionEvent.action == MotionEvent.ACTION_CANCEL
                onActionUp(x, y, currentTime, motionEvent.pressure, intercept)
            }
        }
    }

    /**
     * Applies one batch of received actions on an executor thread. If any action is not drawable,
     * or sequence checking is requested, the batch is applied in order and followed by a throttled
     * full redraw. Otherwise every drawable action is added and painted right away, and the view
     * is marked dirty.
     */
    fun applyReceivedActions(
        actions: List<BaseAction>,
        validateSequence: Boolean
    ) {
        if (actions.isEmpty()) {
            return
        }
        // Staleness is judged from the first action alone. An equal elapsed value changes neither
        // the recorded time nor staleCount.
        val baseAction = actions[0]
        val elapsed: Long = baseAction.elapsed
        val operator: String = baseAction.owner
        val time: Long =
            operatorTimestamps.get(operator) ?: 0L
        if (elapsed > time) {
            operatorTimestamps[operator] = elapsed
        } else if (elapsed < time) {
            staleCount++
        }
        val nonDrawable: Boolean = actions.any { item -> !item.isDrawable() }
        val toDraw: MutableList<BaseAction> = LinkedList()
        if (nonDrawable || validateSequence) {
            WeakLoggerDelegate.instance.log("doodle_doodleHandler", "onReceivedImpl: reDraw action size " + actions.size)
            // Keeps the batch order: drawable actions collected so far are applied before each
            // control action is added. For example, [stroke, stroke, undo, stroke] applies two
            // strokes, adds the undo, then applies the last stroke.
            for (operation in actions) {
                if (operation.isDrawable()) {
                    toDraw.add(operation)
                } else {
                    applyActions(toDraw, false, validateSequence)
                    addOperation(operation)
                }
            }
            applyActions(toDraw, false, validateSequence)
            // Only the current board refreshes. The first refresh never waits.
            if (doodleId == drawBridge.getBoardId()) {
                lastRefreshTime =
                    if (lastRefreshTime == -1L)
                        SystemClock.elapsedRealtime()
                    else {
                        try {
                            var delta = SystemClock.elapsedRealtime() - lastRefreshTime
                            val limit: Long = 200

                            // Guard frequent redraw
                            if (delta < limit) {
                                delta = limit - (SystemClock.elapsedRealtime() - lastRefreshTime)
                                WeakLoggerDelegate.instance.log(
                                    "doodle_doodleHandler",
                                    "onReceivedImpl: refresh too frequent wait $delta"
                                )
                                SystemClock.sleep(delta)
                            }
                        } catch (e: Exception) {
                        }
                        val time = SystemClock.elapsedRealtime() - lastRefreshTime
                        WeakLoggerDelegate.instance.log(
                            "doodle_doodleHandler",
                            "onReceivedImpl: full refresh interval $time"
                        )
                        // The time after any wait becomes the new lastRefreshTime.
                        SystemClock.elapsedRealtime()
                    }
                redrawCurrentPage()
            }
        } else {
            for (operation in actions) {
                if (operation.isDrawable()) {
                    toDraw.add(operation)
                }
            }
            if (toDraw.size > 0) {
                // Draws each new shape straight onto the canvas when this is the current board,
                // then marks the view dirty.
                applyActions(toDraw, true, validateSequence)
                markDirty()
            }
        }
    }

    /**
     * Clearing the list afterwards lets applyReceivedActions reuse one buffer between control
     * actions. Without the clear, earlier shapes would be applied again.
     */
    private fun applyActions(
        actions: MutableList<BaseAction>?,
        draw: Boolean,
        validateSequence: Boolean
    ) {
        if (actions.isNullOrEmpty()) {
            return
        }
        // Apply and clear.
        applyActionsToShapes(actions, draw, validateSequence)
        actions.clear()
    }

    /**
     * In scaled mode this starts an eraser trace. Otherwise it sets the movement filter's
     * reference point, and in stroke mode it sends a down message with a freshly taken draw time.
     */
    fun onActionDown(x: Float, y: Float, time: Long, pressure: Float) {
        val w: Int = drawBridge.getConfig().getWidth()
        val h: Int = drawBridge.getConfig().getHeight()
        if (drawBridge.getConfig().isNormalized()) {
            sendStartEvent(x * 10000 / w, y * 10000 / h, time)
            return
        }
        pointFilter.setPosition(x, y)
        if (drawBridge.getConfig().getActionType(doodleId) == ActionType.ActionType_Stroke) {
            val d: DownMessage = DownMessage(
                updateDrawTime(),
                getCurrentTime().toString(),
                doodleId,
                attachId,
                time,
                x,
                y,
                pressure
            )
            drawBridge.getHandler().addSendAction(d)
        }
    }

    /**
     * Up is not passed through the movement filter, so the final point is always sent. In scaled
     * mode it ends the eraser trace instead.
     */
    fun onActionUp(x: Float, y: Float, time: Long, pressure: Float, draw: Boolean) {
        val w: Int = drawBridge.getConfig().getWidth()
        val h: Int = drawBridge.getConfig().getHeight()
        if (drawBridge.getConfig().isNormalized()) {
            sendStrokeEvent(x * 10000 / w, y * 10000 / h, time)
            return
        }
        if (drawBridge.getConfig().getActionType(doodleId)
            == ActionType.ActionType_Stroke
        ) {
            val d: UpMessage = UpMessage(
                getDrawTime(),
                getCurrentTime().toString(),
                doodleId,
                attachId,
                time,
                x,
                y,
                pressure
            )
            d.setEnded(draw)
            drawBridge.getHandler().addSendAction(d)
        }
    }

    fun setLastX(lastX: Float) {
        this.lastX = lastX
    }

    /**
     * Records the start point for hit-testing and takes a new touch time, which later point and
     * end messages reuse.
     */
    fun sendStartEvent(x: Float, y: Float, time: Long) {
        this.lastX = x
        this.lastY = y
        val eraserTraceMessage =
            EraserTraceMessage(1, updateTouchTime(), doodleId, attachId, time, x, y)
        drawBridge.getHandler().addTraceAction(eraserTraceMessage)
    }

    fun setLastY(lastY: Float) {
        this.lastY = lastY
    }

    /**
     * Hit-tests every drawable shape on the executor against the segment from the previous point
     * to this one. Each hit stores 1 through setLineWidth on its operation and queues a hide
     * message with that operation's operator and sequence. The trace message below is queued at
     * once, without waiting for the hit test.
     */
    fun sendPointEvent(x: Float, y: Float, time: Long) {
        val me: DoodleHandler = this
        DoodleExecutor.getInst().getExecutor().execute(Runnable {
            synchronized(me.getOperations()) {
                for (operation in me.getOperations()) {
                    if (operation is DrawOperation<*>) {
                        val drawOperation: DrawOperation<*> =
                            operation
                        val shape: BaseShape = drawOperation.getTarget()
                        if (shape.isDrawable()) {
                            if (drawOperation.getTarget().hitTest(me.getLastX(), me.getLastY(), x, y)) {
                                val hide: HideMessage = HideMessage(
                                    updateDrawTime(),
                                    me.getDoodleId(),
                                    attachId,
                                    time,
                                    drawOperation.getOperator(),
                                    drawOperation.getSequence()
                                )
                                drawOperation.setLineWidth(1)
                                drawBridge.getHandler().addSendAction(hide)
                            }
                        }
                    }
                }
            }
            // The previous point advances only after the hit test, so the next segment starts
            // where this one ended.
            me.setLastX(x)
            me.setLastY(y)
        })
        val eraserTraceMessage =
            EraserTraceMessage(0, getTouchTime(), doodleId, attachId, time, x, y)
        drawBridge.getHandler().addTraceAction(eraserTraceMessage)
    }

    /**
     * JvmOverloads also gives Java callers a version without doChange. History loads and changes
     * go through sequence-checked enqueueing, and only doChange clears existing state. A delayed
     * batch with no zero sequence is split on moveCutoff. Any other batch is enqueued whole.
     */
    @JvmOverloads
    fun onReceived(
        actionList: List<BaseAction>,
        delay: Boolean,
        loadingHistory: Boolean,
        doChange: Boolean = false
    ) {
        if (actionList.isEmpty() && !doChange) {
            return
        } else {
            if (loadingHistory || doChange) {
                enqueueActions(actionList, true, doChange)
            } else {
                val nullSeq =
                    actionList.any { it.sequence == 0L }
                if (delay && !nullSeq) { // Arrange for draw.
                    val justDraw: MutableList<BaseAction> = ArrayList()
                    val drawAfterHide: MutableList<BaseAction> = ArrayList()
                    for (action in actionList) {
                        val cut: Boolean = action.sequence < moveCutoff
                        if (cut) {
                            justDraw.add(action)
                        } else {
                            drawAfterHide.add(action)
                        }
                    }
                    WeakLoggerDelegate.instance.log(
                        "doodle_doodleHandler",
                        "onReceived: actionSize = " + actionList.size.toString() + " justDraw " + justDraw.size
                            .toString() + " delay drawSize " + drawAfterHide.size
                    )
                    // Actions below the cutoff go through the handler's own path, and the rest are
                    // handed to the bridge's drawItems.
                    applyOperations(justDraw, false)
                    sendToBridge(drawAfterHide)
                } else {
                    applyOperations(actionList, false)
                }
            }
        }
    }

    /**
     * Only the current board is affected. Bitmap mode clears the front draw canvas, and other
     * modes mark the view dirty.
     */
    fun clearDrawCanvas() {
        if (drawBridge.getBoardId() != doodleId) {
            return
        }
        if (drawBridge.getConfig().isBitmapMode()) {
            val drawCanvas = drawBridge.getDoodleView().getDrawCanvas()
            drawCanvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        } else {
            markDirty()
        }
    }

    /**
     * Shapes are painted in list order, so later operations cover earlier ones.
     */
    private fun drawOperations(canvas: Canvas, ops: List<DrawOperation<*>?>) {
        val start = SystemClock.elapsedRealtime()
        for (op in ops) {
            (op!!.getTarget() as BaseShape).draw(canvas)
        }
        WeakLoggerDelegate.instance.log(
            "doodle_doodleHandler",
            "drawOperation: cost " + (SystemClock.elapsedRealtime() - start)
                .toString() + " ops size " + ops.size
        )
    }

    /**
     * Turns a control action into an operation. A timestamp already in receivedSeqList is dropped.
     * The operation takes the action's timestamp as its sequence and the action's sequence as its
     * own timestamp. Shape types return here without adding anything, but their timestamp has
     * already been recorded.
     */
    fun addOperation(action: BaseAction) {
        if (!action.isValid()) {
            return
        }
        val seq: Long = action.timestamp
        synchronized(operations) {
            if (receivedSeqList.contains(seq)) {
                return
            }
            receivedSeqList.add(seq)
        }
        val type: ActionType = action.type ?: return
        val operation: BaseOperation? = when (type) {
            ActionType.ActionType_Visibility -> {
                EraseOperation(
                    action.timestamp,
                    action.owner,
                    action as DisplayAction,
                    action.elapsed
                )
            }
            ActionType.ActionType_Clear -> {
                CleanOperation(action.timestamp, action.owner, action.elapsed)
            }
            ActionType.ActionType_Undo -> {
                UndoOperation(action.timestamp, action.owner, action.elapsed, (action as UndoAction).getShapes())
            }
            ActionType.ActionType_Redo -> {
                RedoOperation(action.timestamp, action.owner, action.elapsed, (action as RedoAction).getShapes())
            }
            ActionType.ActionType_Scale -> {
                ScaleOperation(action.timestamp, action.owner, action.elapsed, (action as ScaleAction).getItems())
            }
            else -> return
        }
        operation!!.setTimestamp(action.sequence)
        synchronized(operations) {
            operations.add(operation)
            operationMap[(operation as BaseOperation).getPath()] = operation
        }
    }

    /**
     * Builds the shape class for a drawable action and returns null for anything else. Rectangles
     * become PolylineShape, ellipses OvalStroke, segments LineGroupShape and arrows
     * MultiLineShape. Only strokes use applyAction: with it set, the action's points are added at
     * once, which the scale branch of handleCtrlOp uses. Line operations add points later through
     * addAction instead.
     */
    fun createShape(action: BaseAction?, applyAction: Boolean = false): BaseShape? {
        var shape: BaseShape? = null
        if (action != null && action.isDrawable()) {
            when (action.type ?: null) {
                ActionType.ActionType_Triangle -> {
                    val triangle: TriangleAction = action as TriangleAction
                    shape = TriangleShape(triangle, drawBridge)
                }
                ActionType.ActionType_Circle -> {
                    val circle: CircleAction = action as CircleAction
                    shape = CircleShape(circle, drawBridge)
                }
                ActionType.ActionType_Text -> {
                    val text: TextAction = action as TextAction
                    shape = TextShape(text, drawBridge)
                }
                ActionType.ActionType_Rectangle -> {
                    val rectangle: RectangleAction = action as RectangleAction
                    shape = PolylineShape(rectangle, drawBridge)
                }
                ActionType.ActionType_Ellipse -> {
                    val ellipse: EllipseAction = action as EllipseAction
                    shape = OvalStroke(ellipse, drawBridge)
                }
                ActionType.ActionType_Eraser_Trace -> {
                    val eraserAction: EraserTraceAction = action as EraserTraceAction
                    val owner: String = eraserAction.owner
                    // An eraser trace starts as an empty transparent stroke of width 1. Its points
                    // arrive later through its operation's addAction.
                    shape = EraserStroke(
                        eraserAction.layer,
                        eraserAction.timestamp,
                        0f,
                        0f,
                        Color.TRANSPARENT,
                        1f,
                        owner,
                        drawBridge
                    )
                }
                ActionType.ActionType_Dash_Line -> {
                    val dashLine: DashLineAction = action as DashLineAction
                    shape = DashedLineShape(dashLine, drawBridge)
                }
                ActionType.ActionType_Segment -> {
                    val segment: SegmentAction = action as SegmentAction
                    shape = LineGroupShape(segment, drawBridge)
                }
                ActionType.ActionType_Arrow -> {
                    val arrow: ArrowAction = action as ArrowAction
                    shape = MultiLineShape(arrow, drawBridge)
                }
                ActionType.ActionType_Stroke -> {
                    val lineAction: StrokeAction = action as StrokeAction
                    val layer: Int = lineAction.layer
                    val timestamp: Long = lineAction.timestamp
                    val color: String = lineAction.color
                    val strokeColor: Int = this.parseColor(color)
                    val width: Float = DensityUtils.dpToPx(appContext, lineAction.width)
                    val operator: String = lineAction.owner
                    val bridge: DrawBridge? = this.drawBridge
                    shape = FreehandShape(layer, timestamp, 0f, 0f, strokeColor, width, operator, bridge)
                    if (applyAction) {
                        val owner: String = lineAction.owner
                        val label: String = lineAction.label
                        val points: List<StrokeAction.TracePoint>? = lineAction.points
                        val end: StrokeAction.TracePoint = lineAction.endPoint
                        val bridge1: DrawBridge = this.drawBridge
                        val name: String = lineAction.name
                        val width1: Float = DensityUtils.dpToPx(appContext, lineAction.width)
                        shape.addStroke(StrokeDrawer(owner, label, points, end, bridge1, name, width1), false, true)
                    }
                }
                else -> {}
            }
            if (shape != null) {
                // Every built shape takes the action's edit state.
                shape.setEditState(action.state)
            }
        }
        return shape
    }

    /**
     * Adds the '#' prefix. Any parse failure, including a null colour, falls back to a fixed
     * default colour instead of throwing.
     */
    private fun parseColor(color: String?): Int {
        return try {
            Color.parseColor("#" + color)
        } catch (e: Throwable) {
            Color.parseColor("#FD3042")
        }
    }

    /**
     * Synchronized on the handler instance, a different monitor from the operations list, so
     * batches from separate executor tasks are applied one at a time. Plain shape types take only
     * the draw flag. Stroke and eraser actions also get apply1, which applyReceivedActions fills
     * with validateSequence. Actions with a null type are skipped.
     */
    @Synchronized
    fun applyActionsToShapes(
        actions: List<BaseAction>,
        apply: Boolean,
        apply1: Boolean
    ) {
        for (action in actions) {
            when (action.type ?: continue) {
                ActionType.ActionType_Segment ->
                    addDrawOperation<BaseShape>(action as SegmentAction, apply)
                ActionType.ActionType_Text ->
                    addDrawOperation<BaseShape>(action as TextAction, apply)
                ActionType.ActionType_Circle ->
                    addDrawOperation<BaseShape>(action as CircleAction, apply)
                ActionType.ActionType_Triangle ->
                    addDrawOperation<BaseShape>(action as TriangleAction, apply)
                ActionType.ActionType_Ellipse ->
                    addDrawOperation<BaseShape>(action as EllipseAction, apply)
                ActionType.ActionType_Dash_Line ->
                    addDrawOperation<BaseShape>(action as DashLineAction, apply)
                ActionType.ActionType_Rectangle ->
                    addDrawOperation<BaseShape>(action as RectangleAction, apply)
                ActionType.ActionType_Arrow ->
                    addDrawOperation<BaseShape>(action as ArrowAction, apply)
                ActionType.ActionType_Stroke ->
                    applyLineAction(action as StrokeAction, apply, apply1)
                ActionType.ActionType_Eraser_Trace ->
                    applyEraserAction(action as EraserTraceAction, apply, apply1)
                else -> {
                    // Do nothing.
                }
            }
        }
    }

    /**
     * Passes actions to the bridge without adding them to this handler's list.
     */
    private fun sendToBridge(actions: MutableList<BaseAction>?) {
        if (actions.isNullOrEmpty()) {
            return
        }

        drawBridge.drawItems(actions)
    }

    /**
     * A stroke can arrive as several actions that share timestamp and owner. The first creates a
     * path operation, and later ones are appended to it. The search runs over a copy of the list.
     * The operation's timestamp tracks the lowest sequence seen: chunks with sequences 12 and then
     * 10 leave it at 10.
     */
    fun applyLineAction(line: StrokeAction?, apply: Boolean, apply1: Boolean) {
        if (line == null) {
            return
        }
        val timestamp: Long = line.timestamp
        val owner: String? = line.owner
        var byUtils: BaseOperation? = null
        val ops: MutableList<BaseOperation> = CopyOnWriteArrayList(operations)
        for (operation in ops) {
            if (operation.getSequence() == timestamp && TextUtils.equals(operation.getOperator(), owner)) {
                byUtils = operation
                break
            }
        }
        // If the match is not a path operation, a new line operation is added anyway.
        if (byUtils is PathDrawOperation) {
            if (doodleId == drawBridge.getBoardId() && apply) {
                byUtils.addAction(line, true, apply1)
            } else {
                byUtils.addAction(line, false, apply1)
            }
            if (line.sequence < byUtils.getTimestamp()) {
                byUtils.setTimestamp(line.sequence)
            }
        } else {
            addLineOperation(line, apply, apply1)
        }
    }

    /**
     * Same merge rule as applyLineAction, for eraser traces and their ShapeDrawOperation.
     */
    fun applyEraserAction(action: EraserTraceAction?, apply: Boolean, apply1: Boolean) {
        if (action == null) {
            return
        }
        val timestamp: Long = action.timestamp
        val owner: String? = action.owner
        var byUtils: BaseOperation? = null
        val ops: MutableList<BaseOperation> = CopyOnWriteArrayList(operations)
        for (operation in ops) {
            if (operation.getSequence() == timestamp && TextUtils.equals(operation.getOperator(), owner)) {
                byUtils = operation
                break
            }
        }
        if (byUtils is ShapeDrawOperation) {
            if (doodleId == drawBridge.getBoardId() && apply) {
                (byUtils as ShapeDrawOperation).addAction(action, true, apply1)
            } else {
                (byUtils as ShapeDrawOperation).addAction(action, false, apply1)
            }
            if (action.sequence < byUtils.getTimestamp()) {
                (byUtils as ShapeDrawOperation).setTimestamp(action.sequence)
            }
        } else {
            addEraserOperation(action, apply, apply1)
        }
    }

    /**
     * Adds one shape operation, skipping timestamps already recorded. For the current board with
     * apply set, control state is recomputed before the new shape is painted straight onto the
     * draw canvas, without a full redraw. Any exception is reported with the action's type value
     * instead of being rethrown.
     */
    fun <T : BaseShape> addDrawOperation(action: BaseAction?, apply: Boolean) {
        if (action == null || !action.isValid) {
            return
        }
        try {
            synchronized(operations) {
                if (receivedSeqList.contains(action.timestamp)) {
                    return
                }
                receivedSeqList.add(action.timestamp)
            }
            // Returns when no shape is built. The timestamp stays recorded in receivedSeqList.
            val shape: T = createShape(action, false) as? T ?: return
            val operation: DrawOperation<T> = DrawOperation<T>(
                action.timestamp,
                action.owner,
                shape,
                action.elapsed
            )
            shape.setOperation(operation)
            synchronized(operations) {
                operations.add(operation)
                operationMap.put(operation.getPath(), operation)
            }
            if (drawBridge.getBoardId() == doodleId && apply) {
                synchronized(operations) { handleCtrlOp() }
                operation.getTarget().draw(drawBridge.getDoodleView().getDrawCanvas())
            }
        } catch (e: Throwable) {
            WeakLoggerDelegate.instance
                .monitorErrorEvent("handle_magic_brush_fail", e, (Bundle().apply {
                    putInt("action_type", action.type.value)
                }))
        }
    }

    /**
     * Creates the path operation for a stroke's first action and sets its timestamp to the
     * action's sequence. It is not checked against receivedSeqList. Points are drawn as they are
     * added only for the current board when applyToCanvas is set.
     */
    fun addLineOperation(line: StrokeAction?, applyToCanvas: Boolean, done: Boolean) {
        if (line == null) {
            return
        }
        val shape: FreehandShape = createShape(line, false) as FreehandShape? ?: return
        val lineOperation: PathDrawOperation = PathDrawOperation(
            line.timestamp,
            line.owner,
            shape,
            drawBridge,
            line.elapsed
        )
        shape.setOperation(lineOperation)
        lineOperation.setTimestamp(line.sequence)
        synchronized(operations) {
            operations.add(lineOperation)
            operationMap.put(lineOperation.getPath(), lineOperation)
        }
        if (doodleId == drawBridge.getBoardId() && applyToCanvas) {
            synchronized(operations) { handleCtrlOp() }
            lineOperation.addAction(line, true, done)
        } else {
            lineOperation.addAction(line, false, done)
        }
    }

    /**
     * Eraser counterpart of addLineOperation. Its trace shape's points arrive through addAction.
     */
    fun addEraserOperation(action: EraserTraceAction?, apply: Boolean, once: Boolean) {
        if (action == null) {
            return
        }
        val shape: EraserStroke = createShape(action, false) as EraserStroke? ?: return
        val eraserOperation: ShapeDrawOperation = ShapeDrawOperation(
            action.timestamp,
            action.owner,
            shape,
            drawBridge,
            action.elapsed
        )
        shape.setOperation(eraserOperation)
        eraserOperation.setTimestamp(action.sequence)
        synchronized(operations) {
            operations.add(eraserOperation)
            operationMap.put(eraserOperation.getPath(), eraserOperation)
        }
        if (doodleId == drawBridge.getBoardId() && apply) {
            synchronized(operations) { handleCtrlOp() }
            eraserOperation.addAction(action, true, once)
        } else {
            eraserOperation.addAction(action, false, once)
        }
    }

    /**
     * Routes through enqueueActions, with apply used as validateSequence and no clearing of
     * history.
     */
    fun applyOperations(actionList: List<BaseAction>, apply: Boolean) {
        enqueueActions(actionList, apply, false)
    }

    /**
     * Copies operations whose operator has an entry in copyRange that is at least the operation's
     * creation value. For example, with {a: 5}, an operation from a created at 3 is copied and one
     * created at 7 is not. Operators missing from the map are skipped, and operations that cannot
     * be cloned are left out silently.
     */
    fun copyOperationsInRange(copyRange: MutableMap<String, Int>): MutableList<BaseOperation> {
        val result: MutableList<BaseOperation> = ArrayList()
        synchronized(operations) {
            for (operation in operations) {
                val range: Int? = copyRange.get(operation.getOperator())
                if (range != null && range >= operation.getCreatedAt()) {
                    try {
                        val clone = operation.clone() as BaseOperation
                        result.add(clone)
                    } catch (ignored: CloneNotSupportedException) {
                    }
                }
            }
        }
        return result
    }

    /**
     * Bulk merge. The operations are added to the list, map and sequence set, and the list is
     * re-sorted. Entries already in the list are not checked for. Bitmap mode repaints at once,
     * and every mode marks the view dirty.
     */
    fun addOperations(operations: List<BaseOperation>?) {
        if (operations.isNullOrEmpty()) {
            return
        }
        synchronized(this.operations) {
            this.operations.addAll(operations)
            for (baseOperation in operations) {
                operationMap.put(baseOperation.getPath(), baseOperation)
                receivedSeqList.add(baseOperation.getSequence())
            }
            this.operations.sort()
        }
        if (drawBridge.getConfig().isBitmapMode()) {
            redrawCurrentPage()
        }
        markDirty()
    }

    companion object {
        /**
         * A single lock shared by every handler instance, because it belongs to the companion
         * object.
         */
        val drawLock: ByteArray = ByteArray(1)
    }
}
