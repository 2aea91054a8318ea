/*
 * Carries one procedure request's extra info; BaseBralaRixController.buildOcrExtraJson fills it,
 * and Gson writes it under the snake_case keys given by @SerializedName. The constructor rejects
 * null for every String argument. equals, hashCode and toString cover all eight fields in
 * constructor-parameter order.
 */
package app.bralarix.controller;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProcedureExtraInfo {
    /**
     * The JSON keys come from these annotations, so renaming a Java field leaves the output
     * unchanged, while editing an annotation changes the key that receivers see.
     */
    @SerializedName("alg_intention")
    public final String intention;
    @SerializedName("message_id")
    public final String messageId;
    /**
     * Holds the finger status text, which is "0" or "1" when buildOcrExtraJson builds the object.
     */
    @SerializedName("gesture_fail")
    public final String fingerStatus;
    @SerializedName("gesture_version")
    public final String gestureVersion;
    /**
     * Holds the counter value from BaseBralaRixController, which is 1 on the first build; it is
     * the only numeric field.
     */
    @SerializedName("sequence_id")
    public final int sequenceId;
    /**
     * Is "single" or "multiple" when buildOcrExtraJson builds the object.
     */
    @SerializedName("tap_read_type")
    public final String bralaRixType;
    @SerializedName("request_global_id")
    public final String requestGlobalId;
    @SerializedName("record_id")
    public final String speechRecordId;

    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The parameter order differs from the field order above. Callers pass the arguments by
     * position, so swapping two String arguments still compiles but sends the values under the
     * wrong keys.
     */
    public ProcedureExtraInfo(String gestureVersion, String requestGlobalId, String fingerStatus, String intention, String messageId, int sequenceId, String bralaRixType, String speechRecordId) {
        Intrinsics.checkParameterIsNotNull(gestureVersion, "gestureVersion");
        Intrinsics.checkParameterIsNotNull(requestGlobalId, "requestGlobalId");
        Intrinsics.checkParameterIsNotNull(fingerStatus, "fingerStatus");
        Intrinsics.checkParameterIsNotNull(intention, "intention");
        Intrinsics.checkParameterIsNotNull(messageId, "messageId");
        Intrinsics.checkParameterIsNotNull(bralaRixType, "bralaRixType");
        Intrinsics.checkParameterIsNotNull(speechRecordId, "speechRecordId");
        this.gestureVersion = gestureVersion;
        this.requestGlobalId = requestGlobalId;
        this.fingerStatus = fingerStatus;
        this.intention = intention;
        this.messageId = messageId;
        this.sequenceId = sequenceId;
        this.bralaRixType = bralaRixType;
        this.speechRecordId = speechRecordId;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ProcedureExtraInfo) {
                ProcedureExtraInfo procedureExtraInfo = (ProcedureExtraInfo) obj;
                // sequenceId is a primitive and is compared with !=; the Strings go through
                // Intrinsics.areEqual, which accepts null on either side.
                if (!Intrinsics.areEqual(this.gestureVersion, procedureExtraInfo.gestureVersion) || !Intrinsics.areEqual(this.requestGlobalId, procedureExtraInfo.requestGlobalId) || !Intrinsics.areEqual(this.fingerStatus, procedureExtraInfo.fingerStatus) || !Intrinsics.areEqual(this.intention, procedureExtraInfo.intention) || !Intrinsics.areEqual(this.messageId, procedureExtraInfo.messageId) || this.sequenceId != procedureExtraInfo.sequenceId || !Intrinsics.areEqual(this.bralaRixType, procedureExtraInfo.bralaRixType) || !Intrinsics.areEqual(this.speechRecordId, procedureExtraInfo.speechRecordId)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        int i = 0;
        // Folds the fields in constructor-parameter order as running*31 + fieldHash, using 0 for a
        // null String. For example, two fields with hashes 2 and 3 give 2*31+3 = 65.
        int hashCode = (((((((((((((this.gestureVersion != null ? this.gestureVersion.hashCode() : 0) * 31) + (this.requestGlobalId != null ? this.requestGlobalId.hashCode() : 0)) * 31) + (this.fingerStatus != null ? this.fingerStatus.hashCode() : 0)) * 31) + (this.intention != null ? this.intention.hashCode() : 0)) * 31) + (this.messageId != null ? this.messageId.hashCode() : 0)) * 31) + Integer.hashCode(this.sequenceId)) * 31) + (this.bralaRixType != null ? this.bralaRixType.hashCode() : 0)) * 31;
        // The last field is added without a further multiply by 31.
        if (this.speechRecordId != null) {
            i = this.speechRecordId.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        return "ProcedureExtraInfo(gestureVersion=" + this.gestureVersion + ", requestGlobalId=" + this.requestGlobalId + ", fingerStatus=" + this.fingerStatus + ", intention=" + this.intention + ", messageId=" + this.messageId + ", sequenceId=" + this.sequenceId + ", bralaRixType=" + this.bralaRixType + ", speechRecordId=" + this.speechRecordId + ")";
    }
}
