/*
 * Immutable result record holding a success flag, a time value and a gesture failure count,
 * serialized by Gson under success, time and gesture_fail, with value equality over all three
 * fields.
 */
package feedback;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AlgOutput {
    @SerializedName(value = "success")
    public final boolean success;
    @SerializedName(value = "time")
    public final long time;
    @SerializedName(value = "gesture_fail")
    public final int gestureFail;

    public AlgOutput(boolean success, long time, int gestureFail) {

        this.success = success;
        this.time = time;
        this.gestureFail = gestureFail;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof AlgOutput) {
                AlgOutput output = (AlgOutput)other;
                if (this.success == output.success && this.time == output.time && this.gestureFail == output.gestureFail) {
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
        int successValue = this.success ? 1 : 0;
        // Folds success as 1 or 0, then time, then gestureFail, multiplying by 31 between steps;
        // for success=true, time=0, gestureFail=2 the result is (1*31+0)*31+2 = 963.
        return ((successValue != 0 ? 1 : successValue) * 31 + Long.hashCode(this.time)) * 31 + Integer.hashCode(this.gestureFail);
    }

    @Override
    @NotNull
    public String toString() {
        return "AlgOutput(success=" + this.success + ", time=" + this.time + ", gestureFail=" + this.gestureFail + ")";
    }
}
