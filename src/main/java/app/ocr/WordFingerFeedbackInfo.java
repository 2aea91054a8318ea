/*
 * Describes one algorithm feedback record as a Gson-mapped object, where each field's
 * @SerializedName gives its JSON key. The nested AlgInput and the two tap output classes are not
 * embedded as objects: AlgorithmFeedbackReporter turns them into JSON text with JsonExtKt.toJson
 * and stores that text in algInput and algOutput. Every class here compares, hashes and prints by
 * value over all of its fields. Each class with a mask constructor fills defaults for the chosen
 * parameters before calling its main constructor.
 */
package app.ocr;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The first three fields are final, but clientImgUrl, algInput and algOutput are public and
 * mutable. Reassigning one of them after the record is in a hash-based collection changes its
 * hashCode and can make it unfindable there.
 */
public final class WordFingerFeedbackInfo {

    @SerializedName("alg_type")
    public final int algType;
    @SerializedName("alg_version")
    @NotNull
    public final String algVersion;
    @SerializedName("action_time")
    @NotNull
    public final String actionTime;
    /**
     * The reporter passes the same URL here and into AlgInput.url. The serialized record therefore
     * carries that URL twice: once as client_img_url and once inside the alg_input text.
     */
    @SerializedName("client_img_url")
    @NotNull
    public String clientImgUrl;
    /**
     * Holds JSON text, not an object. Because the field is a String, Gson writes it as a quoted,
     * escaped string value rather than as a nested JSON object.
     */
    @SerializedName("alg_input")
    @NotNull
    public String algInput;
    /**
     * Also JSON text, made from either a SingleTapSuccessAlgOutput or a
     * MultipleTapSuccessAlgOutput. Its fields can only be read by parsing this string again, and
     * the two shapes differ by the request_global_id key.
     */
    @SerializedName("alg_output")
    @NotNull
    public String algOutput;

    /**
     * Checks every String argument for null before any field is assigned, so a null throws and no
     * half-filled record is created. algType is stored as given, with no default here.
     */
    public WordFingerFeedbackInfo(int algType, @NotNull String algVersion, @NotNull String actionTime, @NotNull String clientImgUrl, @NotNull String algInput, @NotNull String algOutput) {
        Intrinsics.checkNotNullParameter(algVersion, "algVersion");
        Intrinsics.checkNotNullParameter(actionTime, "actionTime");
        Intrinsics.checkNotNullParameter(clientImgUrl, "clientImgUrl");
        Intrinsics.checkNotNullParameter(algInput, "algInput");
        Intrinsics.checkNotNullParameter(algOutput, "algOutput");
        this.algType = algType;
        this.algVersion = algVersion;
        this.actionTime = actionTime;
        this.clientImgUrl = clientImgUrl;
        this.algInput = algInput;
        this.algOutput = algOutput;
    }

    // Default-arguments constructor: mask bit 0 selects the default algType of 3.
    public WordFingerFeedbackInfo(int algType, String algVersion, String actionTime, String clientImgUrl, String algInput, String algOutput, int mask, DefaultConstructorMarker marker) {
        // With mask 0 the passed algType goes through unchanged, so 7 stays 7. Any mask with bit 0
        // set replaces it with 3 and ignores the passed value. The marker argument is not read.
        this((mask & 1) != 0 ? 3 : algType, algVersion, actionTime, clientImgUrl, algInput, algOutput);
    }

