/*
 * Binary reducer that joins two packet lists, used by both reduce steps in BoardPacketRepository.
 * apply only forwards to concatPackets, and one stateless INSTANCE serves all calls.
 */
package app.board.doodle;

import edu.drariza.board.Packet;

import io.reactivex.functions.BiFunction;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;

public final class PacketListConcatenator implements BiFunction<List<Packet>, List<Packet>, List<Packet>> {
    public static final PacketListConcatenator INSTANCE = new PacketListConcatenator();

    @Override
    public List<Packet> apply(List<Packet> t1, List<Packet> t2) {
        return concatPackets(t1, t2);
    }

    @NotNull
    public final List<Packet> concatPackets(@NotNull List<Packet> t1, @NotNull List<Packet> t2) {
        Intrinsics.checkParameterIsNotNull(t1, "t1");
        Intrinsics.checkParameterIsNotNull(t2, "t2");
        // plus returns a new list with t1's packets then t2's and leaves both inputs untouched;
        // [a] and [b, c] give [a, b, c].
        return CollectionsKt.plus(t1, t2);
    }
}
