/*
 * Singleton Logger2 subclass created with the name "user_info"; the static initializer builds
 * INSTANCE once.
 */
package app.classroom.equipment;

import app.logging2.Logger2;

public final class UserInfoTracker extends Logger2 {

    public static final UserInfoTracker INSTANCE;

    public UserInfoTracker() {
        super("user_info");
    }

    static {
        INSTANCE = new UserInfoTracker();
    }
}
