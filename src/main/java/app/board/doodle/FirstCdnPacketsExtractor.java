/*
 * Unwraps a PacketList response into its packet_list so that loadPacketsFromCdn can fold plain
 * packet lists; one stateless INSTANCE is shared, and the Kotlin null check rejects a null
 * argument.
 */
package app.board.doodle;

import edu.drariza.board.Packet;
import edu.drariza.board.PacketList;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class FirstCdnPacketsExtractor implements Function<PacketList, List<Packet>> {
    public static final FirstCdnPacketsExtractor INSTANCE = new FirstCdnPacketsExtractor();

    @Override
    public final List<Packet> apply(@NotNull PacketList packetList) {
        Intrinsics.checkParameterIsNotNull(packetList, "it");
        return packetList.packet_list;
    }
}
