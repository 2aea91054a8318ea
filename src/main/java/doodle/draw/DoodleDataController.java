/*
 * Keeps per-board packet bookkeeping for doodle sync: which packet ids from each operator were
 * already applied, per-operator high-water marks that filter incoming packets, and this client's
 * own highest packet id. Incoming byte lists are decoded on the DoodleExecutor thread, and each
 * event passes through handleEvent. There it is dropped if at or below its operator's mark,
 * applied through updateDoodle if it comes from another operator, or only timed if it is this
 * client's own. updateDoodle drops packet ids already recorded and hands the merged actions to
 * SyncBridge.syncItems. Outgoing state changes go to the DiffListener through sendAction, and
 * allocatePacketId hands out the next own id.
 */
package doodle.draw;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import doodle.callback.ConfirmCallback;
import doodle.callback.DiffListener;
import app.doodle.bridge.SyncBridge;
import app.board.convert.DoodleConvertKt;
import app.board.convert.DoodleExecutor;
import app.board.convert.WeakLoggerDelegate;
import app.board.AppHolder;
import core.classroom.feature.doodle.model.DoodleEvent;
import core.classroom.feature.doodle.model.DoodleState;
import app.doodle.action.BaseAction;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

//Doodle内存属性控制属性
public final class DoodleDataController {

    /**
     * doodleOperatorIds is concurrent and doodleOperatorMaxIds is a synchronized HashMap.
     * doodleOperatorMaxIds is read in handleEvent on the DoodleExecutor thread and written by
     * setOperatorMaxIds and removeBoard on the caller's thread.
     */
    public DoodleDataController(@NotNull SyncBridge syncBridge, @NotNull String owner) {
        super();
        this.dataBridge = syncBridge;
        this.owner = owner;
        doodleOperatorIds = new ConcurrentHashMap<>();
        doodleOperatorMaxIds = Collections.synchronizedMap(new HashMap<>());
        // The own max-id map is created on first access through getDoodleSelfMaxPacketId, using
        // DoodleMapFactory.
        doodleSelfMaxPacketIdDelegate = LazyKt.lazy(DoodleMapFactory.instance);
    }

    public final void setPacketSupply(@NotNull DiffListener packetSupply) {
        this.packetSupply = packetSupply;
    }

    @NotNull
    public final ConcurrentHashMap<String, ConcurrentHashMap<String, LinkedList<Integer>>> getDoodleOperatorIds() {
        return this.doodleOperatorIds;
    }

    /**
     * Leaves the own max-id map untouched, so ids from allocatePacketId keep counting up after a
     * clear.
     */
    public final void clear() {
        DiffListener supply = packetSupply;
        if (supply != null) {
            supply.clear();
        }
        doodleOperatorIds.clear();
        doodleOperatorMaxIds.clear();
    }

    public final void sendAction(@Nullable DoodleState old, @Nullable DoodleState d, @Nullable ConfirmCallback callback) {
        // The callback is cancelled when there is no new state or no listener. Otherwise it goes
        // to the listener together with both states.
        if (d != null) {
            DiffListener supply = packetSupply;
            if (supply != null) {
                supply.onStateChanged(old, d, callback);
            } else if (callback != null) {
                callback.onCancel();
            }
        } else if (callback != null) {
            callback.onCancel();
        }
    }

    /**
     * This drops the received-id lists and the operator max-id filters of this board only.
     */
    public final void removeBoard(@NotNull String doodleId) {
        doodleOperatorIds.remove(doodleId);
        doodleOperatorMaxIds.remove(doodleId);
    }

