/*
 * Single callback that LoginNotifyService fires on a user-info change event.
 */
package app.login.api.userinfo;

public interface UserInfoService {
    void onUserInfoChanged();
}
