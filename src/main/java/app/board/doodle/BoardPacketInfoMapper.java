/*
 * Unwraps a GetBoardPacketResponse into its per-operator OperatorPacketInfo map, the first mapping
 * step of BoardPacketRepository.loadBoardItems. It keeps no state, so one shared INSTANCE serves
 * every chain, and a null response fails the Kotlin null check.
 */
package app.board.doodle;

import edu.drariza.board.GetBoardPacketResponse;
import edu.drariza.board.OperatorPacketInfo;

import io.reactivex.functions.Function;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BoardPacketInfoMapper implements Function<GetBoardPacketResponse, Map<String, OperatorPacketInfo>> {
    public static final BoardPacketInfoMapper INSTANCE = new BoardPacketInfoMapper();

    @Override
    public final Map<String, OperatorPacketInfo> apply(@NotNull GetBoardPacketResponse getBoardPacketResponse) {
        Intrinsics.checkParameterIsNotNull(getBoardPacketResponse, "it");
        return getBoardPacketResponse.operator_packet_info_map;
    }
}
