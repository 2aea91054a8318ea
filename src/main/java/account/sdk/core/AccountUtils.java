/*
 * Decides whether a dot-separated numeric version is below a minimum version. Empty input, or
 * input with anything besides digits and dots, yields false. Otherwise the parts are compared as
 * integers from left to right.
 */
package account.sdk.core;

import java.util.List;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

import account.sdk.util.AccountLogger;
import account.sdk.util.StringValidator;

public final class AccountUtils {

    /**
     * 判断家长端是否为老版本,如果是返回true，否则返回false
     * 这里只兼容按照.作为分隔符的数字版本，比如1.5.0，其它格式按照非法处理，返回false
     */
    public final boolean isOldParentVersion(@Nullable String currentParentVersion, @Nullable String minParentSupportVersion) {
        // Null or empty input on either side is treated as "not old" rather than as an error.
        boolean anyEmpty = currentParentVersion == null || currentParentVersion.length() == 0
                || minParentSupportVersion == null || minParentSupportVersion.length() == 0;
        List<String> minParts = null;
        if (anyEmpty) {
            return false;
        }
        AccountLogger.debug("AccountUtils, isOldParentVersion, currentParentVersion:" + currentParentVersion
                + ", minParentSupportVersion:" + minParentSupportVersion);
        String currentDigits;
        boolean currentNumeric;
        if (currentParentVersion != null
                && (currentDigits = StringsKt.replace(currentParentVersion, ".", "", true)) != null) {
            currentNumeric = StringValidator.isPureNum(currentDigits);
        } else {
            currentNumeric = false;
        }
        if (!currentNumeric) {
            AccountLogger.warn("AccountUtils, isOldParentVersion, currentParentVersion:" + currentParentVersion
                    + ", not numeric, invalid, skip");
            return false;
        }
        String minDigits;
        boolean minNumeric;
        if (minParentSupportVersion != null
                && (minDigits = StringsKt.replace(minParentSupportVersion, ".", "", true)) != null) {
            minNumeric = StringValidator.isPureNum(minDigits);
        } else {
            minNumeric = false;
        }
        if (!minNumeric) {
            AccountLogger.warn("AccountUtils, isOldParentVersion, minParentSupportVersion:" + minParentSupportVersion
                    + ", not numeric, invalid, skip");
            return false;
        }
        List<String> currentParts;
        if (currentParentVersion != null) {
            // Splitting "1.5.0" gives ["1","5","0"]; a trailing dot gives an empty last part.
            currentParts = StringsKt.split(currentParentVersion, new char[]{'.'}, false, 0);
        } else {
            currentParts = null;
        }
        if (currentParts == null || currentParts.isEmpty()) {
            return false;
        }
        if (minParentSupportVersion != null) {
            minParts = StringsKt.split(minParentSupportVersion, new char[]{'.'}, false, 0);
        }
        if (minParts == null || minParts.isEmpty()) {
            return false;
        }
        int min = Math.min(currentParts.size(), minParts.size());
        for (int i = 0; i < min; i++) {
            Integer minPart = StringsKt.toIntOrNull(minParts.get(i));
            if (minPart == null) {
                // A part that does not parse as an int, for example an empty part or a number too
                // large for int, ends the comparison with false. For instance, "1." against "1.0"
                // stops at the second part.
                break;
            }
            int minValue = minPart;
            Integer currentPart = StringsKt.toIntOrNull(currentParts.get(i));
            if (currentPart == null) {
                break;
            }
            int currentValue = currentPart;
            if (minValue > currentValue) {
                return true;
            }
            if (minValue < currentValue) {
                return false;
            }
            // all shared parts are equal: the version with more parts is the newer one
            if (i == min - 1) {
                if (minParts.size() > currentParts.size()) {
                    return true;
                }
                if (minParts.size() < currentParts.size()) {
                    return false;
                }
            }
        }
        // Reached when all parts are equal and the part counts match, so equal versions are not
        // old, or when a part could not be parsed.
        return false;
    }

    public static final AccountUtils instance = new AccountUtils();
}
