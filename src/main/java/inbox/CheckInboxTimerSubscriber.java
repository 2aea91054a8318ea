/*
 * Timer callback that ignores the emitted tick value and asks InboxProcessor to fetch the inbox
 * from the current cursor index.
 */
package inbox;

import io.reactivex.functions.Consumer;

public final class CheckInboxTimerSubscriber<T> implements Consumer<Long> {
    public static final CheckInboxTimerSubscriber INSTANCE = new CheckInboxTimerSubscriber<>();

    @Override
    public final void accept(Long it) {
        InboxProcessor.checkInbox2$default(0L, 1, null);
    }
}