    /**
     * Identity short-circuits to true. Otherwise only another WordFingerFeedbackInfo with an equal
     * algType and five equal strings matches. Because actionTime is compared, two otherwise
     * identical records that the reporter created in different milliseconds are unequal.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof WordFingerFeedbackInfo) {
                WordFingerFeedbackInfo other = (WordFingerFeedbackInfo) obj;
                if (this.algType == other.algType && Intrinsics.areEqual(this.algVersion, other.algVersion)
                        && Intrinsics.areEqual(this.actionTime, other.actionTime)
                        && Intrinsics.areEqual(this.clientImgUrl, other.clientImgUrl)
                        && Intrinsics.areEqual(this.algInput, other.algInput)
                        && Intrinsics.areEqual(this.algOutput, other.algOutput)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the order equals compares them, multiplying by 31 between each, and
        // int overflow simply wraps. For algType 3 the seed is 3 * 31 = 93, the next step is (93 +
        // algVersion.hashCode()) * 31, and so on; a null string counts as 0.
        int result = Integer.hashCode(this.algType) * 31;
        String algVersion = this.algVersion;
        result = (result + (algVersion != null ? algVersion.hashCode() : 0)) * 31;
        String actionTime = this.actionTime;
        result = (result + (actionTime != null ? actionTime.hashCode() : 0)) * 31;
        String clientImgUrl = this.clientImgUrl;
        result = (result + (clientImgUrl != null ? clientImgUrl.hashCode() : 0)) * 31;
        String algInput = this.algInput;
        result = (result + (algInput != null ? algInput.hashCode() : 0)) * 31;
        String algOutput = this.algOutput;
        return result + (algOutput != null ? algOutput.hashCode() : 0);
    }

    /**
     * Input half of the feedback: the image URL and the intention string, serialized under the
     * keys url and alg_intention.
     */
    public static final class AlgInput {

        @SerializedName("url")
        @NotNull
        public final String url;
        @SerializedName("alg_intention")
        @NotNull
        public final String intention;

