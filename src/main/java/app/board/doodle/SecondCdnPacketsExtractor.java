/*
 * Unwraps a PacketList into its packet_list, the same extraction that FirstCdnPacketsExtractor
 * performs; the single INSTANCE is stateless, and a null argument fails the Kotlin parameter
 * check.
 */
package app.board.doodle;

import edu.drariza.board.Packet;
import edu.drariza.board.PacketList;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SecondCdnPacketsExtractor implements Function<PacketList, List<Packet>> {
    public static final SecondCdnPacketsExtractor INSTANCE = new SecondCdnPacketsExtractor();

    @Override
    public final List<Packet> apply(@NotNull PacketList packetList) {
        Intrinsics.checkParameterIsNotNull(packetList, "it");
        return packetList.packet_list;
    }
}
