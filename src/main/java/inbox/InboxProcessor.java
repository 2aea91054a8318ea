/*
 * Coordinates inbox payloads with the stored cursor. For each payload it decides whether to apply
 * it, hand it to the timer factory, or fetch through PayloadProcessor. onReceiveInbox passes
 * incoming payloads to the processor's dispatch, and processInbox compares a payload with the
 * current cursor. checkInbox2 cancels scheduled checks and fetches from a cursor; the fetched list
 * returns through ResetCursorBlock into applyCursor. applyCursor persists the cursor, replaces
 * timer-factory content, fetches from the new index and clears the pending payload. All state is
 * static and shared by every caller.
 */
package inbox;

import android.annotation.SuppressLint;

import com.bytedance.common.utility.Logger;
import com.welsato.h.inbox_payload.proto.PB_InboxPayload$InboxPayload;
import com.fenrozo.commonbusiness.service.push.OnPersistentConnMsgListener;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import apm.core.EnsureHelper;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class InboxProcessor {
    @NotNull
    public static final InboxProcessor INSTANCE = new InboxProcessor();

    @SuppressLint("CI_ByteDanceKotlinRules_Static_Names")
    @NotNull
    public static final InboxCursorManager cursorManager = new InboxCursorManager();

    @SuppressLint("CI_ByteDanceKotlinRules_Static_Names")
    @NotNull
    public static final TimerFactory timerFactory = new TimerFactory();

    @SuppressLint("CI_ByteDanceKotlinRules_Static_Names")
    @NotNull
    public static final PayloadProcessor processor = new PayloadProcessor();

    /**
     * Disposables of scheduled delayed checks. The queue is concurrent, so scheduleCheck and
     * cancelTimers can run on different threads.
     */
    public static final Collection<Disposable> pendingTimers = new ConcurrentLinkedQueue<>();

    /**
     * A payload whose index is behind the cursor but whose createAt is newer, held while a fetch
     * runs. applyCursor clears it and resetInbox replays it.
     */
    @Nullable
    public static PB_InboxPayload$InboxPayload lastPendingPayload;

    public final void addListener(@NotNull OnPersistentConnMsgListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        InboxListenerRegistry.Companion.addListener(listener);
    }

    public final void removeListener(@NotNull OnPersistentConnMsgListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        InboxListenerRegistry.Companion.removeListener(listener);
    }

    @JvmStatic
    public static final void onReceiveInbox(@NotNull PB_InboxPayload$InboxPayload inboxPayload) {
        Intrinsics.checkNotNullParameter(inboxPayload, "inboxPayload");
        Logger.i("Inbox", "InboxProcessor.onReceiveInbox: type: " + inboxPayload.type + '_' + inboxPayload.subType + ", cursor: " + inboxPayload.index);
        processor.dispatch(inboxPayload);
    }

    @JvmStatic
    public static final void processInbox(@NotNull PB_InboxPayload$InboxPayload inboxPayload) {
        Intrinsics.checkNotNullParameter(inboxPayload, "inboxPayload");
        Logger.i("Inbox", "InboxProcessor.processInbox: type: " + inboxPayload.type + '_' + inboxPayload.subType + ", cursor: " + inboxPayload.index);
        InboxCursor cursor = cursorManager.getCursor();
        // Worked cases with cursor index 10: payload 11 is applied at once, and -1 goes only to
        // the timer factory. 15 triggers a fetch from 10, and 7 with a later createAt triggers a
        // fetch and is kept as pending. 7 with an equal or earlier createAt, and 10 itself, are
        // dropped.
        if (inboxPayload.index == cursor.getIndex() + 1L) {
            INSTANCE.applyCursor(InboxCursor.FACTORY.fromPayload(inboxPayload), CollectionsKt.listOf(inboxPayload));
        } else if (inboxPayload.index == -1L) {
            timerFactory.replaceAll(CollectionsKt.listOf(inboxPayload));
        } else if (inboxPayload.index > cursor.getIndex()) {
            /*收到更大的不连续的cursor时，主动拉取*/
            checkInbox2$default(0L, 1, null);
        } else if (inboxPayload.index < cursor.getIndex() && inboxPayload.createAt > cursor.getCreateAt()) {

            checkInbox2$default(0L, 1, null);
            // Held so resetInbox can re-apply it; an ordinary applyCursor after the fetch clears
            // it instead.
            lastPendingPayload = inboxPayload;
        }

    }

    @JvmStatic
    @SuppressLint({"CheckResult"})
    public static final void checkInbox2(long cursor) {
        Logger.i("Inbox", "InboxProcessor.checkInbox: cursor: " + cursor);
        // Scheduled checks are cancelled first, so one of them cannot start a second fetch
        // alongside this one.
        cancelTimers();
        // ResetCursorBlock receives the fetched list and applies the cursor of its last payload.
        processor.fetch(cursor, ResetCursorBlock.INSTANCE);
    }

    @JvmStatic
    public static final void resetInbox(@NotNull InboxCursor resetCursor, @NotNull String logId) {
        Intrinsics.checkNotNullParameter(resetCursor, "resetCursor");
        Intrinsics.checkNotNullParameter(logId, "logId");
        // Timer and fetch state are cleared before the cursor is applied; after that an
        // unreachable event is always reported.
        timerFactory.reset();
        processor.reset();
        PB_InboxPayload$InboxPayload pendingPayload = lastPendingPayload;
        List list;
        // A stored pending payload becomes a one-item list and otherwise the list is empty, so
        // applyCursor replays at most one payload.
        if (pendingPayload == null || (list = CollectionsKt.listOf(pendingPayload)) == null) {
            list = CollectionsKt.emptyList();
        }
        INSTANCE.applyCursor(resetCursor, list);
        EnsureHelper.reportUnreachable("RemoteCursor < LocalCursor! Reset Inbox Cursor!");
    }

    public final void applyCursor(InboxCursor newCursor, List<PB_InboxPayload$InboxPayload> list) {
        // Mask 2 makes the bridge use the manager's last seen user id for the write.
        InboxCursorManager.updateCursor$default(cursorManager, newCursor, 0L, 2, null);
        timerFactory.replaceAll(list);
        processor.fetchCursor(newCursor.getIndex());
        lastPendingPayload = null;
    }

    @JvmStatic
    public static final void reloadInbox() {
        Logger.i("Inbox", "InboxProcessor.reloadInbox");
        // Resets only when reloadCursor reports a user change; the same user leaves timers and
        // processor state untouched.
        if (cursorManager.reloadCursor()) {
            timerFactory.reset();
            processor.reset();
        }

    }

    @JvmStatic
    public static final void cancelTimers() {
        Iterator<Disposable> iterator = pendingTimers.iterator();

        // Each timer is disposed as it is removed from the queue, so none still fires.
        while (iterator.hasNext()) {
            Disposable timer = iterator.next();
            timer.dispose();
            iterator.remove();
        }
    }

    @JvmStatic
    public static final void scheduleCheck(long time) {
        Collection<Disposable> timers = pendingTimers;
        // Fires once after time milliseconds on RxJava's default computation scheduler and then
        // checks from the current cursor. The disposable is kept so cancelTimers can stop it.
        Disposable timer = Observable.timer(time, TimeUnit.MILLISECONDS).subscribe(CheckInboxTimerSubscriber.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(timer, "Observable.timer(millise\u2026ubscribe { checkInbox() }");
        timers.add(timer);
    }

    /**
     * Kotlin default-argument bridge: bit 1 of mask means cursor was omitted, so the current
     * cursor index is used. That is why callers pass 0L, 1, null.
     */
    public static void checkInbox2$default(long cursor, int mask, Object marker) {
        if ((mask & 1) != 0) {
            cursor = cursorManager.getCursor().getIndex();
        }

        checkInbox2(cursor);
    }
}
