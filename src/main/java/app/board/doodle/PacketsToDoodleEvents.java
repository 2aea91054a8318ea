package app.board.doodle;

import edu.drariza.board.Packet;

import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.board.convert.DoodleConvertKt;
import core.classroom.feature.doodle.model.DoodleEvent;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;

public final class PacketsToDoodleEvents implements Function<List<Packet>, List<DoodleEvent>> {
    public static final PacketsToDoodleEvents INSTANCE = new PacketsToDoodleEvents();

    @NotNull
    @Override
    public final List<DoodleEvent> apply(@NotNull List<Packet> packet) throws IOException {
        Intrinsics.checkParameterIsNotNull(packet, "it");
        List<DoodleEvent> events = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(packet, 10));
        for (final Packet element : packet) {
            final Packet current = element;
            // Each element is null-checked before conversion, so a null packet fails here with a
            // Kotlin null-check error, and any such error or conversion exception ends the Rx
            // stream.
            Intrinsics.checkNotNullExpressionValue(current, "p");
            events.add(DoodleConvertKt.toDoodleEvent(current));
        }
        return events;
    }
}
