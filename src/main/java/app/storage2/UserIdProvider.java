package app.storage2;

/**
 * 提供当前的用户 ID
 */
public interface UserIdProvider {
    /**
     * UserScopedPrefs calls its provider each time this is asked.
     */
    long getUserId();
}
