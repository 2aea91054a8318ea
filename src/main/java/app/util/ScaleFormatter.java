/*
 * Formats an integer of hundredths as a decimal string with trailing zeros trimmed: 1200 gives
 * "12", 1250 gives "12.5" and 1205 gives "12.05".
 */
package app.util;

import org.jetbrains.annotations.NotNull;

public final class ScaleFormatter {
    @NotNull
    public static final ScaleFormatter instance = new ScaleFormatter();

    @NotNull
    public final String formatScaled(int value) {
        int whole = value / 100;
        int rem = value % 100;
        if (rem == 0) {
            return String.valueOf(whole);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(whole);
        sb.append('.');
        // Values below ten hundredths need a leading zero, so 1207 prints as "12.07".
        if (rem < 10) {
            sb.append("0" + rem);
        } else {
            sb.append(rem % 10 == 0 ? String.valueOf(rem / 10) : String.valueOf(rem));
        }
        return sb.toString();
    }
}
