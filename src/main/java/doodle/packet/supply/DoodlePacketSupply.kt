/*
 * Detects gaps in each user's received packet IDs for the current whiteboard and asks the DataSink
 * to resend them. State changes come in through onStateChanged. They take one of two paths, fixed
 * at construction by dataSource.isBusy(). handleState checks for gaps right away.
 * handleStateNormal reloads the board on a switch or rollback, posts a delayed loss report, and
 * starts a repeating sync check on a main-looper Handler. Gaps are found by comparing the IDs the
 * processor has received with each user's max ID in the state, and supplyCountMap caps how often
 * each missing ID is requested. Fetched events go back to processor.onPacketList.
 */
package doodle.packet.supply

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.SparseArray
import app.board.convert.DoodleExecutor
import app.board.convert.WeakLoggerDelegate
import app.board.convert.LogFormatKt.mapToLogString
import app.board.operation.BaseOperation
import app.monitor2.OwnerInfo
import doodle.callback.ConfirmCallback
import doodle.callback.DataSink
import doodle.callback.DiffListener
import doodle.callback.TraceCallback
import core.classroom.feature.doodle.model.DoodleEvent
import core.classroom.feature.doodle.model.DoodleState
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

/**
 * doodleConfig supplies the owner key and a fallback session id, processor owns the
 * received-packet map and applies fetched data, and dataSource performs both kinds of fetch.
 */
