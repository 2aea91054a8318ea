/*
 * Loads board drawing packets from a remote BoardApi and turns them into DoodleEvent lists, in two
 * ways. loadBoardItems fetches per-operator packet info. For each operator it downloads packets
 * from the non-empty CDN URLs and adds the packets carried inline, then concatenates everything.
 * loadBoardItemsWithSelections asks for explicit packet ids per operator and flattens the
 * per-operator lists that come back. One BoardApi service, created on first use, is shared by
 * every call, and both public results pass through RxUtils.ioToMain.
 */
package app.board.doodle;

import com.edu.classroom.board.repo.BoardApi;

import edu.drariza.board.GetBoardPacketRequest;
import edu.drariza.board.GetPacketRequest;
import edu.drariza.board.OperatorPacketInfo;
import edu.drariza.board.Packet;
import edu.drariza.board.PacketIdList;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import app.network3.NetworkConfig;
import app.network3.ServiceFactory;
import com.edu.classroom.rx.RxUtils;
import core.classroom.feature.doodle.model.DoodleEvent;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;

public final class BoardPacketRepository extends BoardRemoteSource {
    public final ServiceFactory retrofit;
    /**
     * Holds the BoardApi until it is first needed; Kotlin's default lazy computes it once under
     * synchronization, so every request on this repository reuses one service instance.
     */
    public final Lazy<BoardApi> boardApiDelegate;

    @Inject
    public BoardPacketRepository(@NotNull ServiceFactory retrofit) {
        this.retrofit = retrofit;
        // The factory call runs on the first getBoardApi call, not in the constructor, so building
        // the repository creates no service yet.
        this.boardApiDelegate = LazyKt.lazy(new Function0<BoardApi>() {
            @NotNull
            @Override
            public BoardApi invoke() {
                return BoardPacketRepository.this.retrofit.createService(BoardApi.class);
            }
        });
    }

    @NotNull
    @Override
    public Single<List<DoodleEvent>> loadBoardItems(@NotNull String roomId, @NotNull String boardId, @NotNull Map<String, Integer> maxPIdMap, boolean forceLoad) {
        final Single observable = getBoardApi().getBoardPacket(new GetBoardPacketRequest(boardId, roomId), NetworkConfig.getTimeoutConfig())
                .map(BoardPacketInfoMapper.INSTANCE)
                .flatMapObservable(new Function<Map<String, OperatorPacketInfo>, Observable<List<Packet>>>() {
                    @NotNull
                    @Override
                    public final Observable<List<Packet>> apply(@NotNull Map<String, OperatorPacketInfo> map) {
                        Intrinsics.checkParameterIsNotNull(map, "it");
                        return BoardPacketRepository.this.loadPacketsFromInfos(map.values());
                    }
                })
                .reduce((List<Packet>) new ArrayList(), PacketListConcatenator.INSTANCE)
                .map(PacketListToDoodleEvents.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(observable, "boardApi.getBoardPacket(\u2026 -> p.toDoodleEvent() } }");
        return RxUtils.ioToMain(observable);
    }

    @NotNull
    @Override
    public Single<List<DoodleEvent>> loadBoardItemsWithSelections(@NotNull String roomId, @NotNull String boardId, @NotNull Map<String, ? extends List<Integer>> packetIds, boolean forceLoad) {
        // Wraps each operator's id list in a PacketIdList; LinkedHashMap keeps the iteration order
        // of packetIds in the request.
        final Map<String, PacketIdList> idLists = new LinkedHashMap<>();
        for (Map.Entry<String, ? extends List<Integer>> entry : packetIds.entrySet()) {
            idLists.put(entry.getKey(), new PacketIdList(entry.getValue()));
        }
        final GetPacketRequest request = new GetPacketRequest.Builder().board_id(boardId).room_id(roomId).operator_packet_id_map(idLists).build();
        final BoardApi api = getBoardApi();
        Intrinsics.checkNotNullExpressionValue(request, "request");
        // Here the response already carries the packets, so no CDN step follows. An empty
        // operator_packet_map makes PacketListReducer throw, and the Single ends with that error
        // rather than an empty list.
        final Single map = api.getPacket(request, NetworkConfig.getTimeoutConfig()).map(OperatorPacketMapExtractor.INSTANCE)
                .map(PacketListValuesFlattener.INSTANCE).map(PacketListReducer.INSTANCE).map(PacketsToDoodleEvents.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(map, "boardApi.getPacket(reque\u2026 -> p.toDoodleEvent() } }");
        return RxUtils.ioToMain(map);
    }

    /**
     * Each operator info becomes one inner stream that emits two lists: its CDN packets joined in
     * URL order, then its inline packet_list. flatMap merges the inner streams, so lists from
     * different operators may arrive in any order, while each operator's CDN list still comes
     * before its inline list.
     */
    public final Observable<List<Packet>> loadPacketsFromInfos(Collection<OperatorPacketInfo> operatorPacketInfos) {
        final Observable map =
                Observable.fromIterable(operatorPacketInfos)
                .flatMap(new Function<OperatorPacketInfo, Observable<List<Packet>>>() {
            @Override
            public final Observable<List<Packet>> apply(@NotNull final OperatorPacketInfo operatorPacketInfo) {
                Intrinsics.checkParameterIsNotNull(operatorPacketInfo, "info");
                final Iterable<String> cdnUrls = operatorPacketInfo.cdn_packet_url;
                Intrinsics.checkNotNullExpressionValue(cdnUrls, "info.cdn_packet_url");
                // skip empty CDN URLs
                final List<String> urls = new ArrayList<>();
                for (String url : cdnUrls) {
                    Intrinsics.checkNotNullExpressionValue(url, "it");
                    // For cdn_packet_url ["", "u1"] only u1 is fetched; a list of nothing but
                    // empty strings takes the no-request branch of loadPacketsFromCdn.
                    if (url.length() != 0) {
                        urls.add(url);
                    }
                }
                return BoardPacketRepository.this.loadPacketsFromCdn(urls).concatWith((SingleSource) Single.just(operatorPacketInfo.packet_list)).toObservable();
            }
        });
        Intrinsics.checkNotNullExpressionValue(map, "Observable.fromIterable(\u2026.toObservable()\n        }");
        return map;
    }

    /**
     * Fetches every URL once, in list order, and joins their packet lists.
     */
    public final Single<List<Packet>> loadPacketsFromCdn(List<String> list) {
        // An empty URL list answers at once with an empty list and never touches the BoardApi.
        if (list.isEmpty()) {
            final Single observableResult = Single.just(CollectionsKt.emptyList());
            Intrinsics.checkNotNullExpressionValue(observableResult, "Single.just(listOf())");
            return observableResult;
        }
        // All requests share one timeout configuration. Each response is reduced to its
        // packet_list before they are combined in URL order.
        final Single packets = Observable.fromIterable(list)
                .concatMap(new Function<String, Observable<List<Packet>>>() {
                    @Override
                    public final Observable<List<Packet>> apply(@NotNull String url) {
                        return getBoardApi().getPacketsFromCdn(url, NetworkConfig.getTimeoutConfig()).map(FirstCdnPacketsExtractor.INSTANCE).toObservable();
                    }
                })
                .reduce((List<Packet>) new ArrayList(), PacketListConcatenator.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(packets, "boardApi.getPacketsFromC\u2026).map { it.packet_list })");
        return packets;
    }

    /**
     * Every BoardApi call in this class goes through here, which triggers the lazy creation on
     * first use.
     */
    public final BoardApi getBoardApi() {
        return this.boardApiDelegate.getValue();
    }
}
