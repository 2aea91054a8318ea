/*
 * One method returning a user id as a long.
 */
package app.search.prefs;

public interface UserIdProvider {
    long getUserId();
}
