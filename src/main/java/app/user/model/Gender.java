package app.user.model;

import org.jetbrains.annotations.NotNull;

/**
 * The user's gender as UserInfo2 keeps it. The profile proto carries it as an int (UserRepository
 * stores 0 when it is unset): 1 male, 2 female; any other value is UNKNOWN.
 */
public enum Gender {
    UNKNOWN(0),
    MALE(1),
    FEMALE(2);

    @NotNull
    public static final Companion Companion = new Companion();

    public final int value;

    Gender(int value) {
        this.value = value;
    }

    public static final class Companion {
        private Companion() {
        }

        @NotNull
        public final Gender toGender(int value) {
            for (Gender gender : values()) {
                if (gender.value == value) {
                    return gender;
                }
            }
            return UNKNOWN;
        }
    }
}
