/*
 * Keeps the signed-in user's profile in memory and in UserInfoPrefs, and keeps the login service's
 * copy up to date. updateUserInfo checks a new profile's user ID against the login info. It then
 * pushes the profile to the login service, caches it and, when asked, writes each field to
 * preferences through saveUserInfoOnDevice. buildUserInfo reads those preferences back into a
 * UserInfo2, and loadLocalUserInfo uses it to restore the profile without writing it back.
 * updateUserInfo and release are synchronized on this instance.
 */
package userinfo.service;

import app.account.prefs.UserInfoPrefs;
import account.sdk.util.AccountLogger;
import app.account.util.GsonUtil;
import app.login.api.LoginManager;
import app.login.api.listener.LoginStatusService;
import app.user.model.Gender;
import k.c0.c.m.login.LoginInfo;
import app.user.model.MultiSizeAvatar;
import app.user.model.UserInfo2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class UserInfoServiceLocal implements LoginManager {
  /**
   * Holds the last profile accepted by updateUserInfo. It is volatile so that reads on other
   * threads see the latest write.
   */
  public volatile UserInfo2 cachedUserInfo;
  @NotNull public final LoginStatusService loginService;

  public UserInfoServiceLocal(@NotNull LoginStatusService loginService) {
    Intrinsics.checkParameterIsNotNull(loginService, "loginService");
    this.loginService = loginService;
  }

  /**
   * Returns null until saveUserInfoOnDevice has marked the preferences as initialized, so a device
   * with nothing stored gives no profile. The user ID comes from loginInfo, and the other fields
   * set here come from preferences.
   */
  public final UserInfo2 buildUserInfo(LoginInfo loginInfo) {
    if (!UserInfoPrefs.instance.isUserInfoInited()) {
      return null;
    }
    UserInfo2 userInfo =
        new UserInfo2(
            loginInfo.getUserId(), null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, 1048574, null);
    userInfo.setAvatar(UserInfoPrefs.instance.getAvatar());
    userInfo.setMobile(UserInfoPrefs.instance.getMobile());
    userInfo.setEmail(UserInfoPrefs.instance.getEmail());
    userInfo.setNickName(UserInfoPrefs.instance.getUserName());
    String small = UserInfoPrefs.instance.getSmallAvatar();
    String middle = UserInfoPrefs.instance.getMiddleAvatar();
    String large = UserInfoPrefs.instance.getBigAvatar();
    // The avatar set is only attached when at least one size is stored.
    UserInfo2 avatarTarget;
    // The prefs getters must return non-null strings, because length() is called on each directly.
    if (small.length() > 0 || middle.length() > 0 || large.length() > 0) {
      avatarTarget = userInfo;
    } else {
      avatarTarget = null;
    }
    if (avatarTarget != null) {
      // The constructor takes large, middle, small, the reverse of the order read above.
      avatarTarget.setMultiSizeAvatar(new MultiSizeAvatar(large, middle, small));
    }
    userInfo.setIntroduction(UserInfoPrefs.instance.getIntroduction());
    userInfo.setGender(Gender.Companion.fromValue(UserInfoPrefs.instance.getGender()));
    // Numbers come back boxed and never null. A null saved earlier was stored as 0, so a null
    // birthday reads back as 0.
    userInfo.setBirthday(Long.valueOf(UserInfoPrefs.instance.getBirthday()));
    userInfo.setCountryId(Long.valueOf(UserInfoPrefs.instance.getCountryId()));
    userInfo.setProvinceId(Long.valueOf(UserInfoPrefs.instance.getProvinceId()));
    userInfo.setCityId(Long.valueOf(UserInfoPrefs.instance.getCityId()));
    userInfo.setGrade(Integer.valueOf(UserInfoPrefs.instance.getGrade()));
    userInfo.setSchool(UserInfoPrefs.instance.getSchool());
    userInfo.setSchoolId(Integer.valueOf(UserInfoPrefs.instance.getSchoolId()));
    userInfo.setSchoolProvinceName(UserInfoPrefs.instance.getSchoolProvinceName());
    userInfo.setSchoolCityName(UserInfoPrefs.instance.getSchoolCityName());
    userInfo.setGraduateSchool(UserInfoPrefs.instance.getGraduateSchool());
    String subjectStr = UserInfoPrefs.instance.getSubject();
    // An empty stored string means no subjects, and the field keeps its constructor value. Any
    // other string is parsed as JSON into a list of integers using SubjectListToken.
    if (subjectStr.length() <= 0) {
      subjectStr = null;
    }
    if (subjectStr != null) {
      userInfo.setSubject((List) GsonUtil.fromJson(subjectStr, new SubjectListToken().getType()));
    }
    String hobbyStr = UserInfoPrefs.instance.getHobby();
    // Hobbies follow the same rule: an empty string means unset, and anything else is parsed with
    // HobbyListToken.
    if (hobbyStr.length() <= 0) {
      hobbyStr = null;
    }
    if (hobbyStr != null) {
      userInfo.setHobby((List) GsonUtil.fromJson(hobbyStr, new HobbyListToken().getType()));
    }
    return userInfo;
  }

  /**
   * Runs only when a user is signed in and login info is present. saveOnDevice is false because
   * the data was just read from preferences, so it is not written back.
   */
  public final void loadLocalUserInfo() {
    LoginInfo loginInfo = this.loginService.getLoginInfo();
    if (this.loginService.isLogin() && loginInfo != null) {
      UserInfo2 userInfo = this.buildUserInfo(loginInfo);
      // A null result means no profile has been stored yet, and the cache is left as it is.
      if (userInfo != null) {
        this.updateUserInfo(userInfo, false);
      }
    }
  }

  public final void saveUserInfoOnDevice(UserInfo2 userInfo) {
    AccountLogger.debug(
        "UserInfoServiceLocal, saveUserInfoOnDevice nickName is " + userInfo.getNickName());
    // Marks the preferences as holding a profile; buildUserInfo checks this before reading any
    // field.
    if (!UserInfoPrefs.instance.isUserInfoInited()) {
      UserInfoPrefs.instance.setUserInfoInited(true);
    }
    String avatar = userInfo.getAvatar();
    // Null strings are stored as "" and null numbers as 0 throughout, so the prefs setters here
    // never receive null.
    UserInfoPrefs.instance.setAvatar(avatar == null ? "" : avatar);
    String mobile = userInfo.getMobile();
    UserInfoPrefs.instance.setMobile(mobile == null ? "" : mobile);
    String email = userInfo.getEmail();
    UserInfoPrefs.instance.setEmail(email == null ? "" : email);
    String nickName = userInfo.getNickName();
    UserInfoPrefs.instance.setUserName(nickName == null ? "" : nickName);
    MultiSizeAvatar smallSource = userInfo.getMultiSizeAvatar();
    String smallAvatar;
    // Each avatar size falls back to "" when the avatar set or that size is missing. If all three
    // end up empty, buildUserInfo attaches no avatar set.
    if (smallSource == null || (smallAvatar = smallSource.getSmall()) == null) {
      smallAvatar = "";
    }
    UserInfoPrefs.instance.setSmallAvatar(smallAvatar);
    MultiSizeAvatar middleSource = userInfo.getMultiSizeAvatar();
    String middleAvatar;
    if (middleSource == null || (middleAvatar = middleSource.getMiddle()) == null) {
      middleAvatar = "";
    }
    UserInfoPrefs.instance.setMiddleAvatar(middleAvatar);
    MultiSizeAvatar bigSource = userInfo.getMultiSizeAvatar();
    String bigAvatar;
    if (bigSource == null || (bigAvatar = bigSource.getBig()) == null) {
      bigAvatar = "";
    }
    UserInfoPrefs.instance.setBigAvatar(bigAvatar);
    String introduction = userInfo.getIntroduction();
    UserInfoPrefs.instance.setIntroduction(introduction == null ? "" : introduction);
    UserInfoPrefs.instance.setGender(userInfo.getGender().getValue());
    Long birthday = userInfo.getBirthday();
    UserInfoPrefs.instance.setBirthday(birthday != null ? birthday.longValue() : 0L);
    Long countryId = userInfo.getCountryId();
    UserInfoPrefs.instance.setCountryId(countryId != null ? countryId.longValue() : 0L);
    Long provinceId = userInfo.getProvinceId();
    UserInfoPrefs.instance.setProvinceId(provinceId != null ? provinceId.longValue() : 0L);
    Long cityId = userInfo.getCityId();
    UserInfoPrefs.instance.setCityId(cityId != null ? cityId.longValue() : 0L);
    Integer grade = userInfo.getGrade();
    UserInfoPrefs.instance.setGrade(grade != null ? grade.intValue() : 0);
    String school = userInfo.getSchool();
    UserInfoPrefs.instance.setSchool(school == null ? "" : school);
    Integer schoolId = userInfo.getSchoolId();
    UserInfoPrefs.instance.setSchoolId(schoolId != null ? schoolId.intValue() : 0);
    String schoolProvinceName = userInfo.getSchoolProvinceName();
    UserInfoPrefs.instance.setSchoolProvinceName(
        schoolProvinceName == null ? "" : schoolProvinceName);
    String schoolCityName = userInfo.getSchoolCityName();
    UserInfoPrefs.instance.setSchoolCityName(schoolCityName == null ? "" : schoolCityName);
    String graduateSchool = userInfo.getGraduateSchool();
    UserInfoPrefs.instance.setGraduateSchool(graduateSchool == null ? "" : graduateSchool);
    // Subjects and hobbies are stored as JSON, the form that buildUserInfo parses back with the
    // matching type tokens.
    String subjectJson = GsonUtil.toJson(userInfo.getSubject());
    Intrinsics.checkNotNullExpressionValue((Object) subjectJson, "GsonUtil.toJson(userInfo.subject)");
    UserInfoPrefs.instance.setSubject(subjectJson);
    String hobbyJson = GsonUtil.toJson(userInfo.getHobby());
    Intrinsics.checkNotNullExpressionValue((Object) hobbyJson, "GsonUtil.toJson(userInfo.hobby)");
    UserInfoPrefs.instance.setHobby(hobbyJson);
  }

  // Default-argument bridge: when bit 2 of the mask is set, saveOnDevice defaults to true.
  public static void updateUserInfo$default(
      UserInfoServiceLocal service, UserInfo2 userInfo, boolean saveOnDevice, int mask, Object marker) {
    // loadUserInfo passes mask 2: 2 & 2 = 2, which is not 0, so saveOnDevice becomes true whatever
    // flag is passed. With mask 0 the flag is used as given.
    service.updateUserInfo(userInfo, (mask & 2) != 0 ? true : saveOnDevice);
  }

  /**
   * Synchronized, so concurrent calls each run one whole check, cache and save before the next one
   * starts.
   */
  public final synchronized void updateUserInfo(@NotNull UserInfo2 userInfo, boolean saveOnDevice) {
    Intrinsics.checkParameterIsNotNull(userInfo, "userInfo");
    LoginInfo loginInfo = this.loginService.getLoginInfo();
    UserInfoServiceLocal target;
    // Accepts the profile only when a login is present and its user ID equals the profile's. For
    // example, login ID 42 with profile ID 42 goes ahead, while profile ID 7 is only logged and
    // changes nothing.
    if (loginInfo != null && loginInfo.getUserId() == userInfo.getUserId()) {
      target = this;
    } else {
      target = null;
    }
    if (target != null) {
      // The login service gets the profile before the cache and preferences are updated.
      target.onUserInfoReady(userInfo);
      target.cachedUserInfo = userInfo;
      if (saveOnDevice) {
        target.saveUserInfoOnDevice(userInfo);
      }
      return;
    }
    AccountLogger.warn("UserInfoServiceLocal, userInfo userId is not same as loginInfo userId");
  }

  // Nothing is released here.
  public final synchronized void release() {
  }

  public final void onUserInfoReady(UserInfo2 userInfo) {
    AccountLogger.debug("UserInfoServiceLocal, onUserInfoReady");
    // Passes the profile to the login service so its copy matches this one.
    this.loginService.updateUserInfo(userInfo);
  }

  // Nothing is reloaded here.
  public final void reload() {
  }
}
