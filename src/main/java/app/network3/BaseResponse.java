/*
 * Models the common envelope of API responses for Gson. Each field is bound to the JSON key in its
 * SerializedName annotation, and the optional extra block carries server time information.
 */
package app.network3;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BaseResponse {

    @SerializedName("message")
    @NotNull
    public String message;
    /**
     * Bound to JSON "err_no"; a key missing from the JSON leaves the int default of 0.
     */
    @SerializedName("err_no")
    public int errNo;
    @SerializedName("err_tips")
    @NotNull
    public String errTips;
    /**
     * Null when the JSON has no "extra" object.
     */
    @SerializedName("extra")
    @Nullable
    public ExtraInfo2 extra;

    static {
        new Marker();
    }

    public static final class Marker {

        public Marker() {
        }

    }

    @Override
    @NotNull
    public String toString() {
        // The text lists message, errNo and errTips only; extra is left out.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("BaseResponse{message='");
        stringBuilder = stringBuilder.append(this.message).append("', errNo='").append(this.errNo)
            .append("', errTips='");
        String result = stringBuilder.append(this.errTips).append("'}").toString();
        return result;
    }

    public final int getErrNo() {
        return this.errNo;
    }

    @NotNull
    public final String getErrTips() {
        return this.errTips;
    }

    /**
     * Holds the "extra" block: a formatted time string and a numeric timestamp. A missing
     * timestamp stays at 0.
     */
    public static final class ExtraInfo2 {

        @SerializedName("timeStr")
        @Nullable
        public String timeStr;
        @SerializedName("timestamp")
        public long timestamp;
    }
}
