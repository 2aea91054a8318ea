/*
 * Converts Model_User protobuf messages into the app's UserInfo2 and UserAddress models.
 * toUserInfo starts from a UserInfo2 whose fields, apart from userId, all hold defaults. It then
 * overwrites every field from the message through setters, delegating the nested icon message to
 * toUserIcon and the gender value to Gender.Companion.toGender. RelationMapper reuses toUserInfo
 * for parent users.
 */
package app.user.transform;

import com.welsato.h.model_user.proto.Model_User$UserIcon;
import com.welsato.h.model_user.proto.Model_User$UserInfo;

import app.user.model.Gender;
import app.user.model.UserAddress;
import app.user.model.UserInfo2;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class UserInfoMapper {
    /**
     * Throws if the message is null. Numeric message fields are boxed with valueOf, so birthday,
     * grade, countryId, provinceId, cityId and schoolId are never null afterwards.
     */
    @NotNull
    public static final UserInfo2 toUserInfo(@NotNull Model_User$UserInfo userInfo) {
        Intrinsics.checkParameterIsNotNull(userInfo, "$this$transToExternal");
        // The mask 1048574 equals 2^20 - 2, so bits 1 to 19 are set. That covers every argument
        // but userId, yielding null fields and Gender.UNKNOWN before the setters below replace
        // them.
        UserInfo2 userInfo2 = new UserInfo2(userInfo.userId, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1048574, null);
        userInfo2.setAvatar(userInfo.icon);
        Model_User$UserIcon userIcon = userInfo.userIcon;
        // The multi-size avatar is built only when the message carries an icon; otherwise it stays
        // null while avatar still takes the plain icon string.
        userInfo2.setMultiSizeAvatar(userIcon != null ? toUserIcon(userIcon) : null);
        userInfo2.setMobile(userInfo.mobile);
        userInfo2.setNickName(userInfo.nickName);
        userInfo2.setBirthday(Long.valueOf(userInfo.birthday));
        userInfo2.setEmail(userInfo.email);
        userInfo2.setGender(Gender.Companion.toGender(userInfo.gender));
        userInfo2.setGrade(Integer.valueOf(userInfo.stuGrade));
        userInfo2.setGraduateSchool(userInfo.graduateSchool);
        userInfo2.setIntroduction(userInfo.introduction);
        userInfo2.setCountryId(Long.valueOf(userInfo.countryId));
        userInfo2.setProvinceId(Long.valueOf(userInfo.provinceId));
        userInfo2.setCityId(Long.valueOf(userInfo.cityId));
        userInfo2.setSchool(userInfo.school);
        userInfo2.setSchoolCityName(userInfo.schoolCityName);
        userInfo2.setSchoolId(Integer.valueOf(userInfo.schoolId));
        userInfo2.setSchoolProvinceName(userInfo.schoolProvinceName);
        // subjectV2 and hobbyV2 are assigned as the same list objects, so the model shares them
        // with the message.
        userInfo2.setSubject(userInfo.subjectV2);
        userInfo2.setHobby(userInfo.hobbyV2);
        return userInfo2;
    }

    /**
     * Throws if the icon message is null.
     */
    @NotNull
    public static final UserAddress toUserIcon(@NotNull Model_User$UserIcon userIcon) {
        Intrinsics.checkParameterIsNotNull(userIcon, "$this$transToExternal");
        // Passes the big, middle and small icon URLs positionally, so their order must match
        // UserAddress's constructor parameters.
        return new UserAddress(userIcon.bigIconUrl, userIcon.middleIconUrl, userIcon.smallIconUrl);
    }
}
