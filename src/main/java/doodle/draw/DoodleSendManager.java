/*
 * Batches pen input for a shared drawing board, turns it into stroke, hide, undo and redo actions,
 * and hands them out in numbered packets with retry and throttling. Callers feed it through
 * addSendAction and addTraceAction from any thread; both append to lists guarded by sendLock or
 * traceLock and, once the SendThread handler exists, post a message to it so its handler runs the
 * draining passes one after another. Message 1 runs sendPendingActions, which parses the raw batch
 * into actions for sendItems and forwards it through toRemoteBaseActions; message 2 runs
 * sendLocal, which packs that list into DoodlePacket objects, queues them per board and resends
 * them every sendIntervalMs until the send callback marks them acknowledged; message 3 flushes
 * trace points straight out without retry. bindDoodleInfo must be called before any send, since
 * packet and page building read doodleInfoConfig.
 */
package doodle.draw;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import edu.drariza.board.Action;
import edu.drariza.board.ActionType;
import edu.drariza.board.Point;
import edu.drariza.board.Trace;
import edu.drariza.board.TraceType;
import edu.drariza.board.Visible;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import doodle.callback.LoadCallback;
import doodle.callback.SelectionListener;
import app.doodle.bridge.SendBridge;
import app.monitor2.OwnerInfo;
import app.board.AppHolder.DoodleEnv;
import core.classroom.feature.doodle.model.DoodlePacket;
import core.classroom.feature.doodle.model.DoodlePage;
import app.doodle.action.BaseAction;
import app.doodle.action.DisplayAction;
import app.doodle.action.RedoAction;
import app.doodle.action.StrokeAction;
import app.doodle.action.TraceAction;
import app.doodle.action.UndoAction;
import app.board.message.ActionMessage;
import app.board.message.ActionType2;
import app.board.message.DownMessage;
import app.board.message.HideMessage;
import app.board.message.MoveMessage;
import app.board.message.PointerMessage;
import com.edu.classroom.doodle.model.send.RedoMessage;
import app.board.message.TraceMessage;
import com.edu.classroom.doodle.model.send.UndoMessage;
import app.board.message.UpMessage;
import app.board.convert.ActionConverterKt;
import app.board.convert.WeakLoggerDelegate;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DoodleSendManager {
    /**
     * Zero-length arrays used only as monitors: sendLock guards sendBaseActions, hasPendingSend,
     * sendScheduled, the parse in sendLocal and the per-board packet queues; traceLock guards
     * sendTraceActions.
     */
    public final byte[] sendLock = new byte[0];
    public final byte[] traceLock = new byte[0];
    public final Lazy<ActionPreprocessor> magicCalligraphy$delegate = LazyKt.lazy(MagicCalligraphyFactory.INSTANCE);
    /**
     * Raw batch kept by sendPendingActions when handleOriginActions returns false; it goes in
     * front of the next batch after that batch has been preprocessed, so retried actions are not
     * run through the preprocessor a second time.
     */
    public final List<ActionMessage> retryActions = new ArrayList<>();
    /**
     * Actions sendLocal set aside because their stroke was still too short to build; they go in
     * front of the next toRemoteBaseActions batch.
     */
    public final Lazy<List<ActionMessage>> readyToSendActions$delegate = LazyKt.lazy(ReadyActionListFactory.INSTANCE);
    /**
     * Delay between passes of the packet loop: 200 ms normally, 20000 ms after more than 10
     * failures in a row or once 100 or more packets are queued over all boards; a successful send
     * puts it back to 200.
     */
    public long sendIntervalMs = 200L;
    /**
     * True while a message 3 is queued; addTraceAction posts a new one only when this is false,
     * and sendLocalTrace clears it after a flush.
     */
    public boolean traceScheduled;
    /**
     * Batches accepted by sendPendingActions and waiting for sendLocal to pack them.
     */
    public final Lazy<List<ActionMessage>> toRemoteBaseActions$delegate = LazyKt.lazy(RemoteBaseListFactory.INSTANCE);
    /**
     * Raw input appended by addSendAction and drained as one batch by sendPendingActions.
     */
    public final Lazy<List<ActionMessage>> sendBaseActions$delegate = LazyKt.lazy(SendBaseListFactory.INSTANCE);
    /**
     * Trace input appended by addTraceAction and drained by sendLocalTrace.
     */
    public final Lazy<List<TraceMessage>> sendTraceActions$delegate = LazyKt.lazy(SendTraceListFactory.INSTANCE);
    /**
     * Latest down or move per session id, kept by cacheLastAction so sendLastBoardAction can send
     * it on its own; removed on an up that is not ended or once that send succeeds.
     */
    public final HashMap<String, PointerMessage> lastActionByDoodle = new HashMap<>();
    /**
     * Per board, packet id to status: 1 acknowledged, 2 failed, 3 sent and awaiting a result; a
     * failed packet is sent again on the next pass.
     */
    public final Map<String, Map<Integer, Integer>> packetStatusByDoodle = new HashMap<>();
    /**
     * Packets built but not yet dropped as acknowledged, keyed by board id.
     */
    public final Map<String, List<DoodlePacket>> packetsByDoodle = new HashMap<>();
    /**
     * True while the message 2 loop runs; sendPendingActions starts the loop only when this is
     * false, and sendLocal clears it when no board has queued packets.
     */
    public volatile boolean isSendingTrace;
    /**
     * Set by each addSendAction and cleared when sendPendingActions takes the batch; while false,
     * sendPendingActions returns at once.
     */
    public volatile boolean hasPendingSend;
    /**
     * True while a message 1 is queued, so a burst of addSendAction calls inside the 20 ms delay
     * shares one drain pass.
     */
    public volatile boolean sendScheduled;
    /**
     * Keeps sendLastBoardAction to one request at a time; its listener clears it on either result.
     */
    public volatile boolean isSendingBoard;
    public OwnerInfo doodleInfoConfig;
    public LoadCallback boardSender;
    /**
     * Result listener for queued packets: onSelected runs on failure and marks the packets 2 so
     * the next pass sends them again, onDeselected runs on success and marks them 1 so the next
     * sendPendingPackets drops them from the queue.
     */
    public final SelectionListener sendCallback = new SelectionListener() {
        // Failures since the last success; the 11th in a row switches on throttling and the 20 s
        // interval.
        public int errorCount;

        @Override
        public void onSelected(@NotNull String doodleId, @NotNull List<Integer> packetIds) {
            errorCount++;
            if (errorCount > 10) {
                getSendBridge().getConfig().applySendThrottle(true);
                sendIntervalMs = 20000L;
            }
            Map<Integer, Integer> map = packetStatusByDoodle.get(doodleId);
            if (map == null) {
                map = new HashMap<>();
            }
            packetStatusByDoodle.put(doodleId, map);
            for (int packetId : packetIds) {
                map.put(packetId, 2);
            }
            WeakLoggerDelegate.instance.log("doodle_DoodleSendManager", "sendLocal: error doodleId " + doodleId);
        }

        @Override
        public void onDeselected(@NotNull String doodleId, @NotNull List<Integer> packetIds) {
            Map<Integer, Integer> map = packetStatusByDoodle.get(doodleId);
            if (map == null) {
                map = new HashMap<>();
                packetStatusByDoodle.put(doodleId, map);
            }
            for (int packetId : packetIds) {
                map.put(packetId, 1);
            }
            // A success undoes any throttling, including one set by the backlog check in
            // sendPendingPackets.
            errorCount = 0;
            sendIntervalMs = 200L;
            getSendBridge().getConfig().applySendThrottle(false);
            WeakLoggerDelegate.instance.log("doodle_DoodleSendManager", "sendLocal: success doodleId " + doodleId);
        }
    };
    public final SelectionListener traceCallback = new TraceSendCallback();
    @NotNull
    public final SendBridge sendBridge;
    /**
     * Carry-over points, local pair for the parse in sendLocal and remote pair for the parse in
     * sendPendingActions: the last and second-to-last stroke points, put in front of the next
     * batch so a stroke split across batches continues.
     */
    public PointerMessage localLastPoint;
    public PointerMessage localPrevPoint;
    public PointerMessage remoteLastPoint;
    public PointerMessage remotePrevPoint;
    public SendThread sendThread;

    public DoodleSendManager(@NotNull SendBridge sendBridge) {
        this.sendBridge = sendBridge;
    }

    /**
     * With a null loader, packets are still built and queued but never handed out.
     */
    public final void bindDoodleInfo(@NotNull OwnerInfo info, @Nullable LoadCallback loader) {
        doodleInfoConfig = info;
        boardSender = loader;
    }

    /**
     * Queues one trace point and, if no flush is pending, schedules message 3 in 200 ms so points
     * arriving in that window go out together. Input is dropped while sending is disabled, and
     * nothing is scheduled before the SendThread handler exists, since this method does not start
     * the thread.
     */
    public final void addTraceAction(@NotNull TraceMessage traceAction) {
        SendBridge sendBridge = getSendBridge();
        if (sendBridge.getConfig().isSendDisabled()) {
            return;
        }
        synchronized (traceLock) {
            getSendTraceActions().add(traceAction);
        }
        SendThread sendThread = this.sendThread;
        if (sendThread != null) {
            Handler handler = sendThread.getHandler();
            if (handler != null) {
                if (traceScheduled) {
                    return;
                }
                traceScheduled = true;
                synchronized (traceLock) {
                    Message message = Message.obtain(handler, 3);
                    handler.sendMessageDelayed(message, (long) 200);
                }
            }
        }
    }

    /**
     * The int casts drop the fractional part toward zero, so 12.9 becomes 12 and -0.5 becomes 0.
     */
    public final Point toPoint(@NotNull TraceMessage trace) {
        return new Point.Builder().x((int) trace.getPosX()).y((int) trace.getPosY()).ts(trace.sequence).position(trace.getIndex()).build();
    }

    /**
     * Appends under sendLock, then starts the SendThread on first use and posts message 1 with a
     * 20 ms delay unless one is already queued. On the very first call the handler is still null
     * because it is created in onLooperPrepared on the new thread, so nothing is posted here;
     * onLooperPrepared posts message 1 itself and picks up this action.
     */
    public final void addSendAction(@NotNull ActionMessage action) {
        synchronized (sendLock) {
            getSendBaseActions().add(action);
            cacheLastAction(action);
            hasPendingSend = true;
        }
        startSendThread();
        SendThread sendThread = this.sendThread;
        if (sendThread != null) {
            Handler handler = sendThread.getHandler();
            if (handler != null) {
                synchronized (sendLock) {
                    if (!sendScheduled) {
                        sendScheduled = true;
                        Message message = Message.obtain(handler, 1);
                        handler.sendMessageDelayed(message, 20L);
                    }
                }
            }
        }
    }

    @NotNull
    public final SendBridge getSendBridge() {
        return sendBridge;
    }

    /**
     * Stops the looper and any exception is ignored. The sendThread field keeps its reference, so
     * a later startSendThread creates no new thread.
     */
    public final void quitSendThread() {
        try {
            SendThread sendThread = this.sendThread;
            if (sendThread != null) {
                sendThread.quit();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Message 2 pass: packs toRemoteBaseActions into at most one new packet for the current board,
     * then sends queued packets of the current board, or of another board with a backlog, and
     * reposts itself after sendIntervalMs. It clears isSendingTrace and stops reposting when no
     * board has queued packets or when the batch ends in a too-short stroke.
     */
    public final void sendLocal() {
        WeakLoggerDelegate.instance.log("doodle_DoodleSendManager", "sendLocal: begin");
        isSendingTrace = true;
        String boardId = this.sendBridge.getBoardId();
        // Packing runs only when a new batch was forwarded; held-back readyToSendActions alone
        // wait for the next one.
        if (getToRemoteBaseActions().size() > 0) {
            synchronized (sendLock) {
                List<BaseAction> actions = new ArrayList<>();
                List<ActionMessage> pendingActions = new ArrayList<>();
                pendingActions.addAll(getToRemoteBaseActions());
                if (getReadyToSendActions().size() > 0) {
                    // Held-back actions come first so their stroke stays in order with the new
                    // points.
                    pendingActions.addAll(0, getReadyToSendActions());
                    getReadyToSendActions().clear();
                }
                // False means the list ends in a stroke that is still too short. The pending
                // actions are kept in readyToSendActions, and the loop stops without reposting
                // until sendPendingActions restarts it.
                if (!handleOriginActions(pendingActions, actions, true)) {
                    isSendingTrace = false;
                    getReadyToSendActions().addAll(0, pendingActions);
                    getToRemoteBaseActions().clear();
                    return;
                }
                getToRemoteBaseActions().clear();
                if (actions.size() > 0) {
                    // The packet takes its id from the first built action's name but is queued
                    // under the current board id.
                    String doodleId = actions.get(0).getName();
                    List<Action> convertAction = toActions(actions);
                    DoodlePacket action = buildActionPacket(doodleId, convertAction);
                    if (action != null) {
                        List<DoodlePacket> packets = packetsByDoodle.get(boardId);
                        if (packets == null) {
                            packets = new ArrayList<>();
                            packetsByDoodle.put(boardId, packets);
                        }
                        packets.add(action);
                    }
                }
            }
        }
        List<DoodlePacket> unSendPages = packetsByDoodle.get(boardId);
        if (unSendPages == null || unSendPages.isEmpty()) {
            // the current board has nothing left, look for another board with pending packets
            Set<String> set = packetsByDoodle.keySet();
            Iterator<String> keyIterator = set.iterator();
            boolean hasPending = false;
            String pendingDoodleId = null;
            while (true) {
                if (!keyIterator.hasNext()) {
                    break;
                }
                String sessionId = keyIterator.next();
                List<DoodlePacket> packets2 = packetsByDoodle.get(sessionId);
                if (packets2 != null && packets2.size() > 0) {
                    hasPending = true;
                    pendingDoodleId = sessionId;
                    break;
                }
            }
            if (hasPending) {
                sendPendingPackets(pendingDoodleId);
                SendThread sendThread = this.sendThread;
                if (sendThread != null) {
                    Handler handler = sendThread.getHandler();
                    if (handler != null) {
                        Message message = Message.obtain(handler, 2);
                        handler.sendMessageDelayed(message, sendIntervalMs);
                    }
                }
            } else {
                this.isSendingTrace = false;
            }
        } else {
            sendPendingPackets(boardId);
            SendThread sendThread2 = this.sendThread;
            if (sendThread2 != null) {
                Handler handler2 = sendThread2.getHandler();
                if (handler2 != null) {
                    Message message2 = Message.obtain(handler2, 2);
                    handler2.sendMessageDelayed(message2, sendIntervalMs);
                }
            }
        }
    }

    /**
     * Message 3 pass: drains every queued trace point under traceLock, groups them into trace
     * actions for the current board and sends them as one packet through traceCallback. Trace
     * packets are not queued or marked, so a failed trace send is not sent again.
     */
    public final void sendLocalTrace() {
        WeakLoggerDelegate.instance.log("doodle_DoodleSendManager", "sendLocalTrace: begin");
        if (getSendTraceActions().isEmpty()) {
            return;
        }
        synchronized (traceLock) {
            List<TraceMessage> actions = new ArrayList<>();
            if (getSendTraceActions().size() > 0) {
                actions.addAll(0, getSendTraceActions());
                getSendTraceActions().clear();
            }
            if (actions.isEmpty()) {
                return;
            }
            // The packet is addressed to the first point's session, while buildTraceActions keeps
            // only points of the current board.
            String doodleId = actions.get(0).sessionId;
            List<Action> convertTraceActions = buildTraceActions(actions);
            if (convertTraceActions.isEmpty()) {
                // let the next trace schedule a new send
                traceScheduled = false;
                return;
            }
            DoodlePacket tracePacket = buildActionPacket(doodleId, convertTraceActions);
            if (tracePacket != null) {
                List<DoodlePacket> packets = CollectionsKt.listOf(tracePacket);
                sendTracePackets(doodleId, packets);
            }
            traceScheduled = false;
        }
    }

    /**
     * Creates the thread once; its handler only appears later, in onLooperPrepared on that thread.
     */
    public final void startSendThread() {
        if (sendThread == null) {
            SendThread thread = new SendThread("doodle_send_thread", this);
            thread.start();
            sendThread = thread;
        }
    }

    /**
     * Wraps the trace packets in one page and hands it to boardSender with traceCallback; the
     * pages are copied into a new list first, so the page does not share the caller's list.
     */
    public final void sendTracePackets(String doodleId, List<DoodlePacket> pages) {
        WeakLoggerDelegate.instance.log("doodle_DoodleSendManager", "sendLocalTrace: begin");
        if (pages == null || pages.isEmpty()) {
            WeakLoggerDelegate.instance.log("doodle_DoodleSendManager", "sendLocalTrace: end list null");
            return;
        }
        List<DoodlePacket> arrayList = new ArrayList<>();
        arrayList.addAll(pages);
        DoodlePage doodlePage = new DoodlePage(this.doodleInfoConfig.getId(), getSendBridge().getOwnerId(),
                doodleId, this.doodleInfoConfig.getOwner(), arrayList);
        LoadCallback loadCallback = this.boardSender;
        if (loadCallback != null) {
            loadCallback.load(doodlePage, this.traceCallback);
        }
    }

    /**
     * Runs the preprocessor over the raw batch with the board's current width and height, before
     * the batch is parsed into strokes.
     */
    public final void applyMagicCalligraphy(List<? extends ActionMessage> origins) {
        int w = getSendBridge().getConfig().getWidth();
        int h = getSendBridge().getConfig().getHeight();
        getMagicCalligraphy().preprocessActions(origins, w, h);
    }

    /**
     * Message 1 pass: takes the whole raw batch, preprocesses it, puts earlier retries in front
     * and parses it with the remote carry-over points. On success the built actions go to
     * sendItems, the batch is forwarded to sendLocal and the packet loop is started if idle; on
     * failure the whole batch waits in retryActions for the next pass.
     */
    public final void sendPendingActions() {
        // While true, addSendAction posts no further message 1; both the early return and the
        // batch hand-off clear it again.
        sendScheduled = true;
        if (getSendBaseActions().size() <= 0 || !hasPendingSend) {
            sendScheduled = false;
            return;
        }
        List<ActionMessage> sendActions = new ArrayList<>();
        synchronized (sendLock) {
            hasPendingSend = false;
            sendActions.addAll(getSendBaseActions());
            getSendBaseActions().clear();
            // Cleared together with taking the batch, so an action added after this point
            // schedules a new pass.
            sendScheduled = false;
        }
        List<BaseAction> mActions = new ArrayList<>();
        applyMagicCalligraphy(sendActions);
        if (retryActions.size() > 0) {
            sendActions.addAll(0, retryActions);
            retryActions.clear();
        }
        if (handleOriginActions(sendActions, mActions, false)) {
            // While sending is disabled the batch is still parsed and handed to sendItems, but
            // never reaches the packet queue.
            if (!getSendBridge().getConfig().isSendDisabled()) {
                getToRemoteBaseActions().addAll(sendActions);
            }
            if (!isSendingTrace) {
                isSendingTrace = true;
                SendThread sendThread = this.sendThread;
                if (sendThread != null) {
                    Handler handler = sendThread.getHandler();
                    if (handler != null) {
                        Message message = Message.obtain(handler, 2);
                        handler.sendMessageDelayed(message, sendIntervalMs);
                    }
                }
            }
            sendActions.clear();
            if (mActions.size() > 0) {
                sendBridge.sendItems(mActions);
            }
        } else {
            retryActions.addAll(sendActions);
        }
    }

    /**
     * Parses raw pointer and command messages into actions appended to actions, and returns false
     * only when the batch ends in a run of down or move messages that yields fewer than three
     * points. isLocal picks which carry-over pair, local or remote, is read and updated. The
     * carried points are inserted in front and removed again before either return, so the caller's
     * list comes back with its own contents.
     */
    public final boolean handleOriginActions(List<ActionMessage> origins, List<BaseAction> actions, boolean isLocal) {
        PointerMessage prevPoint;
        PointerMessage lastPoint;
        if (isLocal) {
            lastPoint = localLastPoint;
            prevPoint = localPrevPoint;
        } else {
            lastPoint = remoteLastPoint;
            prevPoint = remotePrevPoint;
        }
        // the points kept from the previous batch are put in front so the stroke continues
        int lastLen = 0;
        if (lastPoint != null) {
            lastLen = 1;
            origins.add(0, lastPoint);
        }
        int prevLen = 0;
        // prevPoint goes to index 0 after lastPoint, so the order is prev, last, then the new
        // batch.
        if (prevPoint != null) {
            prevLen = 1;
            origins.add(0, prevPoint);
        }
        String boardId = this.sendBridge.getBoardId();
        // The length is taken after the carried points are inserted, so they are parsed like new
        // input.
        int originLength = origins.size();
        int i = 0;
        while (i < originLength) {
            ActionMessage origin = origins.get(i);
            // Messages for any other board are skipped and leave the carry-over fields untouched.
            if (!TextUtils.equals(origin.sessionId, boardId)) {
                i++;
                continue;
            }
            if (isSendable(origin)) {
                PointerMessage start = origin instanceof PointerMessage ? (PointerMessage) origin : null;
                if (start == null) {
                    continue;
                }
                // A run of down and move messages becomes one stroke; the inner loop starts on the
                // current message itself.
                if (isDownOrMove(start)) {
                    List<StrokeAction.TracePoint> points = new ArrayList<>();
                    int lastIndex = i;
                    while (true) {
                        // End of batch: i goes back to the last down or move read, so the check
                        // below can tell that the stroke reached the end.
                        if (i >= originLength) {
                            i = lastIndex;
                            break;
                        }
                        ActionMessage move = origins.get(i);
                        if (!isDownOrMove(move)) {
                            // An up closes the stroke with a kind 2 point; any other message just
                            // ends the run.
                            if (move.actionType == ActionType2.SEND_ACTION_UP) {
                                PointerMessage upAction = move instanceof PointerMessage ? (PointerMessage) move : null;
                                if (upAction == null) {
                                    continue;
                                }
                                points.add(new StrokeAction.TracePoint(upAction.getPosX(), upAction.getPosY(), upAction.sequence,
                                        upAction.getPressure(), upAction.getScaledWidth(), upAction.getWidth(), 2));
                            }
                            // step back so the outer loop visits this action again
                            i--;
                            break;
                        }
                        PointerMessage pointAction = move instanceof PointerMessage ? (PointerMessage) move : null;
                        if (pointAction != null) {
                            StrokeAction.TracePoint point = new StrokeAction.TracePoint(pointAction.getPosX(), pointAction.getPosY(),
                                    pointAction.sequence, pointAction.getPressure(), pointAction.getScaledWidth(), pointAction.getWidth(), 0);
                            points.add(point);
                            // A down point is added a second time and set to kind 1; both entries
                            // are the same object, so both carry kind 1.
                            if (move.actionType == ActionType2.SEND_ACTION_DOWN) {
                                point.kind = 1;
                                points.add(point);
                            }
                            // The carry-over pair tracks the last two points read: a down starts
                            // fresh with only a last point, a move shifts last into prev.
                            if (pointAction.actionType == ActionType2.SEND_ACTION_DOWN) {
                                if (isLocal) {
                                    this.localLastPoint = pointAction;
                                    this.localPrevPoint = null;
                                } else {
                                    remoteLastPoint = pointAction;
                                    remotePrevPoint = null;
                                }
                            } else if (isLocal) {
                                this.localPrevPoint = this.localLastPoint;
                                this.localLastPoint = pointAction;
                            } else {
                                remotePrevPoint = remoteLastPoint;
                                remoteLastPoint = pointAction;
                            }
                            lastIndex = i;
                            i++;
                        }
                    }
                    // Worked count: down, move, up gives down, down, move, up; the first entry
                    // becomes pBegin and the other three form the stroke. Down then up gives down,
                    // down, up, which is also enough.
                    if (points.size() >= 3) {
                        StrokeAction.TracePoint pBegin = points.remove(0);
                        String attachId = start.getLabel();
                        if (attachId == null) {
                            attachId = "";
                        }
                        StrokeAction mPen = new StrokeAction(start.timestamp, attachId, start.sessionId, start.boardId, 0L,
                                this.doodleInfoConfig.getOwner(), start.sequence, points, pBegin, 2);
                        mPen.setLabel(this.doodleInfoConfig.getOwnerName());
                        mPen.setWidth((float) 5);
                        mPen.setColor(DoodleEnv.getInstance().getColor());
                        actions.add(mPen);
                    } else {
                        WeakLoggerDelegate.instance.log("doodle_DoodleSendManager",
                                "handleOriginAction: i = " + i + " j = " + originLength);
                        // Example: a batch ending in a single down gives two entries with i on the
                        // last index, so the carry-over fields get back their values on entry, the
                        // inserted points are removed and the caller waits for more input. A short
                        // run earlier in the batch is only logged and skipped.
                        if (i == originLength - 1) {
                            // the stroke is not complete yet, wait for more points
                            if (isLocal) {
                                this.localLastPoint = lastPoint;
                                this.localPrevPoint = prevPoint;
                            } else {
                                remoteLastPoint = lastPoint;
                                remotePrevPoint = prevPoint;
                            }
                            if (prevLen != 0) {
                                origins.remove(0);
                            }
                            if (lastLen != 0) {
                                origins.remove(0);
                            }
                            return false;
                        }
                        WeakLoggerDelegate.instance.log("doodle_DoodleSendManager", "handleOriginAction: only one point ");
                    }
                } else {
                    // A lone up, or the up revisited after a stroke, adds a kind 2 point to the
                    // last built stroke when the timestamps match, then clears the carry-over so
                    // the next stroke starts fresh.
                    if (actions.size() > 0 && actions.get(actions.size() - 1).getTimestamp() == origin.timestamp) {
                        BaseAction dAction = actions.get(actions.size() - 1);
                        if (dAction instanceof StrokeAction && dAction.getTimestamp() == origin.timestamp) {
                            StrokeAction.TracePoint point = new StrokeAction.TracePoint(start.getPosX(), start.getPosY(),
                                    start.sequence, start.getPressure(), start.getScaledWidth(), start.getWidth(), 0);
                            ((StrokeAction) dAction).addPoint(point);
                            point.kind = 2;
                        }
                    }
                    if (isLocal) {
                        this.localLastPoint = null;
                        localPrevPoint = null;
                    } else {
                        remoteLastPoint = null;
                        remotePrevPoint = null;
                    }
                }
            } else {
                // A command breaks the current stroke, so the carry-over points are dropped. Hide,
                // undo and redo messages become actions carrying their scope and revision; any
                // other type yields nothing.
                if (isLocal) {
                    this.localLastPoint = null;
                    localPrevPoint = null;
                } else {
                    remoteLastPoint = null;
                    remotePrevPoint = null;
                }
                BaseAction mAction2;
                if (origin instanceof HideMessage) {
                    String owner = this.doodleInfoConfig.getOwner();
                    HideMessage hide = (HideMessage) origin;
                    mAction2 = new DisplayAction(origin.timestamp, origin.sessionId, origin.boardId, 0L, owner, origin.sequence,
                            hide.getScope(), hide.getRevision(), Visible.Visible_Hide.getValue(), 2);
                } else if (origin instanceof UndoMessage) {
                    String owner = this.doodleInfoConfig.getOwner();
                    UndoMessage undo = (UndoMessage) origin;
                    mAction2 = new UndoAction(origin.timestamp, origin.sessionId, origin.boardId, 0L, owner, origin.sequence,
                            undo.getScope(), undo.getRevision(), 2);
                } else if (origin instanceof RedoMessage) {
                    String owner = this.doodleInfoConfig.getOwner();
                    RedoMessage redo = (RedoMessage) origin;
                    mAction2 = new RedoAction(origin.timestamp, origin.sessionId, origin.boardId, 0L, owner, origin.sequence,
                            redo.getScope(), redo.getRevision(), 2);
                } else {
                    mAction2 = null;
                }
                if (mAction2 != null) {
                    actions.add(mAction2);
                }
            }
            i++;
        }
        if (prevLen != 0) {
            origins.remove(0);
        }
        if (lastLen != 0) {
            origins.remove(0);
        }
        return true;
    }

    /**
     * Sends a board's queued packets and then checks the total backlog. With a status map present,
     * packets with status 1 leave the queue, packets with status 3 stay queued without being sent
     * again, and the rest are marked 3 before sending. With no
     * map yet, every packet is sent unmarked and stays queued. Example: statuses {1:1, 2:2} with
     * packets 1, 2, 3 removes packet 1 and marks and sends 2 and 3.
     */
    public final void sendPendingPackets(String doodleId) {
        List<DoodlePacket> unSendPages = packetsByDoodle.get(doodleId);
        Map<Integer, Integer> pageStatus = packetStatusByDoodle.get(doodleId);
        List<DoodlePacket> toSendPages = new ArrayList<>();
        if (pageStatus != null && !(unSendPages == null || unSendPages.isEmpty())) {
            synchronized (sendLock) {
                Iterator<DoodlePacket> iterator = unSendPages.iterator();
                while (iterator.hasNext()) {
                    DoodlePacket packet = iterator.next();
                    int packetId = packet.getPacketId();
                    Integer num = pageStatus.get(packetId);
                    // 1: acknowledged, 3: already sent and waiting for a result
                    if (num != null && num == 1) {
                        iterator.remove();
                        continue;
                    }
                    if (num != null && num == 3) {
                        continue;
                    }
                    pageStatus.put(packetId, 3);
                    toSendPages.add(packet);
                }
            }
        } else if (unSendPages != null) {
            // The send callback creates the status map on the first result for this board.
            toSendPages.addAll(unSendPages);
        }
        if (!toSendPages.isEmpty()) {
            DoodlePage doodlePage = new DoodlePage(this.doodleInfoConfig.getId(), getSendBridge().getOwnerId(),
                    doodleId, this.doodleInfoConfig.getOwner(), toSendPages);
            LoadCallback loadCallback = this.boardSender;
            if (loadCallback != null) {
                loadCallback.loadWithCache(doodlePage, false, this.sendCallback);
            }
        }
        // Backlog over all boards: 100 or more queued packets, for example 60 on one board and 40
        // on another, turns on throttling and the 20 s interval. Only a successful send result
        // lowers it again.
        int capacity = 0;
        for (List<DoodlePacket> element : packetsByDoodle.values()) {
            capacity += element.size();
        }
        if (capacity >= 100) {
            sendIntervalMs = 20000L;
            getSendBridge().getConfig().applySendThrottle(true);
        }
    }

    /**
     * An empty list gives null without drawing a packet id; otherwise the id comes from
     * sendBridge.countPages with the local flag set.
     */
    public final DoodlePacket buildActionPacket(String doodleId, List<Action> actions) {
        if (actions.isEmpty()) {
            return null;
        }
        int packetId = getPacketId(doodleId, true);
        String owner = this.doodleInfoConfig.getOwner();
        String ownerName = this.doodleInfoConfig.getOwnerName();
        return new DoodlePacket(doodleId, packetId, owner, ownerName, actions, 2);
    }

    /**
     * Keeps only points of the current board with a known trace type and groups them by timestamp;
     * only the current group is compared, so timestamps 5, 5, 7 give two actions of two and one
     * points, while 5, 7, 5 gives three.
     */
    public final List<Action> buildTraceActions(List<TraceMessage> traces) {
        List<TraceAction> allSessionTraces = new ArrayList<>();
        String preDoodleId = this.sendBridge.getBoardId();
        TraceAction currentTrace = null;
        for (TraceMessage mTrace : traces) {
            if (!Intrinsics.areEqual(mTrace.sessionId, preDoodleId) || mTrace.getTraceType() == TraceType.Unknown) {
                continue;
            }
            if (currentTrace != null) {
                if (mTrace.timestamp != currentTrace.getTimestamp()) {
                    currentTrace = createPendingTrace(mTrace);
                    allSessionTraces.add(currentTrace);
                    continue;
                }
                currentTrace.addPoint(toPoint(mTrace));
                continue;
            }
            currentTrace = createPendingTrace(mTrace);
            allSessionTraces.add(currentTrace);
        }
        return convertTraces(allSessionTraces);
    }

    /**
     * Starts a trace action in the board's current color with this point as its first point;
     * timestamp and sequence come from the point.
     */
    public final TraceAction createPendingTrace(@NotNull TraceMessage mTrace) {
        TraceAction mPen = new TraceAction(mTrace.getTraceType(), DoodleEnv.getInstance().getColor(), null);
        mPen.setTimestamp(mTrace.timestamp);
        mPen.setSequence(mTrace.sequence);
        mPen.addPoint(toPoint(mTrace));
        return mPen;
    }

    /**
     * Each trace action becomes one proto Action of the trace type, with a fixed sampling interval
     * of 200.
     */
    public final List<Action> convertTraces(@NotNull List<TraceAction> pendingTraces) {
        List<Action> convertAction = new ArrayList<>();
        for (TraceAction mPen : pendingTraces) {
            Trace trace = new Trace.Builder().trace_type(mPen.getTraceType()).color(mPen.getColor()).points(mPen.getPoints()).sampling_interval(200).build();
            Action action = new Action.Builder().action(Integer.valueOf(ActionType.ActionType_Trace.getValue())).ts(String.valueOf(mPen.getSequence())).seq_id(String.valueOf(mPen.getTimestamp())).trace(trace).build();
            convertAction.add(action);
        }
        return convertAction;
    }

    /**
     * Actions the converter returns null for are left out, so the result can be shorter than the
     * input.
     */
    public final List<Action> toActions(@NotNull List<? extends BaseAction> localActions) {
        List<Action> convertActions = new ArrayList<>();
        for (BaseAction doodleAction : localActions) {
            Action convertAction = ActionConverterKt.toProtoAction(doodleAction);
            if (convertAction != null) {
                convertActions.add(convertAction);
            }
        }
        return convertActions;
    }

    /**
     * True for down, move and up; false for null and for every other type.
     */
    public final boolean isSendable(ActionMessage action) {
        if (action != null) {
            ActionType2 actionType = action.actionType;
            if (actionType == ActionType2.SEND_ACTION_DOWN || actionType == ActionType2.SEND_ACTION_MOVE || actionType == ActionType2.SEND_ACTION_UP) {
                return true;
            }
        }
        return false;
    }

    public final boolean isDownOrMove(ActionMessage action) {
        if (action == null) {
            return false;
        }
        ActionType2 actionType = action.actionType;
        return actionType == ActionType2.SEND_ACTION_DOWN || actionType == ActionType2.SEND_ACTION_MOVE;
    }

    /**
     * A down or move replaces the session's entry; an up that is not ended removes it, while an
     * ended up and any other message leave it as it is.
     */
    public final void cacheLastAction(ActionMessage baseAction) {
        String doodleId = baseAction.sessionId;
        if (baseAction instanceof DownMessage) {
            Map lastActions = this.lastActionByDoodle;
            lastActions.put(doodleId, baseAction);
        } else if (baseAction instanceof MoveMessage) {
            Map lastActions = this.lastActionByDoodle;
            lastActions.put(doodleId, baseAction);
        } else if (baseAction instanceof UpMessage && !((UpMessage) baseAction).isEnded()) {
            lastActionByDoodle.remove(doodleId);
        }
    }

    /**
     * fromLocalBoard is true for queued action packets and false for the single-stroke packets of
     * sendLastBoardAction.
     */
    public final int getPacketId(String sessionId, boolean fromLocalBoard) {
        return this.sendBridge.countPages(sessionId, fromLocalBoard);
    }

    /**
     * Sends the session's last cached down or move as a single stroke, outside the packet queue
     * and with the cache flag of loadWithCache set. The entry is removed on success and kept on
     * failure, so a later call tries again. Once a packet is built, all four carry-over points are
     * cleared, so the next batches start new strokes instead of continuing the old one.
     */
    public final void sendLastBoardAction(@NotNull String doodleId) {
        WeakLoggerDelegate.instance.log("doodle_DoodleSendManager", "checkSendLastBoardAction begin");
        if (isSendingBoard) {
            WeakLoggerDelegate.instance.log("doodle_DoodleSendManager", "checkSendLastBoardAction end: isSending");
            return;
        }
        PointerMessage action = lastActionByDoodle.get(doodleId);
        if (action != null) {
            BaseAction stroke = buildTraceAction(action);
            if (stroke != null) {
                DoodlePacket boardPage = buildPacket(doodleId, CollectionsKt.listOf(stroke));
                if (boardPage != null) {
                    // The page's second field takes the stroke's tag here, where the queued paths
                    // pass sendBridge.getOwnerId().
                    DoodlePage doodlePage = new DoodlePage(this.doodleInfoConfig.getId(), stroke.getTag(),
                            doodleId, this.doodleInfoConfig.getOwner(), CollectionsKt.listOf(boardPage));
                    LoadCallback loadCallback = this.boardSender;
                    if (loadCallback != null) {
                        isSendingBoard = true;
                        loadCallback.loadWithCache(doodlePage, true, new SelectionListener() {
                            @Override
                            public void onSelected(@NotNull String doodleId, @NotNull List<Integer> packetIds) {
                                WeakLoggerDelegate.instance.log("doodle_DoodleSendManager", "checkSendLastBoardAction finish: fail");
                                isSendingBoard = false;
                            }

                            @Override
                            public void onDeselected(@NotNull String doodleId, @NotNull List<Integer> packetIds) {
                                WeakLoggerDelegate.instance.log("doodle_DoodleSendManager", "checkSendLastBoardAction finish: success");
                                lastActionByDoodle.remove(doodleId);
                                isSendingBoard = false;
                            }
                        });
                    }
                    this.localLastPoint = null;
                    this.localPrevPoint = null;
                    this.remoteLastPoint = null;
                    this.remotePrevPoint = null;
                    return;
                }
                WeakLoggerDelegate.instance.log("doodle_DoodleSendManager", "checkSendLastBoardAction end: packet null");
                return;
            }
        }
        WeakLoggerDelegate.instance.log("doodle_DoodleSendManager", "checkSendLastBoardAction end: action null");
    }

    /**
     * Builds a stroke with two points at the same position, kind 1 then kind 2, plus a begin point
     * of kind 1 for a DownMessage or 0 otherwise, in the same list-plus-begin shape that
     * handleOriginActions produces.
     */
    public final BaseAction buildTraceAction(@NotNull PointerMessage pointBegin) {
        List<StrokeAction.TracePoint> points = new ArrayList<>();
        StrokeAction.TracePoint pointBegin2 = new StrokeAction.TracePoint(pointBegin.getPosX(), pointBegin.getPosY(), pointBegin.sequence,
                pointBegin.getPressure(), pointBegin.getScaledWidth(), pointBegin.getWidth(), 1);
        StrokeAction.TracePoint pointEnd = new StrokeAction.TracePoint(pointBegin.getPosX(), pointBegin.getPosY(), pointBegin.sequence,
                pointBegin.getPressure(), pointBegin.getScaledWidth(), pointBegin.getWidth(), 2);
        points.add(pointBegin2);
        points.add(pointEnd);
        StrokeAction.TracePoint endPoint = new StrokeAction.TracePoint(pointBegin.getPosX(), pointBegin.getPosY(), pointBegin.sequence,
                pointBegin.getPressure(), pointBegin.getScaledWidth(), pointBegin.getWidth(), pointBegin instanceof DownMessage ? 1 : 0);
        String attachId = pointBegin.getLabel();
        if (attachId == null) {
            attachId = "";
        }
        StrokeAction mPen = new StrokeAction(pointBegin.timestamp, attachId, pointBegin.sessionId, pointBegin.boardId, 0L,
                this.doodleInfoConfig.getOwner(), pointBegin.sequence, points, endPoint, 2);
        mPen.setLabel(this.doodleInfoConfig.getOwnerName());
        mPen.setWidth((float) 5);
        mPen.setColor(DoodleEnv.getInstance().getColor());
        return mPen;
    }

    /**
     * Unlike buildActionPacket, a list whose actions all convert to null still yields a packet
     * with no actions. Any exception while converting or building is reported as send_local_fail
     * and gives null.
     */
    public final DoodlePacket buildPacket(String doodleId, List<? extends BaseAction> actions) {
        if (actions == null || actions.isEmpty()) {
            return null;
        }
        try {
            List<Action> convertActions = new ArrayList<>();
            for (BaseAction doodleAction : actions) {
                Action mAction = ActionConverterKt.toProtoAction(doodleAction);
                if (mAction != null) {
                    convertActions.add(mAction);
                }
            }
            String str = actions.get(0).getName();
            int pageSize = getPacketId(str, false);
            return new DoodlePacket(doodleId, pageSize, this.doodleInfoConfig.getOwner(), this.doodleInfoConfig.getOwnerName(),
                    convertActions, 2);
        } catch (Exception e) {
            WeakLoggerDelegate.instance.monitorErrorEvent("send_local_fail", e, null);
            return null;
        }
    }

    public final ActionPreprocessor getMagicCalligraphy() {
        return magicCalligraphy$delegate.getValue();
    }

    public final List<ActionMessage> getReadyToSendActions() {
        return readyToSendActions$delegate.getValue();
    }

    public final List<ActionMessage> getSendBaseActions() {
        return sendBaseActions$delegate.getValue();
    }

    public final List<TraceMessage> getSendTraceActions() {
        return sendTraceActions$delegate.getValue();
    }

    public final List<ActionMessage> getToRemoteBaseActions() {
        return toRemoteBaseActions$delegate.getValue();
    }

    /**
     * Single looper thread for all three drain passes, so passes posted to it run one after
     * another. handler stays null until onLooperPrepared runs on the new thread.
     */
    public static final class SendThread extends HandlerThread {
        @Nullable
        public Handler handler;
        public final DoodleSendManager manager;

        public SendThread(@Nullable String name, @NotNull DoodleSendManager mDoodleSendManager) {
            super(name);
            this.manager = mDoodleSendManager;
        }

        @Nullable
        public final Handler getHandler() {
            return this.handler;
        }

        @Override
        public void onLooperPrepared() {
            super.onLooperPrepared();
            // 1: send pending actions, 2: send local packets, 3: send traces
            this.handler = new Handler(getLooper()) {
                @Override
                public void handleMessage(@NotNull Message msg) {
                    super.handleMessage(msg);
                    int i = msg.what;
                    if (i != 1) {
                        if (i != 2) {
                            if (i == 3) {
                                DoodleSendManager mDoodleSendManager = manager;
                                // While sending is disabled the flag is cleared instead, so the
                                // next addTraceAction can schedule again.
                                if (!mDoodleSendManager.getSendBridge().getConfig().isSendDisabled()) {
                                    manager.sendLocalTrace();
                                } else {
                                    manager.traceScheduled = false;
                                }
                            }
                        } else {
                            DoodleSendManager mDoodleSendManager2 = manager;
                            // While disabled, the packet loop stops here and the next
                            // sendPendingActions can restart it.
                            if (!mDoodleSendManager2.getSendBridge().getConfig().isSendDisabled()) {
                                manager.sendLocal();
                            } else {
                                manager.isSendingTrace = false;
                            }
                        }
                    } else {
                        manager.sendPendingActions();
                    }
                }
            };
            // With the handler ready, the first pass of each kind is posted: message 1 at once,
            // picking up actions added before the handler existed, and messages 2 and 3 after 200
            // ms.
            Handler handler = this.handler;
            if (handler != null) {
                handler.removeMessages(1);
            }
            Handler handler2 = this.handler;
            Message.obtain(handler2, 1).sendToTarget();
            Handler handler3 = this.handler;
            if (handler3 != null) {
                Message obtain = Message.obtain(handler3, 2);
                handler3.sendMessageDelayed(obtain, (long) 200);
            }
            Handler handler4 = this.handler;
            if (handler4 != null) {
                Message obtain2 = Message.obtain(handler4, 3);
                handler4.sendMessageDelayed(obtain2, (long) 200);
            }
        }
    }

    public static final class Companion {
    }
}
