/*
 * Tracks which text the TTS engine is speaking and turns engine callbacks into numbered messages
 * on the SpeechMessageCenter. setCurrent records content with an empty reqId. onDialogBegin fills
 * in the reqId, posts 18 and keeps a snapshot under that reqId, and onTtsStart posts 21.
 * onDialogEnd posts 19, plus 22 for normal or interrupt endings, then clears the current event if
 * it belongs to that request. Errors post 20 and end the dialog with reason error, while
 * cancellations end it as interrupt.
 */
package k.i0.d.e.a.ailabtts;

import com.q.speech.api.model.SpeechMessage;
import com.q.speech.api.model.SpeechTtsEvent;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.speech.query.SpeechMessageCenter;
import app.speech.engine.base.SpeechMessageSubscriber;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TtsEventTracker extends SpeechMessageSubscriber {
    /**
     * The single mutable event for the latest content; every message builds a copy from it rather
     * than passing it on.
     */
    public SpeechTtsEvent currentEvent;
    public final SpeechMessageCenter messageCenter;
    /**
     * Snapshots of currentEvent keyed by reqId, so a dialog end can report the content it began
     * with even after setCurrent has moved on. It holds at most three.
     */
    public final LruEventMap<String, SpeechTtsEvent> pendingEvents;

    static {
        new StaticDefaults(null);
    }

    /**
     * Access-ordered LinkedHashMap that evicts the least recently used entry once its size exceeds
     * capacity. With capacity 3, putting a, b, c and then d drops a, unless a get on a has made b
     * the eldest.
     */
    public static final class LruEventMap<K, T> extends LinkedHashMap<K, T> {
        public final int capacity;

        static {
            new LruMapDefaults(null);
        }

        public LruEventMap(int capacity) {
            // The true flag orders entries by access, so get also refreshes an entry; initial
            // capacity equals the limit, with load factor 1.0.
            super(capacity, 1.0f, true);
            this.capacity = capacity;
        }

        @Override
        public final Set<Map.Entry<K, T>> entrySet() {
            return superEntrySet();
        }

        @Override
        public final Set<K> keySet() {
            return superKeySet();
        }

        @Override
        public boolean removeEldestEntry(@Nullable Map.Entry<K, T> entry) {
            // Checked after each insertion: returning true removes the eldest entry, which keeps
            // the size at most capacity.
            return size() > this.capacity;
        }

        @Override
        public final int size() {
            return superSize();
        }

        @Override
        public final Collection<T> values() {
            return superValues();
        }

        public Set superEntrySet() {
            return super.entrySet();
        }

        public Set superKeySet() {
            return super.keySet();
        }

        public int superSize() {
            return super.size();
        }

        public Collection superValues() {
            return super.values();
        }

        public static final class LruMapDefaults {
            public LruMapDefaults() {
            }

            public LruMapDefaults(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }
        }
    }

    public static final class StaticDefaults {
        public StaticDefaults() {
        }

        public StaticDefaults(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public TtsEventTracker(@NotNull SpeechMessageCenter speechMessageCenter) {
        Intrinsics.checkNotNullParameter(speechMessageCenter, "messageCenter");
        this.messageCenter = speechMessageCenter;
        // Starts with empty fields, so the getters return empty strings before any content is set.
        this.currentEvent = new SpeechTtsEvent("", "", "", false);
        this.pendingEvents = new LruEventMap<>(3);
    }

    @Override
    public void onDialogBegin(@NotNull final String reqId) {
        Intrinsics.checkNotNullParameter(reqId, "reqId");
        super.onDialogBegin(reqId);
        // The reqId is attached to whatever content is current, which setCurrent left with an
        // empty reqId.
        this.currentEvent.setReqId(reqId);
        this.messageCenter.postMessage(18, new Function1<SpeechMessage, Unit>() {
            @Override
            public Unit invoke(SpeechMessage speechMessage) {
                fillMessage(speechMessage);
                return Unit.INSTANCE;
            }

            public final void fillMessage(@NotNull SpeechMessage speechMessage) {
                Intrinsics.checkNotNullParameter(speechMessage, "it");
                SpeechTtsEvent event = TtsEventTracker.this.currentEvent;
                // Copies currentEvent when the message is filled, so the data shows its state at
                // that moment and later clears or setCurrent calls do not alter it.
                speechMessage.setData(new SpeechTtsEvent(event.getContentId(), event.getReqId(), event.getContent(), event.isFromDialog()));
                speechMessage.setRawData(reqId);
            }
        });
        LruEventMap<String, SpeechTtsEvent> lruEventMap = this.pendingEvents;
        // A separate copy is stored because onDialogEnd clears currentEvent and setCurrent
        // overwrites it.
        SpeechTtsEvent speechTtsEvent = new SpeechTtsEvent("", "", "", false);
        speechTtsEvent.setContentId(this.currentEvent.getContentId());
        speechTtsEvent.setReqId(this.currentEvent.getReqId());
        speechTtsEvent.setContent(this.currentEvent.getContent());
        speechTtsEvent.setFromDialog(this.currentEvent.isFromDialog());
        Unit unit = Unit.INSTANCE;
        lruEventMap.put(reqId, speechTtsEvent);
    }

    @NotNull
    public final String getContentId() {
        return this.currentEvent.getContentId();
    }

    @NotNull
    public final String getReqId() {
        return this.currentEvent.getReqId();
    }

    @Override
    public void onTtsStart(@NotNull final String rawData) {
        Intrinsics.checkNotNullParameter(rawData, "rawData");
        super.onTtsStart(rawData);
        this.messageCenter.postMessage(21, new Function1<SpeechMessage, Unit>() {
            @Override
            public Unit invoke(SpeechMessage speechMessage) {
                fillMessage(speechMessage);
                return Unit.INSTANCE;
            }

            public final void fillMessage(@NotNull SpeechMessage speechMessage) {
                Intrinsics.checkNotNullParameter(speechMessage, "it");
                SpeechTtsEvent event = TtsEventTracker.this.currentEvent;
                speechMessage.setData(new SpeechTtsEvent(event.getContentId(), event.getReqId(), event.getContent(), event.isFromDialog()));
                speechMessage.setRawData(rawData);
            }
        });
    }

    @Override
    public void handleEngineError(int errorCode, @NotNull String errMsg, @NotNull String reqId, @NotNull String rawData) {
        String contentId;
        Intrinsics.checkNotNullParameter(errMsg, "errMsg");
        Intrinsics.checkNotNullParameter(reqId, "reqId");
        Intrinsics.checkNotNullParameter(rawData, "rawData");
        super.handleEngineError(errorCode, errMsg, reqId, rawData);
        // Only a matching request gets the content id; errors for other requests are reported with
        // an empty one.
        if (Intrinsics.areEqual(this.currentEvent.getReqId(), reqId)) {
            contentId = this.currentEvent.getContentId();
        } else {
            contentId = "";
        }
        this.messageCenter.postMessage(20, new SetErrorAction(contentId, errorCode, errMsg, reqId, rawData));
        // Ending with reason error posts message 19 but not 22, and it clears currentEvent when
        // reqId is the current one.
        onDialogEnd(reqId, "error", rawData);
    }

    @Override
    public void onDialogEnd(@NotNull String reqId, @NotNull String reason, @NotNull String rawData) {
        Intrinsics.checkNotNullParameter(reqId, "reqId");
        Intrinsics.checkNotNullParameter(reason, "reason");
        Intrinsics.checkNotNullParameter(rawData, "rawData");
        super.onDialogEnd(reqId, reason, rawData);
        // Uses the snapshot from onDialogBegin. Without one, for example after eviction by three
        // newer requests or when begin never arrived, a copy of currentEvent is reported instead.
        SpeechTtsEvent speechTtsEvent = this.pendingEvents.get(reqId);
        if (speechTtsEvent == null) {
            speechTtsEvent = new SpeechTtsEvent(this.currentEvent.getContentId(), this.currentEvent.getReqId(), this.currentEvent.getContent(), this.currentEvent.isFromDialog());
        }
        this.messageCenter.postMessage(19, new SetEventAction(speechTtsEvent, reason, rawData));
        // Only "normal" and "interrupt" post message 22; "error" does not.
        int hashCode = reason.hashCode();
        // The hash tests only narrow the choice and the equals calls decide, so a string with a
        // matching hash but different text posts nothing extra.
        if (hashCode != -1039745817) {
            if (hashCode == 503000675 && reason.equals("interrupt")) {
                this.messageCenter.postMessage(22, new SetEventAndRawAction(speechTtsEvent, reason, rawData));
            }
        } else if (reason.equals("normal")) {
            this.messageCenter.postMessage(22, new SetEventAndRawAction(speechTtsEvent, reason, rawData));
        }
        // Clearing only on a matching reqId keeps a late end for an older request from wiping
        // newer content.
        if (Intrinsics.areEqual(reqId, this.currentEvent.getReqId())) {
            this.currentEvent.clear();
        }
    }

    /**
     * Resets reqId to empty because the new content has no request yet; onDialogBegin supplies it
     * later.
     */
    public final void setCurrent(@NotNull String bizTtsId, @NotNull String content, boolean fromDialog) {
        Intrinsics.checkNotNullParameter(bizTtsId, "bizTtsId");
        Intrinsics.checkNotNullParameter(content, "content");
        SpeechTtsEvent speechTtsEvent = this.currentEvent;
        speechTtsEvent.setContentId(bizTtsId);
        speechTtsEvent.setReqId("");
        speechTtsEvent.setContent(content);
        speechTtsEvent.setFromDialog(fromDialog);
    }

    @Override
    @NotNull
    public String getTag() {
        return "AILabTTSEngine";
    }

    @Override
    public void onDialogCancelled(@NotNull String reqId) {
        Intrinsics.checkNotNullParameter(reqId, "reqId");
        super.onDialogCancelled(reqId);
        // A cancellation is reported as an interrupt, with the reqId also used as raw data, so it
        // posts both 19 and 22.
        onDialogEnd(reqId, "interrupt", reqId);
    }
}
