/*
 * Bus event carrying a non-null event code and data string, plus two static card-state codes
 * exposed through the Companion getters. The mask constructor lets the no-argument form default
 * both fields to empty strings.
 */
package pay.activity.event;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

import galtanor.json.JsonModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import pay.event.BaseEvent;

public final class CardEvent extends BaseEvent implements JsonModel {
    /**
     * Holds the getters for HAS_CARD and NONE_CARD; those fields are non-final, so the getters
     * return whatever they hold at call time.
     */
    public static final CardEvent.CardEventCompanion Companion = new CardEvent.CardEventCompanion((DefaultConstructorMarker) null);
    @JvmField
    @NotNull
    public String eventCode;
    @JvmField
    @NotNull
    public String data;
    @NotNull
    public static String HAS_CARD = "has_card";
    @NotNull
    public static String NONE_CARD = "none_card";

    public CardEvent(@NotNull String eventCode, @NotNull String data) {
        super();
        // A null argument throws here, before either field is set.
        Intrinsics.checkParameterIsNotNull(eventCode, "eventCode");
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.eventCode = eventCode;
        this.data = data;
    }

    public CardEvent() {
        // Mask 3 is binary 11: bit 1 clears eventCode and bit 2 clears data, so both become "".
        this((String) null, (String) null, 3, (DefaultConstructorMarker) null);
    }

    // Bits of mask select which arguments fall back to ""
    public CardEvent(String eventCode, String data, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : eventCode, (mask & 2) != 0 ? "" : data);
    }

    public static final class CardEventCompanion {
        @NotNull
        public final String getHasCard() {
            return CardEvent.HAS_CARD;
        }

        @NotNull
        public final String getNoneCard() {
            return CardEvent.NONE_CARD;
        }

        public CardEventCompanion() {
        }

        public CardEventCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
