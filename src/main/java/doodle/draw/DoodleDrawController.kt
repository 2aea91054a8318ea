/*
 * Buffers incoming whiteboard drawing actions per board and releases them to board handlers on a
 * timed schedule, so strokes appear to be drawn progressively. addScheduleActions queues actions
 * under scheduleLock and starts a loop on the "doodle_draw" HandlerThread. Each SCHEDULE_ACTIONS
 * message takes a time window from the current board's queue, and scheduleNowActions either hands
 * it straight to a DoodleHandler on the DoodleExecutor pool, or cuts up to three strokes into
 * segments that SPLIT_LINE_ACTIONS messages release one at a time. Every branch posts the next
 * SCHEDULE_ACTIONS, so the loop runs until the queue is empty and clears the scheduling flag. The
 * controller also owns the DoodleHandler map and the current board, keeps a least-recently-used
 * list of boards, and evicts the oldest board once the packet total from the bridge's point map
 * reaches the limit.
 */
package doodle.draw

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.text.TextUtils
import android.view.MotionEvent
import app.board.convert.DoodleExecutor
import app.board.convert.WeakLoggerDelegate
import com.edu.classroom.doodle.model.BoardRecord
import app.doodle.action.BaseAction
import app.doodle.action.StrokeAction
import app.doodle.bridge.DrawBridge
import edu.drariza.board.ActionType
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap

