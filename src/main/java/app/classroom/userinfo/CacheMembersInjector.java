/*
 * Sets the userRepository field of an already constructed UserInfoManager to the given
 * UserListApi.
 */
package app.classroom.userinfo;

import app.di.userlist.UserListApi;

public final class CacheMembersInjector implements l.b<UserInfoManager> {
    public static void injectReporter(UserInfoManager instance, UserListApi reporter) {
        instance.userRepository = reporter;
    }
}
