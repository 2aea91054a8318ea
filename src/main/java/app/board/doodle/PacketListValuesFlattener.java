/*
 * Drops the operator keys of a PacketList map and returns each value's packet_list, producing the
 * list of lists that PacketListReducer folds.
 */
package app.board.doodle;

import edu.drariza.board.Packet;
import edu.drariza.board.PacketList;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;

public final class PacketListValuesFlattener implements Function<Map<String, PacketList>, List<List<Packet>>> {
    public static final PacketListValuesFlattener INSTANCE = new PacketListValuesFlattener();

    @NotNull
    @Override
    public final List<List<Packet>> apply(@NotNull Map<String, PacketList> packet) {
        Intrinsics.checkParameterIsNotNull(packet, "it");
        // Order follows the map's own iteration order; for an ordered map {x: [a], y: [b, c]} the
        // result is [[a], [b, c]]. An empty map gives an empty list, with capacity taken from the
        // values' size.
        final Collection<PacketList> values = packet.values();
        final List<List<Packet>> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(values, 10));
        final Iterator<PacketList> iterator = values.iterator();
        while (iterator.hasNext()) {
            list.add(iterator.next().packet_list);
        }
        return list;
    }
}
