/*
 * Callback given to PayloadProcessor.fetch: it builds a cursor from the last payload of the
 * fetched list and applies it together with the whole list.
 */
package inbox;

import com.welsato.h.inbox_payload.proto.PB_InboxPayload$InboxPayload;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResetCursorBlock extends Lambda implements Function1 {
    public static final ResetCursorBlock INSTANCE = new ResetCursorBlock();

    public ResetCursorBlock() {
        super(1);
    }

    @Override
    public Object invoke(Object invoke) {
        this.invoke((List<PB_InboxPayload$InboxPayload>) invoke);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull List<PB_InboxPayload$InboxPayload> $receiver) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        // CollectionsKt.last throws NoSuchElementException on an empty list, so the list must hold
        // at least one payload.
        InboxProcessor.INSTANCE.applyCursor(InboxCursor.FACTORY.fromPayload(CollectionsKt.last($receiver)), $receiver);
    }
}