class DoodlePacketSupply(
    private val doodleConfig: OwnerInfo,
    private val processor: DoodleLifecycle,
    private val dataSource: DataSink
) : DiffListener {
    
    // 缓存状态信息
    private var currentState: DoodleState? = null
    /**
     * Set only in postStateDelayed, and only when a loss report is actually posted, so repeated
     * states with the same content inside or after the window do not post another report.
     */
    private var pendingState: DoodleState? = null  // 上次提交丢包检测的状态（用于状态变化检测）
    /**
     * Written by fetchBoardPackets once no gap remains; while a later state's content equals it,
     * fetchBoardPackets skips the gap scan and only reschedules itself.
     */
    private var supplyState: DoodleState? = null  // 上次补包的状态（用于状态变化检测）
    
    // 补包次数追踪（三层结构：boardId -> userId -> packetId -> count）
    // packetID为整数，使用SparseArray
    private val supplyCountMap = HashMap<String, HashMap<String, SparseArray<Int>>>()
    
    // 失败计数
    private var failCount = 0
    
    // 重试间隔（毫秒）
    private var retryIntervalMs = 2 * 1000
    
    // 状态检查标志
    private var checkScheduled = true
    
    // 丢包检测时间戳（用于1分钟窗口判断）
    private var lastSupplyTime: Long = -1
    /**
     * Read once, so the handling path chosen in onStateChanged never changes for this instance; it
     * is also passed to onPacketList for whole-board queries.
     */
    private val useStateCheck = dataSource.isBusy()

    companion object {
        private const val TAG = "doodle_DoodlePacketSupply"
        private const val MSG_CHECK_MISSING_PACKET = 3
        private const val MSG_CHECK_SYNC_PACKET = 4
        // After 20 grants for one boardId/userId/packetId, acquireSupplySlot refuses it, so a
        // packet that never arrives stops being requested. Counts are reset only by handleState on
        // a board switch or rollback, and by clear().
        private const val MAX_SUPPLY_COUNT_PER_PACKET = 20  // 每个packetId最多补20次
        private val logger = WeakLoggerDelegate.instance
    }

    /**
     * Messages here always carry the clone of a state taken when they were posted, so the check
     * runs against that snapshot rather than the live state.
     */
    private val mainHandler = object : Handler(Looper.getMainLooper()) {
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            // The safe cast yields null when obj holds no DoodleState, for example when
            // scheduleCurrentCheck posted while currentState was still null.
            val state = msg.obj as? DoodleState
            when (msg.what) {
                MSG_CHECK_MISSING_PACKET -> {
                    reportPacketLoss(state)
                }

                MSG_CHECK_SYNC_PACKET -> {
                    // Returning here posts nothing new, so a null state ends the repeating sync
                    // loop.
                    if (state == null) {
                        return
                    }
                    // The gap scan runs on the DoodleExecutor pool, off the main thread; the next
                    // sync message is posted from there by fetchBoardPackets or its callback.
                    DoodleExecutor.getInst().getExecutor().execute {
                        fetchBoardPackets(
                            state
                        )
                    }
                }
            }
        }
    }


    override fun onStateChanged(lastState: DoodleState?, currentState: DoodleState, diffResult: ConfirmCallback?) {
        if (useStateCheck) {
            handleState(lastState, currentState, diffResult)
        } else {
            handleStateNormal(lastState, currentState, diffResult)
        }
    }

    private fun handleStateNormal(
        lastDoodleState: DoodleState?,
        currentDoodleState: DoodleState,
        diffResult: ConfirmCallback?
    ) {
        // Stored so that scheduleCurrentCheck posts the newest state, not the snapshot the current
        // sync message carried.
        this.currentState = currentDoodleState
        
        // 状态变化检查和补包
        checkMissingPackets(currentDoodleState)
        
        // 判断是否是白板切换（boardId不同）
        if (lastDoodleState == null || lastDoodleState.boardId != currentDoodleState.boardId) {
            // Board switch or first state. A copied board (non-empty copyBoardId) is filled from
            // the source board's cache; otherwise the whole board is queried, but only if the
            // processor has no entry for it yet.
            logger.log(TAG, "handleStateNormal: boardSwitch lastDoodleState $lastDoodleState currentDoodleState $currentState")
            // 白板切换：获取该用户对于该白板当前状态ID
            var stateId = 0
            // stateId is this owner's own max packet ID in the new state; zero when the map or the
            // entry is missing, in which case the processor is not asked for an index.
            val packetState = currentDoodleState.operatorCurrentPacket
            if (packetState != null) {
                stateId = packetState[doodleConfig.owner] ?: 0
            }
            if (stateId > 0) {
                processor.getOperatorPacketIndex(currentDoodleState.boardId, stateId)
            }
            
            if (currentDoodleState.copyBoardId.isNullOrEmpty().not()) {
                supplyFromCache(currentDoodleState, diffResult)
            } else {
                // 按白板补包
                supplyBoardPackets(currentDoodleState, diffResult)
            }
        } else {
            // 同一白板：只在packetState回退时触发补包
            logger.log(TAG, "handleStateNormal: currentDoodleState ${currentDoodleState.content}")
            // Reload only when some user's max ID fell or vanished. Example: last {a:5}, current
            // {a:3} reloads. Current {a:6, b:1} does not reload; the sync loop fills those gaps.
            if (isSkipBack(lastDoodleState, currentDoodleState)) {
                logger.log(TAG, "handleStateNormal: handle skip back")
                // 状态回退，重新加载白板数据
                queryBoardPackets(currentDoodleState, diffResult)
            }
            // 其他情况不需要补包
        }
    }

    private fun handleState(
        lastState: DoodleState?,
        curState: DoodleState,
        callback: ConfirmCallback?
    ) {
        // A null lastState skips this branch, but isSkipBack returns true for null, so the first
        // state still triggers a full query through the next branch.
        if (lastState != null && lastState.boardId != curState.boardId) {
            supplyCountMap.remove(curState.boardId)
            queryBoardPackets(curState, callback)
        } else if (isSkipBack(lastState, curState)) {
            //状态回退
            supplyCountMap.remove(curState.boardId)
            queryBoardPackets(curState, callback)
        } else {
            // Neither a switch nor a rollback: scan for gaps on the calling thread and request
            // them with no callback, so nothing is rescheduled from here.
            checkAndSupplyPacket(curState)
        }
    }

    override fun clear() {
        supplyCountMap.clear()
        // Drops pending loss reports and sync checks. checkScheduled is left as it is, so
        // scheduleMissingCheck does not post a new sync check afterwards.
        mainHandler.removeCallbacksAndMessages(null)
    }

    // ==================== 核心补包逻辑 ====================

    private fun checkMissingPackets(state: DoodleState) {
        // Failures in either step are sent to the monitor as an error event instead of propagating
        // to the state listener.
        try {
            scheduleMissingCheck(state)
            // 检查是否需要更新补包时间戳
            postStateDelayed(state)
        } catch (e: Exception) {
            logger.monitorErrorEvent("check_missing_packet_fail", e, null)
        }
    }

    /**
     * Posts at most one loss report per 60-second window, and only for content different from
     * pendingState. Example: a report posted at t=0 runs at t=3s; a new state at t=30s is ignored;
     * a changed state at t=61s posts another.
     */
    private fun postStateDelayed(state: DoodleState) {
        // 状态变化检测
        val statusChanged = pendingState?.content.orEmpty() != state.content
        val needUpdateStatus = isSupplyWindowExpired() && statusChanged
        
        // 如果窗口过期且状态有变化，更新补包时间戳并延迟探测
        if (needUpdateStatus) {
            val msg = mainHandler.obtainMessage(MSG_CHECK_MISSING_PACKET, state.clone())
            mainHandler.sendMessageDelayed(msg, 3 * 1000L)
            // The window starts when the report is scheduled, not when it runs three seconds
            // later.
            lastSupplyTime = System.currentTimeMillis()
            pendingState = state
        }
    }

    /**
     * Runs the count on the executor. collectMissingPackets returns null when the board, or any
     * user in the state, has no received list; then no event is sent. status is 2 when any ID is
     * missing and 1 otherwise.
     */
    private fun reportPacketLoss(state: DoodleState?) {
        if (state == null) {
            return
        }
        DoodleExecutor.getInst().getExecutor().execute {
            val packetObject = JSONObject()
            val lostNumber = collectMissingPackets(state, packetObject)
            lostNumber?.let {
                val hasLoss = it > 0
                val params = Bundle()
                params.putString("board_id", state.boardId ?: "")
                params.putInt("status", if (hasLoss) 2 else 1)
                params.putString("packet_ids", packetObject.toString())
                logger.monitorEvent("board_packet_lost", params)
            }
        }
    }

    /**
     * Body of one sync tick. If the processor has no entry for the board, an empty one is created
     * and no gaps are scanned this tick. On the next tick every user then lacks a list, so
     * findMissingPackets requests 1..max for each.
     */
    private fun fetchBoardPackets(state: DoodleState) {
        var checkNow = true
        val packetIdDict = state.operatorCurrentPacket
        val boardId = state.boardId
        if (supplyState == null || supplyState?.content != state.content) {
            val boardOperatorPacketMap = getBoardOperatorPacketMap()
            logger.log(TAG, "getBoardPacketData: boardOperatorPacketMap $boardOperatorPacketMap")
            if (boardOperatorPacketMap[boardId] == null) {
                boardOperatorPacketMap[boardId] = ConcurrentHashMap<String, LinkedList<Int>>()
            } else {
                logger.log(TAG, "getBoardPacketData: packetState $packetIdDict")

                val packetPairs = HashMap<String, MutableList<Int>>()
                val needSupply = findMissingPackets(state, packetPairs)
                if (needSupply) {
                    // The supply callback takes over rescheduling, so only one sync message is
                    // pending per loop.
                    checkNow = false
                    val sessionId = doodleConfig.id
                    val sessionIdFromBoard = state.roomId
                    // roomId is used as the session id when positive; otherwise doodleConfig.id.
                    supplyPacket(state,
                        if (sessionIdFromBoard > 0) sessionIdFromBoard.toString() else
                        sessionId, packetPairs, object : ConfirmCallback {
                            override fun onConfirm() {
                                scheduleCurrentCheck()
                            }

                            override fun onCancel() {
                                // This recheck goes through acquireSupplySlot, so every ID still
                                // missing uses up one more slot even though no request is sent for
                                // it here.
                                val tryAgain = findMissingPackets(state, HashMap())
                                if (!tryAgain) {
                                    try {
                                        // If clone or the cast throws, supplyState keeps its old
                                        // value and the next tick scans again.
                                        supplyState = state.clone() as DoodleState
                                    } catch (e: Exception) {
                                    }
                                }
                                scheduleCurrentCheck()
                            }
                        })
                } else {
                    try {
                        supplyState = state.clone() as DoodleState
                    } catch (e: Exception) {
                    }
                }
                if (!needSupply) {
                    logger.log(TAG, "getBoardPacketData: no need not supply packet")
                }
            }
        }

        if (checkNow) {
            scheduleCurrentCheck()
        }
    }

    /**
     * Starts the sync loop once: the flag turns false at the first state whose operator map has
     * values, and later ticks come only from scheduleCurrentCheck. The delay is retryIntervalMs: 2
     * s, or 5 s after three failed packet queries.
     */
    private fun scheduleMissingCheck(state: DoodleState) {
        if (!checkScheduled) {
            return
        }
        val packetIdDict = state.operatorCurrentPacket?.values?: return
        if (packetIdDict.isEmpty()) return
        checkScheduled = false
        mainHandler.sendMessageDelayed(
            mainHandler.obtainMessage(MSG_CHECK_SYNC_PACKET, state.clone()),
            retryIntervalMs.toLong()
        )
    }

    // 缓存中没有该白板时，若有包则按白板补包
    private fun supplyBoardPackets(state: DoodleState, callback: ConfirmCallback?) {
        // Does nothing, and never calls the callback, when the board is already in the processor's
        // map. Otherwise the max IDs are summed: {a:0, b:0} gives 0 and onCancel is called right
        // away; any positive sum queries the whole board.
        if (getBoardOperatorPacketMap()[state.boardId] == null) {
            var totalPacketCount = 0
            for ((_, maxPacketId) in state.operatorCurrentPacket) {
                totalPacketCount += maxPacketId
            }
            if (totalPacketCount > 0) {
                queryBoardPackets(state, callback)
            } else {
                callback?.onCancel()
            }
        }
    }

    private fun collectMissingPackets(
        state: DoodleState,
        out: JSONObject
    ): Int? {
        // Uncapped count of missing IDs. Example: received [1,2,5], max 7 gives 3,4 below 5, then
        // 6,7 at the tail, so 4 lost. Duplicates are harmless: after the first 2, a second 2 is
        // not above expect.
        var lostNumber = 0
        val packetStateMap = state.operatorCurrentPacket
        val map = getBoardOperatorPacketMap()

        val boardOperatorPacketMap = map[state.boardId] ?: return null
        for ((userId, maxPacketId) in packetStateMap) {
            var expect = 1
            val packetArray = JSONArray()
            val packetIds = boardOperatorPacketMap[userId] ?: return null
            // The list is copied before sorting, so the processor's stored list keeps its order.
            val sortedList = packetIds.toMutableList().sorted()

            for (packetID in sortedList) {
                if (packetID > expect) {
                    for (i in expect until packetID) {
                        ++lostNumber
                        packetArray.put(i)
                    }
                }
                expect = packetID + 1
            }
            if (expect <= maxPacketId) {
                for (i in expect..maxPacketId) {
                    ++lostNumber
                    packetArray.put(i)
                }
            }
            if (packetArray.length() > 0) {
                out.put(userId, packetArray)
            }
        }
        return lostNumber
    }

    /**
     * Shape: boardId to userId to received packet IDs. The processor owns and fills it.
     */
    private fun getBoardOperatorPacketMap(): ConcurrentHashMap<String, ConcurrentHashMap<String, LinkedList<Int>>> {
        return processor.getPointMap()
    }

    private fun checkAndSupplyPacket(state: DoodleState) {
        val packetPairs = HashMap<String, MutableList<Int>>()
        val needSupply = findMissingPackets(state, packetPairs)
        if (needSupply) {
            val sessionId = doodleConfig.id
            val sessionIdFromBoard = state.roomId
            supplyPacket(state, if (sessionIdFromBoard > 0) sessionIdFromBoard.toString() else sessionId, packetPairs, null)
        } else {
            logger.log(
                TAG,
                "checkAndSupplyPacket: no need not supply packet"
            )
        }
    }

    // 查找缺失的包，并检查补包次数限制
    private fun findMissingPackets(
        state: DoodleState,
        out: HashMap<String, MutableList<Int>>
    ): Boolean {
        // Uses the same gap rule as collectMissingPackets, but each candidate ID must win a slot
        // from acquireSupplySlot. Returns true if any ID was granted; only users with granted IDs
        // are written to out. A user with no list gets 1..max. Example: received [1,3], max 4
        // gives candidates 2 and 4; if 2 already had 20 grants, only 4 is added.
        var needSupply = false
        val packetStateMap = state.operatorCurrentPacket
        for ((userId, maxPacketId) in packetStateMap) {
            val packetIDList = mutableListOf<Int>()
            val boardOperatorPacketMap = getBoardOperatorPacketMap()
            
            val packetIds = boardOperatorPacketMap[state.boardId]?.get(userId)
            if (packetIds == null) {
                // 查找该用户对于该白板的全部packetID
                if (maxPacketId > 0) {
                    for (packetID in 1..maxPacketId) {
                        // 检查补包次数限制
                        if (acquireSupplySlot(state.boardId, userId, packetID)) {
                            packetIDList.add(packetID)
                            needSupply = true
                        }
                    }
                }
            } else {
                // 获取packetID序列补全数据
                packetIds.sort()
                // Unlike collectMissingPackets, the sort above reorders the processor's own list
                // in place. IDs are counted from 1, and expect is the next ID that would continue
                // the run without a gap.
                var expect = 1
                for (packetID in packetIds) {
                    // An ID below expect, such as a duplicate, is neither a gap nor requested.
                    if (packetID != expect) {
                        // 检查补包次数限制
                        if (packetID > expect) {
                            for (pid in expect until packetID) {
                                if (acquireSupplySlot(state.boardId, userId, pid)) {
                                    packetIDList.add(pid)
                                    needSupply = true
                                }
                            }
                        }
                    }
                    expect = packetID + 1
                }
                // 补齐到maxPacketId
                if (expect <= maxPacketId) {
                    // IDs above the highest received one, up to the state's max, are also missing.
                    for (packetID in expect..maxPacketId) {
                        if (acquireSupplySlot(state.boardId, userId, packetID)) {
                            packetIDList.add(packetID)
                            needSupply = true
                        }
                    }
                }
            }
            
            if (packetIDList.isNotEmpty()) {
                out[userId] = packetIDList
            }
        }
        return needSupply
    }

    // 执行补包
    private fun supplyPacket(
        state: DoodleState,
        sessionId: String,
        packetPairs: Map<String, MutableList<Int>>,
        callback: ConfirmCallback?
    ) {
        // pageId is used as the owner id. When it or the boardId is missing, no fetch happens and
        // onConfirm is called, just as on the failure paths.
        val boardId = state.boardId
        val ownerId = state.pageId
        if (boardId.isNullOrEmpty() || ownerId.isNullOrEmpty()) {
            callback?.onConfirm()
            return
        }
        
        // 计算总补包数
        val allPacketIds = packetPairs.values.sumOf { it.size }
        logger.log(TAG, "supplyPacket allSupplyPacketCount = $allPacketIds")
        
        // Example: 150 missing IDs across all users exceed 100, so the whole board is fetched
        // instead of a per-ID list; 100 or fewer go through queryPackets.
        if (allPacketIds > 100) {
            // 补包数量过多，直接用 boardId 获取
            logger.log(
                TAG,
                "supplyPacket getBoardDataById"
            )
            queryBoardPackets(state, BoardSupplyCallback(callback))
        } else {
            logger.log(
                TAG,
                "supplyPacket getPacketData"
            )
            // 补包数量少，使用 packetID 获取
            queryPackets(boardId, ownerId, sessionId, packetPairs, !state.copyBoardId.isNullOrEmpty(), PacketSupplyCallback(callback))
        }
    }

    /**
     * Continues the sync loop with the latest stored state. Exceptions are swallowed, and a
     * failure to post stops the loop.
     */
    private fun scheduleCurrentCheck() {
        try {
            mainHandler.sendMessageDelayed(
                mainHandler.obtainMessage(
                    MSG_CHECK_SYNC_PACKET,
                    currentState?.clone()
                ), retryIntervalMs.toLong()
            )
        } catch (e: Exception) {

        }
    }

    /**
     * Passes both outcomes to the wrapped callback, if any, then logs which one happened.
     */
    class PacketSupplyCallback(callback: ConfirmCallback?) :
        ConfirmCallback {
        private val callback: ConfirmCallback?

        init {
            this.callback = callback
        }

        override fun onConfirm() {
            callback?.onConfirm()
            logger.log(
                TAG,
                "supplyPacket getPacketData  onStateHandleError"
            )
            
        }

        override fun onCancel() {
            callback?.onCancel()
            logger.log(
                TAG,
                "supplyPacket getPacketData  onStateHandleOk"
            )
        }
    }

    /**
     * Same forwarding as PacketSupplyCallback, with log text marking the whole-board path.
     */
    class BoardSupplyCallback(callback: ConfirmCallback?) :
        ConfirmCallback {
        private val callback: ConfirmCallback?

        init {
            this.callback = callback
        }

        override fun onConfirm() {
            callback?.onConfirm()
            logger.log(
                TAG,
                "supplyPacket getBoardDataById   onStateHandleError"
            )

        }

        override fun onCancel() {
            callback?.onCancel()
            logger.log(
                TAG,
                "supplyPacket getBoardDataById   onStateHandleOk"
            )
        }
    }

    private fun isSupplyWindowExpired(): Boolean {
        // 1分钟 = 60000毫秒
        val timestamp = lastSupplyTime
        // -1 means no report was ever scheduled. Example: last at 10,000 ms and now 70,001 ms
        // gives 60,001 > 60,000, so expired; exactly 60,000 is not.
        return (timestamp == -1L || (System.currentTimeMillis() - timestamp) > (60 * 1000))
    }

    // 构建补包 Map
    private fun buildSupplyMap(state: DoodleState): Map<String, Int>? {
        // Gives each user's upper packet ID for a whole-board fetch. For a copied board, copyRange
        // is merged first and the larger value wins. Example: copyRange {a:10}, operator {a:4,
        // b:2} gives {a:10, b:2}. An empty result returns null, and the caller substitutes an
        // empty map.
        val map = HashMap<String, Int>()
        // 从 packetState 构建补包 Map
        val packetStateMap = state.operatorCurrentPacket ?: return null
        
        if (!state.copyBoardId.isNullOrEmpty()) {
            // 合并 copyRange
            val copyRange = state.copyRange
            for ((k, v) in copyRange) {
                val current = map[k] ?: -1
                if (current < v) {
                    map[k] = v
                }
            }
        }
        // 遍历所有 userId，取最大值
        for ((k, v) in packetStateMap) {
            val current = map[k] ?: -1
            if (current < v) {
                map[k] = v
            }
        }
        
        return if (map.isEmpty()) null else map
    }


    // 按白板查询补包
    private fun queryBoardPackets(state: DoodleState, callback: ConfirmCallback?) {
        val boardId = state.boardId
        val ownerId = state.pageId
        if (boardId.isNullOrEmpty() || ownerId.isNullOrEmpty()) {
            // Missing ids, like a fetch error below, end in onConfirm without a request.
            callback?.onConfirm()
            return
        }
        
        // 监控日志
        val params = Bundle()
        params.putString("board_id", boardId)
        logger.monitorEvent("query_board_packets", params)
        
        val startTime = System.currentTimeMillis()
        // The boolean sent with the request is true for a copied board.
        val maxPacketIdDict = buildSupplyMap(state) ?: emptyMap()
        // 调用 DataSink 接口获取数据
        dataSource.save(boardId, ownerId, doodleConfig.id, maxPacketIdDict,
            state.copyBoardId.isNullOrEmpty().not(), object : TraceCallback {
            override fun onSuccess(result: ArrayList<DoodleEvent>?) {
                val spendTime = System.currentTimeMillis() - startTime
                
                // 监控日志
                val successParams = Bundle()
                successParams.putString("board_id", boardId)
                successParams.putLong("duration", spendTime)
                logger.monitorEvent("query_board_packets_success", successParams)
                logger.monitorService(null, JSONObject().put("query_board_duration", spendTime), null)
                
                // 应用补包数据
                processor.onPacketList(boardId, ownerId, result, true, useStateCheck,callback)
            }

            override fun onError(error: Throwable?) {
                // 监控日志
                val errorParams = Bundle()
                errorParams.putString("board_id", boardId)
                errorParams.putString("error", error?.message ?: "")
                logger.monitorErrorEvent("query_board_packets_failed", error, errorParams)
                callback?.onConfirm()
                
            }
        })
    }
    
    /**
     * Fetches only the listed IDs per user. Unlike queryBoardPackets, it counts failures: from the
     * third failure on, retryIntervalMs becomes 5 s. Neither the count nor the interval is lowered
     * again in this class.
     */
    private fun queryPackets(
        boardId: String,
        ownerId: String?,
        sessionId: String,
        supplyMap: Map<String, List<Int>>,
        isDoodlePacket: Boolean,
        callback: ConfirmCallback?
    ) {
        // 监控日志
        val params = Bundle()
        params.putString("board_id", boardId)
        params.putString("supply_map", mapToLogString(supplyMap))
        logger.monitorEvent("query_packets", params)
        
        val startTime = System.currentTimeMillis()
        // 调用 DataSink 接口补包
        dataSource.saveQuality(boardId, sessionId, supplyMap, isDoodlePacket, object : TraceCallback {
            override fun onSuccess(result: ArrayList<DoodleEvent>?) {
                // 计算耗时
                val spendTime = System.currentTimeMillis() - startTime
                
                // 监控日志
                val successParams = Bundle()
                successParams.putString("board_id", boardId)
                successParams.putString("supply_map", mapToLogString(supplyMap))
                successParams.putLong("duration", spendTime)
                logger.monitorEvent("query_packets_success", successParams)
                logger.monitorService(null, JSONObject().put("query_packet_duration", spendTime), null)
                
                // 应用补包数据
                processor.onPacketList(boardId, ownerId, result, true, false, callback)
            }

            override fun onError(error: Throwable?) {
                // 监控日志
                val errorParams = Bundle()
                errorParams.putString("board_id", boardId)
                errorParams.putString("supply_map", mapToLogString(supplyMap))
                errorParams.putString("error", error?.message ?: "")
                logger.monitorErrorEvent("query_packets_failed", error, errorParams)
                
                failCount++
                if (failCount >= 3) {
                    retryIntervalMs = 5 * 1000
                }
                // Failure still calls onConfirm, which in fetchBoardPackets schedules the next
                // tick at the interval just updated.
                callback?.onConfirm()
            }
        })
    }

    // 从缓存补包
    private fun supplyFromCache(state: DoodleState, callback: ConfirmCallback?) {
        // Returns without calling the callback when the processor already holds the board. If the
        // source board named by copyBoardId is not found, the target board is queried whole
        // instead.
        val boardId = state.boardId
        val ownerId = state.pageId
        
        val boardOperatorPacketMap = getBoardOperatorPacketMap()
        if (boardOperatorPacketMap[boardId] != null) {
            // 已经有缓存
            return
        }
        
        val doodle = processor.getBoardData(state.copyBoardId)
        if (doodle != null) {
            // Operations in copyRange are copied from the source board on the executor and
            // appended to the target page, and the range is recorded. onCancel follows in every
            // case, even when nothing was copied.
            DoodleExecutor.getInst().getExecutor().execute {
                // 从缓存获取补包数据
                val copyRange = state.copyRange
                val events = doodle.copyOperationsInRange(copyRange)
                if (events.isNotEmpty()) {
                    // 应用缓存数据
                    processor.appendPageActions(boardId, ownerId, events as? ArrayList<BaseOperation>)
                    processor.updateCopyRange(state.copyBoardId, boardId, state.copyRange)
                }
                // 补包完成后回调
                callback?.onCancel()
            }
        } else {
            // 缓存不存在，按白板查询补包
            queryBoardPackets(state, callback)
        }
    }

    // 辅助方法：检查并记录补包次数
    // 返回是否允许补包
    private fun acquireSupplySlot(boardId: String, userId: String, packetID: Int): Boolean {
        // Creates the nested maps on demand; an unseen ID starts at 0. Each grant adds one.
        // Example: the 20th call sees 19, grants, and stores 20; the 21st sees 20 and refuses,
        // without changing the stored count.
        var boardMap = supplyCountMap[boardId]
        if (boardMap == null) {
            boardMap = HashMap()
            supplyCountMap[boardId] = boardMap
        }
        var userMap = boardMap[userId]
        if (userMap == null) {
            userMap = SparseArray()
            boardMap[userId] = userMap
        }
        val count = userMap.get(packetID, 0)
        if (count < MAX_SUPPLY_COUNT_PER_PACKET) {
            userMap.put(packetID, count + 1)
            return true
        }
        return false
    }
    
    // 判断状态是否回退
    private fun isSkipBack(lastState: DoodleState?, curState: DoodleState?): Boolean {
        // A null on either side, or different boards, counts as a rollback.
        if (curState == null || lastState == null) {
            logger.log(TAG, "skipBack - ${if (lastState == null) "lastState null" else lastState.toString()}" +
                    ", ${if (curState == null) "curState null" else curState.toString()}")
            return true
        }
        if (!TextUtils.equals(lastState.boardId, curState.boardId)) {
            logger.log(TAG, "skipBack - boardId diff: lastId=${lastState.boardId}, curId=${curState.boardId}")
            return true
        }

        val currentStateMap = curState.operatorCurrentPacket
        // Only users already present in lastState are checked. A user who disappeared or whose max
        // dropped means a rollback; new users or higher IDs do not.
        for ((userId, lastId) in lastState.operatorCurrentPacket) {
            val currentId = currentStateMap[userId]
            if (currentId == null) {
                return true
            }
            if (currentId < lastId) {
                logger.log(
                    TAG,
                    "skipBack - maxPacketId decrease: lastState=${lastState.content}, currentState=${curState.content}"
                )
                return true
            }
        }
        return false
    }
}
