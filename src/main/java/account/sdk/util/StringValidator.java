/*
 * String checks used by the account SDK, for example on version strings in AccountUtils.
 */
package account.sdk.util;

import java.util.regex.Pattern;

import kotlin.text.Regex;

import org.jetbrains.annotations.NotNull;

public final class StringValidator {

    public static final boolean isPhoneNum(@NotNull String $this$isPhoneNum) {
        return $this$isPhoneNum.length() > 0 && new Regex("").matches($this$isPhoneNum);
    }

    public static final boolean isPureNum(@NotNull String $this$isPureNum) {
        // With [0-9]* and matches(), the empty string passes, so "..." with its dots removed
        // counts as numeric.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher($this$isPureNum).matches();
    }
}