class DoodleDrawController(
  private val drawBridge: DrawBridge,
) {
  companion object {
    private const val TAG = "doodle_DoodleDrawController"

    private const val DEFAULT_DOODLE_ID = "#DEFAULT"

    private const val BOARD_ID_DEFAULT = "#DEFAULT"

    private const val PAGE_ID_DEFAULT = "#DEFAULT_PAGE"

    /**
     * The three message codes below are what doodleDrawHandler switches on; only messages posted
     * through that handler reach the draw thread.
     */
    private const val RENDER_MESSAGE = 1

    private const val SCHEDULE_ACTIONS = 2

    private const val SPLIT_LINE_ACTIONS = 3

    /**
     * Threshold for packetCount in checkPacketCountLimit; reaching it triggers eviction of the
     * least recently used board.
     */
    private const val PACKET_LIMIT = 10000
  }

  /**
   * Declared as HashMap but backed by a LinkedHashMap, so iteration follows insertion order. Every
   * access outside release's nested lock is guarded by synchronizing on this map itself.
   */
  private val doodleHandlerHashMap: HashMap<String, DoodleHandler> by lazy {
    LinkedHashMap<String, DoodleHandler>()
  }

  //等待调度的action,key = boardId
  private val readyToScheduleAction by lazy { HashMap<String, MutableList<BaseAction>>() }
  /**
   * Started immediately in construction and stopped only by release; all scheduling messages run
   * on this single thread, so scheduleActions, scheduleSplitLine and the split-line state are
   * never run concurrently with each other.
   */
  private val drawThread = HandlerThread("doodle_draw").apply { start() }
  /**
   * super.dispatchMessage runs first, and the switch on msg.what follows it.
   */
  private var doodleDrawHandler: Handler = object : Handler(drawThread.looper) {
    override fun dispatchMessage(msg: Message) {
      super.dispatchMessage(msg)
      when (msg.what) {
        RENDER_MESSAGE -> {
          // Dropping any RENDER_MESSAGE still queued coalesces a burst of sendRenderMessage calls
          // into a single flush of the current board's dirty shapes.
          doodleDrawHandler.removeMessages(RENDER_MESSAGE)
          currentBoard?.flushDirtyShapes()
        }
        SCHEDULE_ACTIONS -> {
          scheduleActions()
        }
        SPLIT_LINE_ACTIONS -> {
          scheduleSplitLine()
        }
      }
    }
  }
  /**
   * Read and written from callers' threads and the draw thread without a common lock;
   * initDefaultBoard, dispatchCurrentBoardActions and getCurrentBoardId recreate the default board
   * when it is null.
   */
  private var currentBoard: DoodleHandler? = null
  /**
   * Usage order of boards: switchBoard moves the most recently used record to the end, so index 0
   * is the eviction candidate in checkPacketCountLimit.
   */
  private val boardRecords = arrayListOf<BoardRecord>()
  /**
   * Zero-length array used only as a monitor for readyToScheduleAction and the scheduling flag.
   */
  private val scheduleLock = ByteArray(0)
  /**
   * Remaining segments of the strokes being drawn progressively; scheduleSplitLine consumes them
   * from the front, and scheduleSplitActions replaces the list after flushing any leftovers.
   */
  private var splitLineActions: MutableList<BaseAction>? = null
  /**
   * Updated by checkPacketCountLimit and recomputed from the point map by countPackets.
   */
  private var packetCount: Int = 0
  /**
   * True while a SCHEDULE_ACTIONS loop is pending or running; addScheduleActions posts a new loop
   * only when this is false, which stops two loops running at once.
   */
  private var scheduling = false

  /**
   * currentBoard is always null at this point, so construction always creates the default board
   * and asks it to redraw.
   */
  init {
    if (currentBoard == null) {
      currentBoard = initDefaultBoard()
      currentBoard?.redrawAsync()
    }
  }

  /**
   * Applies right away only those actions whose name equals the bridge's board id, bypassing the
   * timed queue; actions for other boards are dropped.
   */
  fun dispatchCurrentBoardActions(actions: List<BaseAction>) {
    if (currentBoard == null) {
      currentBoard = initDefaultBoard()
      currentBoard?.redrawAsync()
    }
    val currentActions = arrayListOf<BaseAction>()
    val currentBoardId = drawBridge.getBoardId()
    actions.forEach { action ->
      if (TextUtils.equals(action.name, currentBoardId)) {
        currentActions.add(action)
      }
    }
    currentBoard?.onReceived(currentActions, false, false)
  }

  /**
   * Creates or reuses the default board with the default page id, and makes it current.
   */
  @Synchronized
  fun initDefaultBoard(): DoodleHandler? {
    currentBoard = getOrCreateBoard(BOARD_ID_DEFAULT, PAGE_ID_DEFAULT)
    return currentBoard
  }

  private fun getOperatorPacket2(): ConcurrentHashMap<String, ConcurrentHashMap<String, LinkedList<Int>>> {
    return drawBridge.getPointMap()
  }

  /**
   * Posts a render request 20 ms later; because the handler removes pending render messages,
   * several calls within that window lead to one flush.
   */
  fun sendRenderMessage() {
    doodleDrawHandler.sendMessageDelayed(Message.obtain(doodleDrawHandler, RENDER_MESSAGE), 20)
  }

  /**
   * Waits on the current board's lock before detaching it, then empties the handler map and
   * records and quits the draw thread, so scheduling messages posted afterwards are no longer
   * handled.
   */
  fun release() {
    currentBoard?.waitForLock()
    currentBoard = null
    synchronized(boardRecords) {
      synchronized(doodleHandlerHashMap) {
        doodleHandlerHashMap.clear()
      }
    }
    drawThread.quit()
    packetCount = 0
    synchronized(boardRecords) {
      boardRecords.clear()
    }
  }

  /**
   * @brief 取出当前白板待调度队列中首个action之后180ms内的action立即调度；队列超过30个时全部调度。
   */
  private fun scheduleActions() {
    // Runs on the draw thread; only the queue of the board the bridge reports as current is
    // drained here.
    synchronized(scheduleLock) {
      var boardId = drawBridge.getBoardId()
      var actionList = readyToScheduleAction[boardId]
      // An empty queue ends the loop: clearing scheduling lets the next addScheduleActions start a
      // fresh one.
      if (actionList.isNullOrEmpty()) {
        scheduling = false
        WeakLoggerDelegate.instance.log(TAG, "scheduleActions: actionList null or empty")
        return
      }
      WeakLoggerDelegate.instance.log(TAG, "scheduleActions: begin, size=${actionList.size}, time=${System.currentTimeMillis()}")
      var nowActions = arrayListOf<BaseAction>()
      scheduling = true
      // With 30 or fewer queued actions, the batch is the first action plus every following action
      // whose sequence is under first+180, e.g. first 1000 takes 1050 and 1179 but stops at 1180.
      // The early break relies on the order addScheduleActions sorts the list into.
      if (actionList.size <= 30) {
        val firstAction = actionList.removeAt(0)
        val iterator = actionList.iterator()
        nowActions.add(firstAction)
        val firstFrame = firstAction.sequence
        while (iterator.hasNext()) {
          val action = iterator.next()
          if (action.sequence < firstFrame + 180) {
            nowActions.add(action)
            iterator.remove()
          } else {
            break
          }
        }
      } else {
        // Above 30 actions the whole backlog goes out at once, so the queue cannot keep growing
        // behind the 180 window.
        nowActions.addAll(actionList)
        WeakLoggerDelegate.instance.log(TAG, "scheduleActions: action size more than 30, force send all")
        actionList.clear()
      }
      // scheduleNowActions is responsible for posting the next SCHEDULE_ACTIONS, directly or
      // through the split-line chain.
      scheduleNowActions(nowActions)
    }
  }

  /**
   * Runs on the caller's thread and applies the batch synchronously rather than on the executor;
   * the target board is looked up by the first action's name, not by the current board.
   */
  fun scheduleCurrentForce() {
    synchronized(scheduleLock) {
      var boardId = drawBridge.getBoardId()
      var actionList = readyToScheduleAction[boardId]
      if (actionList.isNullOrEmpty()) {
        return
      }
      val allAction = ArrayList(actionList)
      actionList.clear()
      val board = getBoardById(allAction[0].name)
      board?.apply {
        applyOperations(allAction, false)
        WeakLoggerDelegate.instance.log(TAG, "scheduleCurrentForce: action size=${allAction.size}, firstActionTime=${allAction[0].sequence}")
      }
    }
  }

  /**
   * Runs a flush of leftover split segments on the executor; newActions is only used for the log
   * line.
   */
  private class SplitDistributeTask(val actions: List<BaseAction>, val controller: DoodleDrawController, val newActions: List<BaseAction>) : Runnable {
    override fun run() {
      val doodleHandler = controller.getBoardById(actions[0].name)
      doodleHandler?.apply {
        applyOperations(actions, false)
        WeakLoggerDelegate.instance.log(TAG, "scheduleSplitLineActions: real distribute action  3 ,actionSize=${newActions.size}")
      }
    }
  }

  /**
   * @note 逐条分发已分段的线，并按时间戳间隔调度下一段。
   */
  private fun scheduleSplitLine() {
    // Runs on the draw thread for each SPLIT_LINE_ACTIONS message and releases exactly one segment
    // per call.
    var actionList = splitLineActions?.takeIf { it.isNotEmpty() } ?: let {
      // 当啥都没有时，调度下一轮普通的分发。
      doodleDrawHandler.sendMessageDelayed(Message.obtain(doodleDrawHandler, SCHEDULE_ACTIONS), 5)
      return
    }
    val firstPoint = actionList.removeAt(0)
    val nowDistributeActions = arrayListOf<BaseAction>()
    nowDistributeActions.add(firstPoint)
    // The segment is applied on the executor so the draw thread is free to time the next segment.
    DoodleExecutor.getInst().executor.execute {
      val doodleHandler = getBoardById(nowDistributeActions[0].name)
      doodleHandler?.apply {
        applyOperations(nowDistributeActions, false)
        WeakLoggerDelegate.instance.log(TAG, "scheduleSplitLineActions: real distribute action 5 ,actionSize ${nowDistributeActions.size}, actionTime=${nowDistributeActions[0].sequence}, currentTime=${System.currentTimeMillis()}")
      }
    }
    WeakLoggerDelegate.instance.log(TAG, "scheduleSplitLineActions: 2 ,size=${actionList.size}")
    // The gap until the next message is the difference in segment sequences, e.g. segments at 25
    // and 50 are 25 ms apart; once the list is empty the normal loop resumes after 5 ms.
    if (actionList.isEmpty()) {
      // 分发完毕, 还原普通调度。
      doodleDrawHandler.sendMessageDelayed(Message.obtain(doodleDrawHandler, SCHEDULE_ACTIONS), 5)
    } else {
      // 根据接下来的时戳，设置下一次分发的时间。
      doodleDrawHandler.sendMessageDelayed(doodleDrawHandler.obtainMessage(SPLIT_LINE_ACTIONS), actionList[0].sequence - nowDistributeActions[0].sequence)
    }
  }

  /**
   * The whole list is filed under the first action's name, so callers must pass a non-empty list
   * belonging to a single board.
   */
  fun addScheduleActions(list: List<BaseAction>) {
    synchronized(scheduleLock) {
      val boardId = list[0].name
      var actionList = readyToScheduleAction[boardId]
      if (actionList == null) {
        actionList = mutableListOf()
        readyToScheduleAction[boardId] = actionList
      }
      actionList.addAll(list)
      // Sorting after every append keeps the queue in the order the window in scheduleActions
      // depends on.
      actionList.sort()
      WeakLoggerDelegate.instance.log(
        TAG,
        "addScheduleActions: size=${list.size}, ready Actions size=${actionList.size}, time=${System.currentTimeMillis()}"
      )
      // The first batch waits 200 ms, giving closely following packets time to arrive and merge
      // into one window.
      if (!scheduling) {
        scheduling = true
        WeakLoggerDelegate.instance.log(TAG, "addScheduleActions: schedule actions first step, size=${list.size}")
        doodleDrawHandler.sendMessageDelayed(Message.obtain(doodleDrawHandler, SCHEDULE_ACTIONS), 200)
      }
    }
  }

  /**
   * Cuts a stroke into at most 14 cloned segments, spreading their sequences evenly over
   * endSequence from startFrame. Negative arguments fall back to the points' timestamps. Strokes
   * with fewer than two points yield an empty list.
   */
  private fun splitLineAction(
    lineAction: StrokeAction,
    endSequence: Long,
    startFrame: Long
  ): List<BaseAction> {
    val newActions = mutableListOf<BaseAction>()
    val points = lineAction.points
    val size = points.size
    if (size < 2) {
      return newActions
    }
    val endPoint = lineAction.endPoint
    // 起始端帧序号
    val startSequence = if (startFrame < 0) points[0].timestamp else startFrame
    // 分段的总时长，未指定时取线首尾点的时间差。
    val splitFrame = if (endSequence < 0) points[points.size - 1].timestamp - startSequence else endSequence
    // Worked example: 5 points give 4 gaps, segmentSize 4 and pointSkipInterval 1; with
    // endSequence 100 and startFrame 110, interval is 25 and the segments get sequences 135, 160,
    // 185 and 210.
    val actualLineFrameSequence = size - 1
    val segmentSize = 14.coerceAtMost(actualLineFrameSequence)
    val interval = splitFrame / segmentSize
    val pointSkipInterval = actualLineFrameSequence / segmentSize // 点之间的间隔
    // 将端点插入点列表头部。
    points.add(0, endPoint)
    // After endPoint is inserted, points holds size+1 entries. Each middle segment takes
    // pointSkipInterval+2 of them, overlapping its neighbour by one point; with 5 points, segment
    // 0 takes indices 0..2 and the last takes 3..5.
    for (i in 0 until segmentSize) {
      try {
        val newAction = lineAction.clone()
        newAction.sequence = startSequence + (i + 1) * interval
        val newPoints = mutableListOf<StrokeAction.TracePoint>()
        if (i == segmentSize - 1) {
          //最后一段取剩余全部点
          newPoints.addAll(points.subList(i * pointSkipInterval, size + 1))
        } else {
          // 将跳过的点补全，写入新的action中以弥合点间距。
          newPoints.addAll(points.subList(i * pointSkipInterval, (i + 1) * pointSkipInterval + 2))
        }
        // 本段的端点为下段的起点。
        val builder = StringBuilder()
        newPoints.forEach {
          builder.append("(").append(it.x).append(",").append(it.y).append(",").append(it.timestamp).append(")")
        }
        if (newPoints.isNotEmpty()) {
          WeakLoggerDelegate.instance.log(TAG, "splitVersion2LineAction: point list $builder")
          // The first point of each slice becomes the segment's endPoint, and the remaining points
          // are drawn from it, which joins the segment to the previous one.
          newAction.endPoint = newPoints.removeAt(0)
          newAction.points = newPoints
          newActions.add(newAction)
        }
      } catch (e: CloneNotSupportedException) {
        WeakLoggerDelegate.instance.log(TAG, "splitVersion2LineAction: Exception in clone Line Action ,schedule packet actions")
      }
    }
    return newActions
  }

  /**
   * Installs a new set of split segments and starts releasing them. delay is the wait before the
   * first segment; a negative value such as -1 is treated as zero by Handler.sendMessageDelayed.
   */
  private fun scheduleSplitActions(actions: MutableList<BaseAction>, delay: Long) {
    if (actions.isEmpty()) {
      // 没有分段后的action时，直接调度下一轮普通分发。
      doodleDrawHandler.sendMessageDelayed(Message.obtain(doodleDrawHandler, SCHEDULE_ACTIONS), 190)
      return
    }
    // Segments still pending from an earlier batch would be overwritten below, so they are applied
    // at once on the executor from a copy instead of being lost.
    var previousActions = splitLineActions
    // 防止前面多出来的空列表干扰
    if (previousActions?.isEmpty() == true) {
      previousActions = null
    }
    // 上一批尚未分发完的分段action立即全部分发。
    previousActions?.apply {
      WeakLoggerDelegate.instance.log(
        TAG,
        "scheduleSplitLineActions: previous actionListSize=${previousActions.size}, firstActionTime=${previousActions[0].sequence}, currentTime=${System.currentTimeMillis()}"
      )
      val copyActions = ArrayList(previousActions)
      DoodleExecutor.getInst().executor.execute(SplitDistributeTask(copyActions, this@DoodleDrawController, actions))
    }
    splitLineActions = actions
    // On API 19 and lower, segments are not drawn progressively: all of them are applied together
    // and the normal loop resumes after 190 ms.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
      // Android版本<=4.4时，直接全部分发。
      WeakLoggerDelegate.instance.log(TAG, "scheduleSplitLineActions: version under 4, distribute all")
      val distributeActions = ArrayList(actions)
      actions.clear()
      DoodleExecutor.getInst().executor.execute {
        val doodleHandler = getBoardById(distributeActions[0].name)
        doodleHandler?.apply {
          applyOperations(distributeActions, false)
          WeakLoggerDelegate.instance.log(TAG, "scheduleSplitLineActions: real distribute action 3, actionSize=${actions.size}")
        }
      }
      doodleDrawHandler.sendMessageDelayed(Message.obtain(doodleDrawHandler, SCHEDULE_ACTIONS), 190)
      return
    }
    if (actions.size > 0) {
      // 首先分发第一条action，然后递归分发剩下的action.
      doodleDrawHandler.sendMessageDelayed(doodleDrawHandler.obtainMessage(SPLIT_LINE_ACTIONS), delay)
    } else {
      doodleDrawHandler.sendMessageDelayed(Message.obtain(doodleDrawHandler, SCHEDULE_ACTIONS), 190)
    }
  }

  /**
   * Chooses how a batch is drawn. Multi-action batches are applied at once unless they are two or
   * three strokes that all have an endPoint, which are split. A single non-stroke is applied at
   * once, and a single stroke is split unless it is a two-point line without endPoint.
   */
  private fun scheduleNowActions(actions: List<BaseAction>) {
    WeakLoggerDelegate.instance.log(TAG, "scheduleNowActionsVersion2: actionSize=${actions.size}, time ${System.currentTimeMillis()}")
    if (actions.size > 1) {
      // 全部为带端点的线且不超过3条时分段绘制，其余情况立即分发。
      val isAllLineAction = actions.all { it.type == ActionType.ActionType_Stroke }
      val hasMissingEndPoint = isAllLineAction && actions.any { (it as StrokeAction).endPoint == null }
      // Batches that are applied directly post the next SCHEDULE_ACTIONS 190 ms later, keeping
      // roughly one batch per window.
      if(!isAllLineAction || hasMissingEndPoint || actions.size > 3){
        DoodleExecutor.getInst().executor.execute {
          val doodleHandler = getBoardById(actions[0].name)
          doodleHandler?.apply {
            applyOperations(actions, false)
            WeakLoggerDelegate.instance.log(TAG, "scheduleNowActionsVersion2: real distribute action 1, actionSize=${actions.size}, firstActionTime=${actions[0].sequence}")
          }
        }
        doodleDrawHandler.sendMessageDelayed(Message.obtain(doodleDrawHandler, SCHEDULE_ACTIONS), 190)
      } else {
        // 全部是线且不超过3条，逐条分段。
        val splitActions = mutableListOf<BaseAction>()
        val firstAction = actions[0] as StrokeAction
        val secondAction = actions[1] as StrokeAction
        var thirdAction: StrokeAction? = null
        if (actions.size == 3) {
          thirdAction = actions[2] as StrokeAction
        }
        // 各条线的起始时间依次为0、110、220。
        splitActions.addAll(splitLineAction(firstAction, 100, 0))
        splitActions.addAll(splitLineAction(secondAction, 100, 110))
        thirdAction?.apply {
          splitActions.addAll(splitLineAction(this, 100, 220))
        }
        scheduleSplitActions(splitActions, -1L)
      }
    }
    if(actions.size == 1){
      val oneAction = actions[0]
      if (oneAction !is StrokeAction) {
        // 立即分发非线的帧动作。
        DoodleExecutor.getInst().executor.execute {
          val doodleHandler = getBoardById(actions[0].name)
          doodleHandler?.apply {
            applyOperations(actions, false)
            WeakLoggerDelegate.instance.log(TAG, "scheduleNowActionsVersion2: real distribute action 2, actionSize=${actions.size}, one nonLineActionTime=${oneAction.sequence}, currentTime ${System.currentTimeMillis()}")
          }
        }
        doodleDrawHandler.sendMessageDelayed(Message.obtain(doodleDrawHandler, SCHEDULE_ACTIONS), 190)
      } else {
        // 单条线：两点且无端点时直接分发，否则分段后在185ms内绘制。
        var splitLines = mutableListOf<BaseAction>()
        var delay = 0L
        if (oneAction.endPoint == null && oneAction.points.size == 2) {
          // 2点线直接绘制
          splitLines.add(oneAction)
        } else {
          // The single stroke is spread over 185 in sequence, starting 200 before its own
          // sequence; if that start is negative, the first point's timestamp is used instead.
          splitLines.addAll(splitLineAction(oneAction, 185, oneAction.sequence - 200))
          if (splitLines.size > 0) {
            // The first segment waits the average gap, e.g. 14 segments give 185/14 = 13 ms; later
            // gaps come from sequence differences in scheduleSplitLine.
            delay = 185L / splitLines.size
          }
        }
        scheduleSplitActions(splitLines, delay)
      }
    }
  }

  /**
   * Waits on the old board's lock, then makes the requested board current, creating it with pageId
   * as its attach id if needed.
   */
  fun switchBoard(pageId: String, boardId: String) {
    currentBoard?.waitForLock()
    currentBoard = getOrCreateBoard(boardId, pageId)
    // Applies everything queued for the new board at once and empties its queue.
    scheduleCurrentForce()
    WeakLoggerDelegate.instance.log(TAG, "switchBoard: success, current paged rendered")
    // Monitoring is keyed by the bridge's board id, which may differ from the boardId argument.
    monitorPacketOutOfOrder(drawBridge.getBoardId())
    currentBoard?.redrawAsync()
    synchronized(boardRecords) {
      // 更新白板的使用记录，最近使用的白板放在末尾。
      var board: BoardRecord? = null
      // Linear search by boardId; an existing record is moved to the end and its timestamp
      // refreshed, otherwise a new record is appended, so there is at most one record per board
      // added here.
      for (record in boardRecords) {
        if (TextUtils.equals(boardId, record.boardId)) {
          board = record
          break
        }
      }
      if (board != null) {
        boardRecords.remove(board)
        boardRecords.add(board)
        board.timestamp = System.currentTimeMillis()
      } else {
        boardRecords.add(BoardRecord(boardId, System.currentTimeMillis()))
      }
    }
  }

  /**
   * Uses the bridge's owner id as the attach id when the board must be created.
   */
  fun dispatchActions(doodleId: String, actions: List<BaseAction>, isFromNet: Boolean, isHist: Boolean, isCurrentPage: Boolean) {
    getOrCreateBoard(doodleId, drawBridge.getOwnerId())?.onReceived(actions, isFromNet, isHist, isCurrentPage)
  }

  /**
   * The current board receives the offset with the true flag and all other boards with false.
   */
  fun updateOffset(offsetX: Int, offsetY: Int) {
    currentBoard?.applyShapeOffset(offsetX, offsetY, true)
    synchronized(doodleHandlerHashMap) {
      doodleHandlerHashMap.forEach {
        if (it.value != currentBoard) {
          it.value.applyShapeOffset(offsetX, offsetY, false)
        }
      }
    }
  }

  fun dispatchMotionEvent(motionEvent: MotionEvent) {
    currentBoard?.onTouchEvent(motionEvent)
  }

  /**
   * Returns null for a null or empty id; otherwise only finds boards already in the map and never
   * creates one.
   */
  fun getBoardById(id: String?): DoodleHandler? {
    return if (id.isNullOrEmpty()) {
      null
    } else {
      synchronized(doodleHandlerHashMap) {
        doodleHandlerHashMap[id]
      }
    }
  }

  /**
   * Increments the count by one per call; when it reaches PACKET_LIMIT, reports an error event and
   * tries to free memory by dropping the least recently used board.
   */
  fun checkPacketCountLimit(currentBoardId: String) {
    packetCount += 1
    if (packetCount >= PACKET_LIMIT) {
      val bundle = Bundle()
      bundle.putString("board_id", currentBoardId)
      bundle.putInt("packet_size", packetCount)
      WeakLoggerDelegate.instance.monitorErrorEvent(
        "packet_count_over_limit",
        Throwable("current packet=$packetCount, limit=$PACKET_LIMIT"),
        bundle
      )
      synchronized(boardRecords) {
        if (boardRecords.size > 0) {
          var unusedBoard: BoardRecord? = boardRecords[0]
          var isSuccess = true
          // If the oldest record is the current board, nothing is removed and only a log line is
          // written.
          if (!TextUtils.equals(currentBoardId, unusedBoard?.boardId)) {
            synchronized(doodleHandlerHashMap) {
              val success =
                doodleHandlerHashMap.remove(unusedBoard?.boardId)
              if (success != null) {
                // 成功删除时，清除对包信息数目的追踪。
                getOperatorPacket2().remove(unusedBoard?.boardId)
                // Recomputes packetCount from the point map after the evicted board's packets were
                // removed, so the limit check starts from the real remaining total.
                countPackets()
                boardRecords.remove(unusedBoard)
                WeakLoggerDelegate.instance.log(TAG, "checkPacketCountLimit: delete old board success")
              } else {
                isSuccess = false
              }
            }
            // The oldest record had no handler to remove, so the state is reset to the current
            // board only: its packets, its handler and a single fresh record.
            if (!isSuccess) {
              // 删除失败时，只保留当前白板的包信息和白板。
              val map = getOperatorPacket2()[currentBoardId]
              getOperatorPacket2().clear()
              if (map != null) {
                getOperatorPacket2()[currentBoardId] = map
              }
              synchronized(doodleHandlerHashMap) {
                val currentBoard = doodleHandlerHashMap[currentBoardId]
                doodleHandlerHashMap.clear()
                if (currentBoard != null) {
                  doodleHandlerHashMap[currentBoardId] = currentBoard
                }
              }
              boardRecords.clear()
              boardRecords.add(BoardRecord(currentBoardId, System.currentTimeMillis()))
              countPackets()
            }
          } else {
            WeakLoggerDelegate.instance.log(TAG, "checkPacketCountLimit: delete old board fail,no unused board")
          }
        } else {
          WeakLoggerDelegate.instance.log(TAG, "checkPacketCountLimit: delete old board fail,current no board")
        }
      }
    }
  }

  /**
   * Creates the default board when none is current; falls back to DEFAULT_DOODLE_ID when the board
   * reports no id.
   */
  fun getCurrentBoardId(): String {
    if (currentBoard == null) {
      currentBoard = initDefaultBoard()
    }
    return currentBoard?.getDoodleId() ?: DEFAULT_DOODLE_ID
  }

  /**
   * @brief 监控包的乱序度，并将乱序度记录到埋点中。
   */
  private fun monitorPacketOutOfOrder(doodleId: String) {
    // 获取该白板操作队列
    val packets = getOperatorPacket2()[doodleId]
    // The total is the sum of all packet lists for this board across operators; nothing is
    // reported for a missing board or a zero total.
    if (packets != null) {
      var packetCount = 0
      for ((_, value) in packets) {
        packetCount += value.size
      }
      WeakLoggerDelegate.instance.log(TAG, "monitorPacketOutOfOrder: doodleId=$doodleId, packetCount $packetCount")
      if (packetCount > 0) {
        val board = getBoardById(doodleId)
        board?.apply {
          // Stale count per total in units of 1/10000, e.g. 5 stale out of 200 packets gives 250.
          val percent = (getStaleCount() * 1.0f / packetCount * 10000).toInt()
          val bundle = Bundle()
          bundle.putString("board_id", doodleId)
          bundle.putInt("out_of_order_degree", percent)
          WeakLoggerDelegate.instance.monitorEvent("out_of_order_degree", bundle)
        }
      }
    }
  }

  /**
   * Sums the list sizes over every board and operator in the bridge's point map and stores the
   * result in packetCount, replacing the incremental count.
   */
  fun countPackets(): Int {
    var count = 0
    getOperatorPacket2().forEach { entry ->
      entry.value.forEach { packet ->
        count += packet.value.size
      }
    }
    packetCount = count
    return packetCount
  }

  /**
   * Returns null for an empty boardId; otherwise returns the existing handler or creates, stores
   * and returns a new one, all under the map's lock so concurrent callers get the same instance.
   * attachId is used only when creating.
   */
  fun getOrCreateBoard(boardId: String, attachId: String): DoodleHandler? {
    if (TextUtils.isEmpty(boardId)) {
      return null
    }
    synchronized(doodleHandlerHashMap) {
      val doodleHandler: DoodleHandler? = if (doodleHandlerHashMap.containsKey(boardId)) {
        doodleHandlerHashMap[boardId]
      } else {
        null
      }
      return doodleHandler ?: DoodleHandler(boardId, attachId, drawBridge).also { handler ->
        doodleHandlerHashMap[boardId] = handler
      }
    }
  }
}
