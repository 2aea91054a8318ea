/*
 * Defines the events AssistantManager posts to EventBus as speech callbacks arrive. Most are
 * stateless dialog, recognition-result and voice-activity signals. Three carry a value: an error
 * code, partial recognized text, or a list of frequent query categories. The stateless kinds
 * expose a shared instance that the manager posts, and because they keep identity equals, two
 * separately built instances are never equal. The value-carrying kinds compare and hash by their
 * single field, so two events with equal payloads are equal.
 */
package app.assistant;

import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$FrequentlyQueryCategory;

import app.speech.SpeechErrorCode;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AssistantEvent {

    /**
     * Posted from AssistantManager.onDialogStart; match it by type or against the shared instance,
     * not with equals on a freshly built object.
     */
    public static final class DialogStartEvent extends AssistantEvent {
        @NotNull
        public static final DialogStartEvent instance = new DialogStartEvent();
        public DialogStartEvent(){ super(null); }
    }

    public static final class DialogEndEvent extends AssistantEvent {
        @NotNull
        public static final DialogEndEvent instance = new DialogEndEvent();
        public DialogEndEvent(){ super(null); }
    }

    /**
     * Carries the error code from AssistantManager.onDialogError; the constructor's null check
     * means an instance built here always holds a code.
     */
    public static final class DialogErrorEvent extends AssistantEvent {

        public DialogErrorEvent(@NotNull SpeechErrorCode speechDialogErrorType) {
            super(null);
            Intrinsics.checkNotNullParameter(speechDialogErrorType, "speechDialogErrorType");
            this.errorType = speechDialogErrorType;
        }

        @NotNull
        public final SpeechErrorCode getErrorType() {
            SpeechErrorCode errorType = this.errorType;
            return errorType;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            // The same reference short-circuits to true; otherwise the other object must be a
            // DialogErrorEvent with an equal code, and null or any other type gives false.
            if (this != other) {
                if (other instanceof DialogErrorEvent) {
                    AssistantEvent.DialogErrorEvent event = (AssistantEvent.DialogErrorEvent)other;
                    if (Intrinsics.areEqual(this.errorType, event.errorType)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            SpeechErrorCode errorType = this.errorType;
            // Returns the code's own hash, so events that are equal under equals also hash alike.
            return errorType != null ? errorType.hashCode() : 0;
        }

        @Override
        @NotNull
        public String toString() {
            // Logs under the label DialogError, which differs from the class name.
            return "DialogError(speechDialogErrorType=" + this.errorType + ")";
        }

        @NotNull
        private final SpeechErrorCode errorType;
    }

    /**
     * Posted for each intermediate recognition update with the text recognized so far; two updates
     * with identical text compare equal.
     */
    public static final class AsrPartialEvent extends AssistantEvent {
        public AsrPartialEvent(@NotNull String text) {
            super(null);
            Intrinsics.checkNotNullParameter(text, "text");
            this.text = text;
        }

        @NotNull
        public final String getText() {
            String text = this.text;
            return text;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof AsrPartialEvent) {
                    AssistantEvent.AsrPartialEvent event = (AssistantEvent.AsrPartialEvent)other;
                    if (!Intrinsics.areEqual(this.text, event.text)) {
                        return false;
                    }

                    return true;
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            String text = this.text;
            return text != null ? text.hashCode() : 0;
        }

        @Override
        @NotNull
        public String toString() {
            return "ASRPartial(text=" + this.text + ")";
        }

        @NotNull
        private final String text;
    }

    public static final class AsrResultEvent extends AssistantEvent {
        @NotNull
        public static final AsrResultEvent instance = new AsrResultEvent();
        public AsrResultEvent(){ super(null); }
    }

    public static final class VadStartEvent extends AssistantEvent {
        @NotNull
        public static final VadStartEvent instance = new VadStartEvent();
        public VadStartEvent(){ super(null); }
    }

    public static final class VadEndEvent extends AssistantEvent {
        @NotNull
        public static final VadEndEvent instance = new VadEndEvent();
        public VadEndEvent(){ super(null); }
    }

    public static final class VadTimeoutEvent extends AssistantEvent {
        @NotNull
        public static final VadTimeoutEvent instance = new VadTimeoutEvent();
        public VadTimeoutEvent(){ super(null); }
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show through getList,
     * equals and hashCode.
     */
    public static final class UnknownIntentEvent extends AssistantEvent {

        public UnknownIntentEvent(@NotNull List<PB_QuerySdk$FrequentlyQueryCategory> list) {
            super(null);
            Intrinsics.checkNotNullParameter(list, "list");
            this.list = list;
        }

        @NotNull
        public final List<PB_QuerySdk$FrequentlyQueryCategory> getList() {
            List<PB_QuerySdk$FrequentlyQueryCategory> list = this.list;
            return list;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof UnknownIntentEvent) {
                    AssistantEvent.UnknownIntentEvent event = (AssistantEvent.UnknownIntentEvent)other;
                    if (!Intrinsics.areEqual(this.list, event.list)) {
                        return false;
                    }

                    return true;
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            List<PB_QuerySdk$FrequentlyQueryCategory> list = this.list;
            return list != null ? list.hashCode() : 0;
        }

        @Override
        @NotNull
        public String toString() {
            // Logs under the label UnKnownIntentProcessor rather than the class name.
            return "UnKnownIntentProcessor(list=" + this.list + ")";
        }

        @NotNull
        private final List<PB_QuerySdk$FrequentlyQueryCategory> list;
    }

    public AssistantEvent() {
    }

    /**
     * Every subclass calls super(null), and null only fits this overload; it just runs the
     * no-argument constructor.
     */
    public AssistantEvent(DefaultConstructorMarker marker) {
        this();
    }
}