        /**
         * Both arguments must be non-null; a null throws before either field is set.
         */
        public AlgInput(@NotNull String url, @NotNull String intention) {
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(intention, "intention");
            this.url = url;
            this.intention = intention;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this != obj) {
                if (obj instanceof AlgInput) {
                    AlgInput other = (AlgInput) obj;
                    // Matches only when both url and intention are equal, so the same URL with a
                    // different intention is a different input.
                    if (Intrinsics.areEqual(this.url, other.url) && Intrinsics.areEqual(this.intention, other.intention)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String url = this.url;
            int result = (url != null ? url.hashCode() : 0) * 31;
            String intention = this.intention;
            return result + (intention != null ? intention.hashCode() : 0);
        }

        @Override
        @NotNull
        public String toString() {
            // Prints the Java field name intention rather than the JSON key alg_intention, so log
            // text and serialized text label this value differently.
            return "AlgInput(url=" + this.url + ", intention=" + this.intention + ")";
        }
    }

    /**
     * Output for a single tap: whether it succeeded, the finger position, a duration, an error
     * code and three identifiers. It is the only output shape with request_global_id.
     */
    public static final class SingleTapSuccessAlgOutput {

        @SerializedName("success")
        public final boolean success;
        @SerializedName("x")
        public final int x;
        @SerializedName("y")
        public final int y;
        /**
         * The reporter fills this from FingerPreviewInfo.getDuration(), not from a clock; its unit
         * is whatever that method returns.
         */
        @SerializedName("time")
        public final long time;
        @SerializedName("request_global_id")
        @NotNull
        public final String requestGlobalId;
        /**
         * Receives FingerPreviewInfo.getErrorCode() in the reporter and is serialized as an int
         * under gesture_fail.
         */
        @SerializedName("gesture_fail")
        public final int gestureFail;
        @SerializedName("message_id")
        @NotNull
        public final String messageId;
        @SerializedName("sequence_id")
        @NotNull
        public final String sequenceId;
        /**
         * Serialized under tap_read_type. The reporter leaves it null and lets the mask
         * constructor fill in single.
         */
        @SerializedName("tap_read_type")
        @NotNull
        public final String bralaRixType;

        /**
         * Only the four String parameters are null-checked, because the primitives cannot be null.
         * No defaults are applied here, so a direct caller must supply bralaRixType.
         */
        public SingleTapSuccessAlgOutput(boolean success, int x, int y, long time, @NotNull String requestGlobalId, int gestureFail, @NotNull String messageId, @NotNull String sequenceId, @NotNull String bralaRixType) {
            Intrinsics.checkNotNullParameter(requestGlobalId, "requestGlobalId");
            Intrinsics.checkNotNullParameter(messageId, "messageId");
            Intrinsics.checkNotNullParameter(sequenceId, "sequenceId");
            Intrinsics.checkNotNullParameter(bralaRixType, "bralaRixType");
            this.success = success;
            this.x = x;
            this.y = y;
            this.time = time;
            this.requestGlobalId = requestGlobalId;
            this.gestureFail = gestureFail;
            this.messageId = messageId;
            this.sequenceId = sequenceId;
            this.bralaRixType = bralaRixType;
        }

        // Default-arguments constructor: mask bit 0 defaults success to true, bit 8 defaults bralaRixType to "single".
        public SingleTapSuccessAlgOutput(boolean success, int x, int y, long time, String requestGlobalId, int gestureFail, String messageId, String sequenceId, String bralaRixType, int mask, DefaultConstructorMarker marker) {
            // Mask bits follow parameter positions, and bralaRixType is the ninth parameter.
            // AlgorithmFeedbackReporter passes 256 = 0x100, so success keeps the given value and
            // the null bralaRixType becomes "single".
            this((mask & 1) != 0 ? true : success, x, y, time, requestGlobalId, gestureFail, messageId, sequenceId, (mask & 0x100) != 0 ? "single" : bralaRixType);
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this != obj) {
                if (obj instanceof SingleTapSuccessAlgOutput) {
                    SingleTapSuccessAlgOutput other = (SingleTapSuccessAlgOutput) obj;
                    // All nine fields must match, primitives by == and strings by areEqual. Two
                    // taps at the same x and y but with different sequenceId values are unequal.
                    if (this.success == other.success && this.x == other.x && this.y == other.y && this.time == other.time
                            && Intrinsics.areEqual(this.requestGlobalId, other.requestGlobalId)
                            && this.gestureFail == other.gestureFail
                            && Intrinsics.areEqual(this.messageId, other.messageId)
                            && Intrinsics.areEqual(this.sequenceId, other.sequenceId)
                            && Intrinsics.areEqual(this.bralaRixType, other.bralaRixType)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // success adds 1 or 0, and Long.hashCode folds the high and low 32 bits of time with
            // XOR before the multiplication by 31. The fields are taken in the order used by
            // equals.
            int result = ((((this.success ? 1 : 0) * 31 + Integer.hashCode(this.x)) * 31 + Integer.hashCode(this.y)) * 31
                    + Long.hashCode(this.time)) * 31;
            String requestGlobalId = this.requestGlobalId;
            result = ((result + (requestGlobalId != null ? requestGlobalId.hashCode() : 0)) * 31 + Integer.hashCode(this.gestureFail)) * 31;
            String messageId = this.messageId;
            result = (result + (messageId != null ? messageId.hashCode() : 0)) * 31;
            String sequenceId = this.sequenceId;
            result = (result + (sequenceId != null ? sequenceId.hashCode() : 0)) * 31;
            String bralaRixType = this.bralaRixType;
            return result + (bralaRixType != null ? bralaRixType.hashCode() : 0);
        }

        @Override
        @NotNull
        public String toString() {
            return "SingleTapSuccessAlgOutput(success=" + this.success + ", x=" + this.x + ", y=" + this.y + ", time=" + this.time
                    + ", requestGlobalId=" + this.requestGlobalId + ", gestureFail=" + this.gestureFail + ", messageId=" + this.messageId
                    + ", sequenceId=" + this.sequenceId + ", bralaRixType=" + this.bralaRixType + ")";
        }
    }

    /**
     * Output shape for a multiple tap. It is serialized with the same keys as the single-tap
     * output apart from request_global_id, which this class lacks.
     */
    public static final class MultipleTapSuccessAlgOutput {

        @SerializedName("success")
        public final boolean success;
        @SerializedName("x")
        public final int x;
        @SerializedName("y")
        public final int y;
        @SerializedName("time")
        public final long time;
        @SerializedName("gesture_fail")
        public final int gestureFail;
        @SerializedName("message_id")
        @NotNull
        public final String messageId;
        @SerializedName("sequence_id")
        @NotNull
        public final String sequenceId;
        @SerializedName("tap_read_type")
        @NotNull
        public final String bralaRixType;

        /**
         * Null-checks the three String parameters before assigning; bralaRixType gets no default
         * on this path.
         */
        public MultipleTapSuccessAlgOutput(boolean success, int x, int y, long time, int gestureFail, @NotNull String messageId, @NotNull String sequenceId, @NotNull String bralaRixType) {
            Intrinsics.checkNotNullParameter(messageId, "messageId");
            Intrinsics.checkNotNullParameter(sequenceId, "sequenceId");
            Intrinsics.checkNotNullParameter(bralaRixType, "bralaRixType");
            this.success = success;
            this.x = x;
            this.y = y;
            this.time = time;
            this.gestureFail = gestureFail;
            this.messageId = messageId;
            this.sequenceId = sequenceId;
            this.bralaRixType = bralaRixType;
        }

        // Default-arguments constructor: mask bit 0 defaults success to true, bit 7 defaults bralaRixType to "multiple".
        public MultipleTapSuccessAlgOutput(boolean success, int x, int y, long time, int gestureFail, String messageId, String sequenceId, String bralaRixType, int mask, DefaultConstructorMarker marker) {
            // Here bralaRixType is the eighth parameter because this class has one field fewer, so
            // its bit is 7 (0x80). The reporter passes 128, which turns a null bralaRixType into
            // "multiple" while success keeps its value.
            this((mask & 1) != 0 ? true : success, x, y, time, gestureFail, messageId, sequenceId, (mask & 0x80) != 0 ? "multiple" : bralaRixType);
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this != obj) {
                if (obj instanceof MultipleTapSuccessAlgOutput) {
                    MultipleTapSuccessAlgOutput other = (MultipleTapSuccessAlgOutput) obj;
                    // Compares all eight fields. gestureFail follows time directly here, so the
                    // comparison differs from the single-tap class only by the missing
                    // requestGlobalId.
                    if (this.success == other.success && this.x == other.x && this.y == other.y && this.time == other.time
                            && this.gestureFail == other.gestureFail
                            && Intrinsics.areEqual(this.messageId, other.messageId)
                            && Intrinsics.areEqual(this.sequenceId, other.sequenceId)
                            && Intrinsics.areEqual(this.bralaRixType, other.bralaRixType)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds gestureFail straight after time because this class has no requestGlobalId. As
            // elsewhere, a null string counts as 0.
            int result = (((((this.success ? 1 : 0) * 31 + Integer.hashCode(this.x)) * 31 + Integer.hashCode(this.y)) * 31
                    + Long.hashCode(this.time)) * 31 + Integer.hashCode(this.gestureFail)) * 31;
            String messageId = this.messageId;
            result = (result + (messageId != null ? messageId.hashCode() : 0)) * 31;
            String sequenceId = this.sequenceId;
            result = (result + (sequenceId != null ? sequenceId.hashCode() : 0)) * 31;
            String bralaRixType = this.bralaRixType;
            return result + (bralaRixType != null ? bralaRixType.hashCode() : 0);
        }

        @Override
        @NotNull
        public String toString() {
            return "MultipleTapSuccessAlgOutput(success=" + this.success + ", x=" + this.x + ", y=" + this.y + ", time=" + this.time
                    + ", gestureFail=" + this.gestureFail + ", messageId=" + this.messageId + ", sequenceId=" + this.sequenceId
                    + ", bralaRixType=" + this.bralaRixType + ")";
        }
    }

    @NotNull
    public String toString() {
        return "WordFingerFeedbackInfo(algType=" + this.algType + ", algVersion=" + this.algVersion + ", actionTime=" + this.actionTime + ", clientImgUrl=" + this.clientImgUrl + ", algInput=" + this.algInput + ", algOutput=" + this.algOutput + ")";
    }
}