    //异步解析并处理信令包列表
    public final void handlePacketList(@NotNull String ownerId, @NotNull final byte[] packetListData) {
        // Decoding and handling run on the DoodleExecutor thread, so this returns before any event
        // is applied. Events are handled in decoded order, and an exception reports the error and
        // ends the remaining events of that list.
        DoodleExecutor.getInst().getExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    List<DoodleEvent> doodleEvents = DoodleConvertKt.decodeEvents(packetListData);
                    if (doodleEvents == null || doodleEvents.isEmpty()) return;

                    for (DoodleEvent doodleEvent : doodleEvents) {
                        handleEvent(ownerId, doodleEvent);
                    }
                } catch (Exception e) {
                    WeakLoggerDelegate.instance.monitorErrorEvent("handle_message_fail", e, null);
                }
            }
        });
    }

    //forceUpdate 缺省为 false
    public static void updateDoodle(DoodleDataController controller, String doodleId, List list, boolean actionForce, boolean override, boolean forceUpdate, int mask, Object o) {
        // Bit 0x10 of mask forces forceUpdate to false; handleEvent calls this with 16. The last
        // argument is ignored.
        controller.updateDoodle(doodleId, list, actionForce, override, (mask & 0x10) != 0 ? false : forceUpdate);
    }

    public final void updateDoodle(@NotNull String doodleId, @Nullable List<? extends DoodleEvent> data, boolean actionForce, boolean override, boolean forceUpdate) {
        List mergeActions = new ArrayList();
        // With null or empty data the call returns, unless forceUpdate is set, in which case an
        // empty list is still synced.
        if ((data != null && !data.isEmpty() ? 0 : 1) != 0 && !forceUpdate) return;

        // The board's id map is created here even when no event ends up matching.
        ConcurrentHashMap boardOperateIds = doodleOperatorIds.get(doodleId);
        if (boardOperateIds == null) {
            boardOperateIds = new ConcurrentHashMap();
            doodleOperatorIds.put(doodleId, boardOperateIds);
        }

        if (data != null) {
            Iterator iterator = data.iterator();

            while (iterator.hasNext()) {
                DoodleEvent doodleEvent = (DoodleEvent) iterator.next();
                // Events addressed to a different board are skipped.
                if (!Intrinsics.areEqual(doodleEvent.getDoodleId(), doodleId)) continue;

                String operator = doodleEvent.getOperator();
                int packetId = doodleEvent.getPacketId();
                LinkedList operatorPackageId = (LinkedList) boardOperateIds.get(operator);
                if (operatorPackageId == null) {
                    operatorPackageId = new LinkedList();
                    boardOperateIds.put(operator, operatorPackageId);
                }

                // A packet id already recorded for this operator counts as a duplicate, and its
                // actions are not merged again.
                if (!operatorPackageId.contains(packetId)) {
                    List actions = doodleEvent.getActions();
                    if (actions != null) {
                        mergeActions.addAll(actions);
                    }
                    operatorPackageId.add(packetId);
                    SyncBridge bridge = dataBridge;
                    bridge.setOwner(bridge.getOwnerId());
                }
            }
        }

        // syncItems runs even when every event was skipped, in which case it receives an empty
        // list.
        dataBridge.syncItems(doodleId, mergeActions, actionForce, override, forceUpdate);
    }

    public final int allocatePacketId(@NotNull String doodleId, boolean record) {
        // The next id is the board's own max plus one, so a new board starts at 1; with max 7 this
        // returns and stores 8. Recording the id under owner makes updateDoodle treat that packet
        // as already applied.
        int packetId = this.getMaxPacketId(doodleId) + 1;
        this.getDoodleSelfMaxPacketId().put(doodleId, packetId);
        if (record) {
            this.addOwnerPacket(doodleId, packetId);
        }
        return packetId;
    }

    public final int updateMaxPacketId(@Nullable String doodleId, @Nullable Integer packetId) {
        // Only raises the stored max: with 5 stored, 3 returns 5, while 9 is stored and returned.
        // If either argument is null it returns 0 without changes.
        if (doodleId != null && packetId != null) {
            int maxId = getMaxPacketId(doodleId);
            if (packetId > maxId) {
                getDoodleSelfMaxPacketId().put(doodleId, packetId);
                maxId = packetId;
            }
            return maxId;
        }
        return 0;
    }

    public final void setOperatorMaxIds(@Nullable String doodleId, @NotNull Map<String, Integer> operatorIds) {
        if (doodleId != null) {
            // Null or empty ids are ignored. The given map replaces any earlier one for the board
            // and becomes the filter handleEvent applies.
            if (doodleId.length() != 0) {
                doodleOperatorMaxIds.put(doodleId, operatorIds);
            }
        }
    }

    public final void copyOperatorPackets(@Nullable String fromId, @Nullable String toId, @NotNull Map<String, Integer> copyRange) {
        // Only operators listed in copyRange are copied, keeping ids at or below their limit: ids
        // [1, 3, 5] with limit 3 become [1, 3]. A null limit becomes -1 and keeps no non-negative
        // id.
        Map fromOperatorIds = fromId != null ? doodleOperatorIds.get(fromId) : null;
        Map newIds = new ConcurrentHashMap();
        Iterator iterator;
        if (fromOperatorIds != null) {
            iterator = fromOperatorIds.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String operator = (String) entry.getKey();
                LinkedList ids = (LinkedList) entry.getValue();
                if (!copyRange.containsKey(operator)) continue;

                Integer range = copyRange.get(operator);
                int end = range != null ? range : -1;
                LinkedList filterIds = new LinkedList();
                Iterator idIterator = ids.iterator();

                while (idIterator.hasNext()) {
                    Integer id = (Integer) idIterator.next();
                    int compare = id;
                    if (Intrinsics.compare(compare, end) <= 0) {
                        filterIds.add(id);
                    }
                }
                newIds.put(operator, filterIds);
            }
        }
        // The target board's entry is replaced as a whole; a null or unknown source leaves it with
        // an empty map.
        if (toId != null) {
            ((Map) doodleOperatorIds).put(toId, newIds);
        }
    }

    public final int getMaxPacketId(String doodleId) {
        Integer maxId = this.getDoodleSelfMaxPacketId().get(doodleId);
        // Returns 0 when this client has not allocated or recorded an id for the board.
        return maxId != null ? maxId : 0;
    }

    public final void addOwnerPacket(String doodleId, int packageId) {
        ConcurrentHashMap boardOperateIds = (ConcurrentHashMap) doodleOperatorIds.get(doodleId);
        if (boardOperateIds == null) {
            boardOperateIds = new ConcurrentHashMap();
            doodleOperatorIds.put(doodleId, boardOperateIds);
        }

        // Own packet ids are kept under owner, the id passed to the constructor; a repeated id is
        // added only once.
        LinkedList operatorPackageIds = (LinkedList) boardOperateIds.get(owner);
        if (operatorPackageIds == null) {
            operatorPackageIds = new LinkedList();
            boardOperateIds.put(owner, operatorPackageIds);
        }

        if (!operatorPackageIds.contains(packageId)) {
            operatorPackageIds.add(packageId);
        }
    }

    public final void handleEvent(String ownerId, DoodleEvent doodleEvent) {
        // The max-id filter applies only when the board has a map and the operator is non-empty.
        // With a max of 10, packet 10 is dropped and 11 passes.
        Map operatorMaxIds = doodleOperatorMaxIds.get(doodleEvent.getDoodleId());
        String operator = doodleEvent.getOperator();
        if (operatorMaxIds != null && (operator != null && operator.length() != 0 ? 0 : 1) == 0) {
            Integer maxId = (Integer) operatorMaxIds.get(operator);
            if (maxId != null && maxId >= doodleEvent.getPacketId()) {
                return;
            }
        }

        // Packets from other operators are applied through updateDoodle, forcing actions only when
        // the environment is enabled and the event version is at least 2. This client's own
        // packets are only timed.
        if (!Intrinsics.areEqual(ownerId, operator)) {
            List events = new ArrayList();
            events.add(doodleEvent);
            String doodleId = doodleEvent.getDoodleId();
            updateDoodle(this, doodleId, events, AppHolder.DoodleEnv.getInstance().isEnabled() && doodleEvent.getVersion() >= 2, false, false, 16, null);
        } else {
            List actions = doodleEvent.getActions();
            if (actions != null && actions.size() > 0) {
                monitorSelfPacketDelay(((BaseAction) actions.get(0)).getSequence());
            }
        }
    }

    //自发包信令系统延迟
    public final void monitorSelfPacketDelay(long sequence) {
        // The first action's sequence is subtracted from the current timestamp, so both must come
        // from the same clock for the delay to be meaningful.
        long endTime = WeakLoggerDelegate.instance.getTimestamp();
        WeakLoggerDelegate.instance.log("doodle_DoodleDataController", "monitorSelfPacketDelay: self packet delay = " + (endTime - sequence));
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Returns the map held by the lazy delegate, creating it on the first call.
     */
    public final Map<String, Integer> getDoodleSelfMaxPacketId() {
        Lazy delegate = this.doodleSelfMaxPacketIdDelegate;
        return (Map) delegate.getValue();
    }

    public final String owner;
    /**
     * Board id to operator to the packet ids already applied for that operator.
     */
    @NotNull
    public final ConcurrentHashMap<String, ConcurrentHashMap<String, java.util.LinkedList<Integer>>> doodleOperatorIds;
    /**
     * Board id to operator to the highest packet id that incoming events must exceed.
     */
    @NotNull
    public final Map<String, Map<String, Integer>> doodleOperatorMaxIds;
    /**
     * Receives outgoing state changes; while it is null, sendAction cancels its callback.
     */
    public DiffListener packetSupply;
    @NotNull
    public final SyncBridge dataBridge;
    /**
     * Board id to the highest packet id this client has allocated or raised through
     * updateMaxPacketId.
     */
    public final Lazy doodleSelfMaxPacketIdDelegate;

    static {
        new Companion((DefaultConstructorMarker) null);
    }
}
