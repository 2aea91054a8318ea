/*
 * Declares an interface with no members, implemented by GroupAuthManagerImpl.
 */
package app.auth.state;

public interface GroupAuthManager {}
