/*
 * Folds a list of packet lists into one list, left to right, for the loadBoardItemsWithSelections
 * chain; it carries no state, so a single INSTANCE is shared.
 */
package app.board.doodle;

import edu.drariza.board.Packet;

import io.reactivex.functions.Function;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;

public final class PacketListReducer implements Function<List<? extends List<Packet>>, List<Packet>> {
    public static final PacketListReducer INSTANCE = new PacketListReducer();

    @Override
    public final List<Packet> apply(@NotNull List<? extends List<Packet>> list) {
        Intrinsics.checkParameterIsNotNull(list, "it");
        final Iterator<? extends List<Packet>> iterator = list.iterator();
        // Without a first element there is no starting accumulator, so an empty input fails
        // instead of yielding an empty list.
        if (!iterator.hasNext()) {
            throw new UnsupportedOperationException("Empty collection can't be reduced.");
        }
        // The first list is used as is, and each later list is appended through plus, which makes
        // a new list. [[a], [b], [c]] gives [a, b, c], while an input with one element comes back
        // as that same list.
        List<Packet> acc = iterator.next();
        while (iterator.hasNext()) {
            final List<Packet> list2 = iterator.next();
            final List<Packet> collection = acc;
            final List<Packet> iterable = list2;
            Intrinsics.checkNotNullExpressionValue(collection, "acc");
            Intrinsics.checkNotNullExpressionValue(iterable, "mutableEntry");
            acc = CollectionsKt.plus(collection, iterable);
        }
        return acc;
    }
}
