package app.board.doodle;

import edu.drariza.board.Packet;

import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.board.convert.DoodleConvertKt;
import core.classroom.feature.doodle.model.DoodleEvent;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;

public final class PacketListToDoodleEvents implements Function<List<Packet>, List<DoodleEvent>> {
    public static final PacketListToDoodleEvents INSTANCE = new PacketListToDoodleEvents();

    @NotNull
    @Override
    public final List<DoodleEvent> apply(@NotNull List<Packet> packet) throws IOException {
        Intrinsics.checkParameterIsNotNull(packet, "it");
        // The input is a List, so the capacity is its size; 10 is only the fallback for iterables
        // that are not collections.
        List<DoodleEvent> events = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(packet, 10));
        final Iterator<Packet> iterator = packet.iterator();
        while (iterator.hasNext()) {
            // An exception from the conversion leaves apply, and inside RxJava map it ends the
            // stream with that error.
            events.add(DoodleConvertKt.toDoodleEvent(iterator.next()));
        }
        return events;
    }
}
