/*
 * Maps nullable raw integer states to a compact set of status codes through one shared
 * StatusCodeMapper instance.
 */
package courseware.error.keynote;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.Nullable;

public final class StatusCodes {
    /**
     * Built through the marker-taking constructor, which only delegates to the no-argument one.
     */
    public static final StatusCodeMapper instance = new StatusCodeMapper(null);

    public static final class StatusCodeMapper {
        public StatusCodeMapper() {
        }

        public StatusCodeMapper(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * 0 gives 0, 1 gives 1, 2 and 3 give 2, -1 gives 3, 4 and 5 give 4, 6 gives 5, 7 and 10
         * give 6, and 8 and 9 give 7. 13 gives 8 and 14 gives 9. Null and every other value, such
         * as 11 or 12, give -1.
         */
        public final int toStatusCode(@Nullable Integer num) {
            if (num == null || num.intValue() != 0) {
                if (num != null && num.intValue() == 1) {
                    return 1;
                }
                if ((num != null && num.intValue() == 2) || (num != null && num.intValue() == 3)) {
                    return 2;
                }
                if (num != null && num.intValue() == -1) {
                    return 3;
                }
                if ((num != null && num.intValue() == 4) || (num != null && num.intValue() == 5)) {
                    return 4;
                }
                if (num != null && num.intValue() == 6) {
                    return 5;
                }
                if ((num != null && num.intValue() == 7) || (num != null && num.intValue() == 10)) {
                    return 6;
                }
                if ((num != null && num.intValue() == 9) || (num != null && num.intValue() == 8)) {
                    return 7;
                }
                if (num == null || num.intValue() != 13) {
                    return (num == null || num.intValue() != 14) ? -1 : 9;
                }
                return 8;
            }
            return 0;
        }
    }
}
