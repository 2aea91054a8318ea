/*
 * Sends the doodle packets of a board page to the server and reports back, by packet id, whether
 * they were delivered. Both send methods convert the page's packets to protocol packets inside a
 * Single, call a BoardApi that is created lazily from the injected service factory, and pass the
 * chain through RxUtils.ioToMain. Each subscription is kept in one CompositeDisposable. load uses
 * the pass-packet endpoint. loadWithCache uses the submit endpoint, logs each attempt, and on a
 * USER_NOT_GRANTED_AUTH server error hands off to submitNewerPackets. That method force-submits
 * packets one at a time through submitForced and records sequence ids in a map shared by all calls
 * on this sender.
 */
package board.core;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.logging2.Logger2;
import app.network3.ApiServerException;
import app.network3.NetworkConfig;
import app.network3.ServiceFactory;
import com.edu.classroom.rx.RxUtils;
import doodle.callback.LoadCallback;
import doodle.callback.SelectionListener;
import core.classroom.feature.doodle.model.DoodlePacket;
import core.classroom.feature.doodle.model.DoodlePage;
import app.main.classroom.doodle.data.PacketConverter;

import com.edu.classroom.board.repo.BoardApi;

import edu.drariza.board.Action;
import edu.drariza.board.Packet;
import edu.drariza.board.PassPacketRequest;
import edu.drariza.board.PassPacketResponse;
import edu.drariza.board.SubmitPacketRequest;
import edu.drariza.board.SubmitPacketResponse;
import edu.drariza.common.ErrNo;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class BoardPacketSender implements LoadCallback {
    /**
     * Property references for the two lazy members: slot 0 is boardApi and slot 1 is
     * forceSubmitMap. Each getter reads its matching slot.
     */
    public static final KProperty[] $$delegatedProperties;
    /**
     * The BoardApi is created from the service factory on the first getBoardApi() call and then
     * reused for every later request.
     */
    public final Lazy boardApi$delegate = LazyKt.lazy(new Function0<BoardApi>() {
        @Override
        @NotNull
        public final BoardApi invoke() {
            return BoardPacketSender.this.retrofit.create(BoardApi.class);
        }
    });
    /**
     * Collects the subscriptions made by load and loadWithCache.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Maps a sequence id to the packet id that was first force-submitted for it.
     * forceSubmitMapFactory creates the map empty on first access, and it persists across pages
     * for the life of this sender.
     */
    public final Lazy forceSubmitMap$delegate = LazyKt.lazy(forceSubmitMapFactory.INSTANCE);
    /**
     * Bound to the main looper, so the delayed retries posted by submitForced run on the main
     * thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ServiceFactory retrofit;

    static {
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl boardApiProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BoardPacketSender.class), "boardApi", "getBoardApi()Lcom/edu/drariza/board/repo/BoardApi;");
        Reflection.property1(boardApiProperty);
        properties[0] = boardApiProperty;
        PropertyReference1Impl forceSubmitMapProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BoardPacketSender.class), "forceSubmitMap", "getForceSubmitMap()Ljava/util/Map;");
        Reflection.property1(forceSubmitMapProperty);
        properties[1] = forceSubmitMapProperty;
        $$delegatedProperties = properties;
        new Companion(null);
    }

    @Inject
    public BoardPacketSender(@NotNull ServiceFactory serviceFactory) {
        // Rejects a null factory at construction, not on the first API call.
        Intrinsics.checkParameterIsNotNull(serviceFactory, "retrofit");
        this.retrofit = serviceFactory;
    }

    public final BoardApi getBoardApi() {
        Lazy lazy = this.boardApi$delegate;
        KProperty kProperty = $$delegatedProperties[0];
        return (BoardApi) lazy.getValue();
    }

    public final Map<String, Integer> getForceSubmitMap() {
        Lazy lazy = this.forceSubmitMap$delegate;
        KProperty kProperty = $$delegatedProperties[1];
        return (Map) lazy.getValue();
    }

    /**
     * Sends the whole page through the pass-packet endpoint. On any successful reply it calls
     * onDeselected(boardId, ids). On any error it calls onSelected(boardId, ids). There is no
     * retry and no logging on this path.
     */
    @Override
    public void load(@NotNull final DoodlePage doodlePage, @NotNull final SelectionListener selectionListener) {
        Intrinsics.checkParameterIsNotNull(doodlePage, "packetList");
        Intrinsics.checkParameterIsNotNull(selectionListener, "sendDataResult");
        // The ids are collected immediately, before the Single is subscribed, so both callbacks
        // report the same list. For example, packets 5, 6 and 7 give [5, 6, 7]. The initial
        // capacity is the collection's size, or 10 if it is not a Collection.
        final ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(doodlePage.getPackets(), 10));
        for (DoodlePacket doodlePacket : doodlePage.getPackets()) {
            arrayList.add(Integer.valueOf(doodlePacket.getPacketId()));
        }
        // Starting from Single.just(0) moves the proto conversion inside the chain, so an
        // exception in PacketConverter.toProto reaches the error callback instead of being thrown
        // out of load.
        Single single = Single.just(0).map(new Function<Integer, List<Packet>>() {
            @Override
            @NotNull
            public final List<Packet> apply(@NotNull Integer num) {
                Intrinsics.checkParameterIsNotNull(num, "it");
                Iterable<DoodlePacket> packets = doodlePage.getPackets();
                ArrayList<Packet> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(packets, 10));
                for (DoodlePacket doodlePacket : packets) {
                    arrayList.add(PacketConverter.toProto(doodlePacket));
                }
                return arrayList;
            }
        }).flatMap(new Function<List<Packet>, Single<PassPacketResponse>>() {
            @Override
            @NotNull
            public final Single<PassPacketResponse> apply(@NotNull List<Packet> list) {
                Intrinsics.checkParameterIsNotNull(list, "list");
                // The request takes the board, operator, room and page ids from the page, plus the
                // converted list. This endpoint has no force flag.
                PassPacketRequest build = new PassPacketRequest.Builder().board_id(doodlePage.getBoardId()).operator_id(doodlePage.getOperatorId()).room_id(doodlePage.getRoomId()).packet_list(list).page_id(doodlePage.getPageId()).build();
                BoardApi boardApi = BoardPacketSender.this.getBoardApi();
                Intrinsics.checkNotNullExpressionValue(build, "request");
                return boardApi.submitPassPacket(build, NetworkConfig.getTimeoutConfig());
            }
        });
        Intrinsics.checkNotNullExpressionValue(single, "Single.just(0)\n         …ontext)\n                }");
        // The response body is not inspected, so any reply that completes without error counts as
        // delivered.
        RxUtils.subscribeInto(RxUtils.ioToMain(single), this.disposables, new Function1() {
            @Override
            public Object invoke(Object o) {
                invoke((PassPacketResponse) o);
                return Unit.INSTANCE;
            }

            public final void invoke(PassPacketResponse passPacketResponse) {
                selectionListener.onDeselected(doodlePage.getBoardId(), arrayList);
            }
        }, new Function1() {
            @Override
            public Object invoke(Object o) {
                invoke((Throwable) o);
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull Throwable th) {
                Intrinsics.checkParameterIsNotNull(th, "it");
                selectionListener.onSelected(doodlePage.getBoardId(), arrayList);
            }
        });
    }

    /**
     * Same flow as load, but it uses the submit endpoint with a force_submit flag, logs when
     * sending starts, logs the round-trip time on success, and logs every failure.
     */
    @Override
    public void loadWithCache(@NotNull final DoodlePage doodlePage, final boolean forceSubmit, @NotNull final SelectionListener selectionListener) {
        Intrinsics.checkParameterIsNotNull(doodlePage, "packetList");
        Intrinsics.checkParameterIsNotNull(selectionListener, "sendDataResult");
        Logger2 logger2 = BoardLogger.instance;
        Bundle bundle = new Bundle();
        bundle.putString("board_id", doodlePage.getBoardId());
        bundle.putBoolean("submit", forceSubmit);
        logger2.info("submit_packets", bundle);
        // Start time for the logged duration. For example, a request sent at 1000 ms and answered
        // at 1350 ms logs a duration of 350.
        final long currentTimeMillis = System.currentTimeMillis();
        Iterable<DoodlePacket> packets = doodlePage.getPackets();
        final ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(packets, 10));
        for (DoodlePacket doodlePacket : packets) {
            arrayList.add(Integer.valueOf(doodlePacket.getPacketId()));
        }
        Single single = Single.just(0).map(new Function<Integer, List<Packet>>() {
            @Override
            @NotNull
            public final List<Packet> apply(@NotNull Integer num) {
                Intrinsics.checkParameterIsNotNull(num, "it");
                Iterable<DoodlePacket> packets = doodlePage.getPackets();
                ArrayList<Packet> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(packets, 10));
                for (DoodlePacket doodlePacket : packets) {
                    arrayList.add(PacketConverter.toProto(doodlePacket));
                }
                return arrayList;
            }
        }).flatMap(new Function<List<Packet>, Single<SubmitPacketResponse>>() {
            @Override
            @NotNull
            public final Single<SubmitPacketResponse> apply(@NotNull List<Packet> list) {
                Intrinsics.checkParameterIsNotNull(list, "list");
                // force_submit carries the caller's flag, and submitForced always passes true.
                SubmitPacketRequest build = new SubmitPacketRequest.Builder().room_id(doodlePage.getRoomId()).board_id(doodlePage.getBoardId()).operator_id(doodlePage.getOperatorId()).packet_list(list).page_id(doodlePage.getPageId()).force_submit(forceSubmit).build();
                BoardApi boardApi = BoardPacketSender.this.getBoardApi();
                Intrinsics.checkNotNullExpressionValue(build, "request");
                return boardApi.submitPacket(build, NetworkConfig.getTimeoutConfig());
            }
        });
        Intrinsics.checkNotNullExpressionValue(single, "Single.just(0)\n         …ontext)\n                }");
        RxUtils.subscribeInto(RxUtils.ioToMain(single), this.disposables, new Function1() {
            @Override
            public Object invoke(Object o) {
                invoke((SubmitPacketResponse) o);
                return Unit.INSTANCE;
            }

            public final void invoke(SubmitPacketResponse submitPacketResponse) {
                selectionListener.onDeselected(doodlePage.getBoardId(), arrayList);
                long duration = System.currentTimeMillis() - currentTimeMillis;
                Logger2 logger2 = BoardLogger.instance;
                Bundle bundle = new Bundle();
                bundle.putString("board_id", doodlePage.getBoardId());
                bundle.putBoolean("submit", forceSubmit);
                bundle.putLong("duration", duration);
                logger2.info("submit_packets_success", bundle);
            }
        }, new Function1() {
            @Override
            public Object invoke(Object o) {
                invoke((Throwable) o);
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull Throwable th) {
                Intrinsics.checkParameterIsNotNull(th, "it");
                // Errors that are not ApiServerException, and server errors with any other code,
                // report every id through onSelected. USER_NOT_GRANTED_AUTH goes to
                // submitNewerPackets instead, so this listener gets no direct call and only hears
                // back through the forced submissions. In all three cases the failure is then
                // logged.
                if (!(th instanceof ApiServerException)) {
                    selectionListener.onSelected(doodlePage.getBoardId(), arrayList);
                } else if (((ApiServerException) th).getErrNo() == ErrNo.USER_NOT_GRANTED_AUTH.getValue()) {
                    BoardPacketSender.this.submitNewerPackets(doodlePage, selectionListener);
                } else {
                    selectionListener.onSelected(doodlePage.getBoardId(), arrayList);
                }
                Logger2 logger2 = BoardLogger.instance;
                Bundle bundle = new Bundle();
                bundle.putString("board_id", doodlePage.getBoardId());
                bundle.putBoolean("submit", forceSubmit);
                logger2.error("submit_packets_failed", th, bundle);
            }
        });
    }

    /**
     * Holds no members; the static initializer creates one Companion and keeps no reference to it.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    // Force-submits each packet on its own, once per sequence id unless an older packet of it shows up.
    public final void submitNewerPackets(DoodlePage doodlePage, SelectionListener selectionListener) {
        // Each packet is checked on its own, against the first of its actions whose seq_id is
        // non-empty.
        for (DoodlePacket doodlePacket : doodlePage.getPackets()) {
            Action action = null;
            for (Action candidate : doodlePacket.getActions()) {
                CharSequence seqId = candidate.seq_id;
                if (seqId != null && seqId.length() != 0) {
                    action = candidate;
                    break;
                }
            }
            // A packet with no such action is skipped; packets after it are still submitted.
            if (action == null) {
                continue;
            }
            String str = action.seq_id;
            if (str == null) {
                return;
            }
            // The packet is marked through PacketConverter before the map check, so a packet that
            // is then skipped is still marked.
            PacketConverter.markSubmitted(doodlePacket);
            // The copy keeps the room, page, board and operator ids but carries only this packet,
            // so each forced submission and its callbacks cover one id.
            DoodlePage doodlePage2 = new DoodlePage(doodlePage.getRoomId(), doodlePage.getPageId(), doodlePage.getBoardId(), doodlePage.getOperatorId(), CollectionsKt.listOf(doodlePacket));
            // Example: with an empty map, packets 8 then 9 that both have seq "a" go as follows.
            // Packet 8 stores a→8 and is sent. Packet 9 is skipped because 8 > 9 is false. A later
            // packet 5 with seq "a" is sent because 8 > 5. The map still holds 8.
            Integer num = getForceSubmitMap().get(str);
            if (num == null) {
                getForceSubmitMap().put(str, Integer.valueOf(doodlePacket.getPacketId()));
                submitForced(doodlePage2, selectionListener);
            } else if (num.intValue() > doodlePacket.getPacketId()) {
                submitForced(doodlePage2, selectionListener);
            }
        }
    }

    /**
     * Force-submits one page through loadWithCache and wraps the caller's listener. Success is
     * passed straight through. Failure is passed through and also schedules another forced
     * attempt, so each failed attempt reports once and queues the next. A USER_NOT_GRANTED_AUTH
     * failure on a forced attempt goes to submitNewerPackets and not to this listener, so no retry
     * is posted from here. For a packet recorded under its own id, that recheck finds p > p false
     * and does not resend it.
     */
    public final void submitForced(final DoodlePage doodlePage, final SelectionListener selectionListener) {
        loadWithCache(doodlePage, true, new SelectionListener() {
            @Override
            public void onDeselected(@NotNull String str, @NotNull List<Integer> list) {
                Intrinsics.checkParameterIsNotNull(str, "boardId");
                Intrinsics.checkParameterIsNotNull(list, "packetIds");
                selectionListener.onDeselected(str, list);
            }

            @Override
            public void onSelected(@NotNull String str, @NotNull List<Integer> list) {
                Intrinsics.checkParameterIsNotNull(str, "boardId");
                Intrinsics.checkParameterIsNotNull(list, "packetIds");
                // retry the forced submission after two seconds
                BoardPacketSender.this.mainHandler.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        BoardPacketSender.this.submitForced(doodlePage, selectionListener);
                    }
                }, 2000L);
                // The retry is posted before the caller is told, and the caller hears about every
                // failed attempt, not just the last one.
                selectionListener.onSelected(str, list);
            }
        });
    }
}
