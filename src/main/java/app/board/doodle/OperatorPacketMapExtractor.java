/*
 * Pulls the per-operator PacketList map out of a GetPacketResponse, the first step of the
 * loadBoardItemsWithSelections chain. The shared INSTANCE holds no state, and a null response
 * fails the Kotlin parameter check.
 */
package app.board.doodle;

import edu.drariza.board.GetPacketResponse;
import edu.drariza.board.PacketList;

import io.reactivex.functions.Function;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class OperatorPacketMapExtractor implements Function<GetPacketResponse, Map<String, PacketList>> {
    public static final OperatorPacketMapExtractor INSTANCE = new OperatorPacketMapExtractor();

    @Override
    public final Map<String, PacketList> apply(@NotNull GetPacketResponse getPacketResponse) {
        Intrinsics.checkParameterIsNotNull(getPacketResponse, "it");
        return getPacketResponse.operator_packet_map;
    }
}
