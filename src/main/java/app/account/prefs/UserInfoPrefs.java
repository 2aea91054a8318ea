package app.account.prefs;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import p.h0.d.w_2;
import kotlin.reflect.KProperty;

/**
 * Typed access to the stored user profile. Each field is a getter and setter pair over one
 * PrefDelegate with a fixed key and default.
 */
public final class UserInfoPrefs extends SharedPrefs {
    /**
     * One reference per field. Each accessor passes its own index; for example, userId uses
     * properties[1] and graduateSchool uses properties[23].
     */
    public static final KProperty[] properties;

    static {
        // Size 24 must equal the number of references stored below, at indices 0 to 23. A new
        // field needs a bigger array and a matching index in its accessors.
        KProperty[] refs = new KProperty[24];
        w_2 userInfoInitedRef = new w_2(Reflection.a(UserInfoPrefs.class),
                "isUserInfoInited", "isUserInfoInited()Z");
        Reflection.a(userInfoInitedRef);
        refs[0] = userInfoInitedRef;
        w_2 userIdRef = new w_2(Reflection.a(UserInfoPrefs.class),
                "userId", "getUserId()J");
        Reflection.a(userIdRef);
        refs[1] = userIdRef;
        w_2 sessionKeyRef = new w_2(Reflection.a(UserInfoPrefs.class),
                "sessionKey", "getSessionKey()Ljava/lang/String;");
        Reflection.a(sessionKeyRef);
        refs[2] = sessionKeyRef;
        w_2 avatarRef = new w_2(Reflection.a(UserInfoPrefs.class),
                "avatar", "getAvatar()Ljava/lang/String;");
        Reflection.a(avatarRef);
        refs[3] = avatarRef;
        w_2 mobileRef = new w_2(Reflection.a(UserInfoPrefs.class),
                "mobile", "getMobile()Ljava/lang/String;");
        Reflection.a(mobileRef);
        refs[4] = mobileRef;
        w_2 emailRef = new w_2(Reflection.a(UserInfoPrefs.class),
                "email", "getEmail()Ljava/lang/String;");
        Reflection.a(emailRef);
        refs[5] = emailRef;
        w_2 userNameRef = new w_2(Reflection.a(UserInfoPrefs.class),
                "userName", "getUserName()Ljava/lang/String;");
        Reflection.a(userNameRef);
        refs[6] = userNameRef;
        w_2 smallAvatarRef = new w_2(Reflection.a(UserInfoPrefs.class),
                "smallAvatar", "getSmallAvatar()Ljava/lang/String;");
        Reflection.a(smallAvatarRef);
        refs[7] = smallAvatarRef;
        w_2 middleAvatarRef = new w_2(Reflection.a(UserInfoPrefs.class),
                "middleAvatar", "getMiddleAvatar()Ljava/lang/String;");
        Reflection.a(middleAvatarRef);
        refs[8] = middleAvatarRef;
        w_2 bigAvatarRef = new w_2(Reflection.a(UserInfoPrefs.class),
                "bigAvatar", "getBigAvatar()Ljava/lang/String;");
        Reflection.a(bigAvatarRef);
        refs[9] = bigAvatarRef;
        w_2 introductionRef = new w_2(Reflection.a(UserInfoPrefs.class),
                "introduction", "getIntroduction()Ljava/lang/String;");
        Reflection.a(introductionRef);
        refs[10] = introductionRef;
        w_2 genderRef = new w_2(Reflection.a(UserInfoPrefs.class),
                "gender", "getGender()I");
        Reflection.a(genderRef);
        refs[11] = genderRef;
        w_2 birthdayRef = new w_2(Reflection.a(UserInfoPrefs.class),
                "birthday", "getBirthday()J");
        Reflection.a(birthdayRef);
        refs[12] = birthdayRef;
        w_2 subjectRef = new w_2(Reflection.a(UserInfoPrefs.class),
                "subject", "getSubject()Ljava/lang/String;");
        Reflection.a(subjectRef);
        refs[13] = subjectRef;
        w_2 hobbyRef = new w_2(Reflection.a(UserInfoPrefs.class),
                "hobby", "getHobby()Ljava/lang/String;");
        Reflection.a(hobbyRef);
        refs[14] = hobbyRef;
        w_2 countryIdRef = new w_2(Reflection.a(UserInfoPrefs.class),
                "countryId", "getCountryId()J");
        Reflection.a(countryIdRef);
        refs[15] = countryIdRef;
        w_2 provinceIdRef = new w_2(Reflection.a(UserInfoPrefs.class),
                "provinceId", "getProvinceId()J");
        Reflection.a(provinceIdRef);
        refs[16] = provinceIdRef;
        w_2 cityIdRef = new w_2(Reflection.a(UserInfoPrefs.class),
                "cityId", "getCityId()J");
        Reflection.a(cityIdRef);
        refs[17] = cityIdRef;
        w_2 gradeRef = new w_2(Reflection.a(UserInfoPrefs.class),
                "grade", "getGrade()I");
        Reflection.a(gradeRef);
        refs[18] = gradeRef;
        w_2 schoolRef = new w_2(Reflection.a(UserInfoPrefs.class),
                "school", "getSchool()Ljava/lang/String;");
        Reflection.a(schoolRef);
        refs[19] = schoolRef;
        w_2 schoolIdRef = new w_2(Reflection.a(UserInfoPrefs.class),
                "schoolId", "getSchoolId()I");
        Reflection.a(schoolIdRef);
        refs[20] = schoolIdRef;
        w_2 schoolProvinceNameRef = new w_2(Reflection.a(UserInfoPrefs.class),
                "schoolProvinceName", "getSchoolProvinceName()Ljava/lang/String;");
        Reflection.a(schoolProvinceNameRef);
        refs[21] = schoolProvinceNameRef;
        w_2 schoolCityNameRef = new w_2(Reflection.a(UserInfoPrefs.class),
                "schoolCityName", "getSchoolCityName()Ljava/lang/String;");
        Reflection.a(schoolCityNameRef);
        refs[22] = schoolCityNameRef;
        w_2 graduateSchoolRef = new w_2(Reflection.a(UserInfoPrefs.class),
                "graduateSchool", "getGraduateSchool()Ljava/lang/String;");
        Reflection.a(graduateSchoolRef);
        refs[23] = graduateSchoolRef;
        properties = refs;
    }

    // must be created before the delegates below, which take it as their prefs
    public static final UserInfoPrefs instance = new UserInfoPrefs();

    public UserInfoPrefs() {
        super("com.h.edu.account.user_info", 0, 2, null);
    }

    /**
     * Boxed as Integer, the same type as genderDelegate's int 0 default that getGender reads back.
     */
    public final void setGender(int gender) {
        genderDelegate.setValue(this, properties[11], gender);
    }

    /**
     * Boxed as Long, matching birthdayDelegate's 0L default.
     */
    public final void setBirthday(long birthday) {
        birthdayDelegate.setValue(this, properties[12], birthday);
    }

    /**
     * Empty when nothing is stored or the read throws.
     */
    @NotNull
    public final String getAvatar() {
        return (String) avatarDelegate.getValue(this, properties[3]);
    }

    /**
     * Write errors are only logged by the delegate, so this returns normally even if nothing was
     * saved.
     */
    public final void setAvatar(@NotNull String avatar) {
        Intrinsics.checkNotNullParameter(avatar, "<set-?>");
        avatarDelegate.setValue(this, properties[3], avatar);
    }

    /**
     * Read back by isUserInfoInited, which is false until this is first called with true.
     */
    public final void setUserInfoInited(boolean inited) {
        userInfoInitedDelegate.setValue(this, properties[0], inited);
    }

    /**
     * Grade is an int, matching gradeDelegate's 0 default.
     */
    public final void setGrade(int grade) {
        gradeDelegate.setValue(this, properties[18], grade);
    }

    /**
     * countryId, provinceId and cityId are all stored as Long with a 0L default.
     */
    public final void setCityId(long cityId) {
        cityIdDelegate.setValue(this, properties[17], cityId);
    }

    @NotNull
    public final String getBigAvatar() {
        return (String) bigAvatarDelegate.getValue(this, properties[9]);
    }

    public final void setBigAvatar(@NotNull String bigAvatar) {
        Intrinsics.checkNotNullParameter(bigAvatar, "<set-?>");
        bigAvatarDelegate.setValue(this, properties[9], bigAvatar);
    }

    /**
     * schoolId is an int, unlike the long region ids; an int default of 0 keeps the stored type
     * the same.
     */
    public final void setSchoolId(int schoolId) {
        schoolIdDelegate.setValue(this, properties[20], schoolId);
    }

    public final void setCountryId(long countryId) {
        countryIdDelegate.setValue(this, properties[15], countryId);
    }

    @NotNull
    public final String getEmail() {
        return (String) emailDelegate.getValue(this, properties[5]);
    }

    public final void setEmail(@NotNull String email) {
        Intrinsics.checkNotNullParameter(email, "<set-?>");
        emailDelegate.setValue(this, properties[5], email);
    }

    public final void setProvinceId(long provinceId) {
        provinceIdDelegate.setValue(this, properties[16], provinceId);
    }

    @NotNull
    public final String getGraduateSchool() {
        return (String) graduateSchoolDelegate.getValue(this, properties[23]);
    }

    public final void setGraduateSchool(@NotNull String graduateSchool) {
        Intrinsics.checkNotNullParameter(graduateSchool, "<set-?>");
        graduateSchoolDelegate.setValue(this, properties[23], graduateSchool);
    }

    /**
     * Read through Number, so the stored boxed value is converted with longValue. It is 0 when
     * unset.
     */
    public final long getBirthday() {
        return ((Number) birthdayDelegate.getValue(this, properties[12])).longValue();
    }

    /**
     * userId is a long with a 0L default, so getUserId returns 0 when no id has been saved.
     */
    public final void setUserId(long userId) {
        userIdDelegate.setValue(this, properties[1], userId);
    }

    @NotNull
    public final String getHobby() {
        return (String) hobbyDelegate.getValue(this, properties[14]);
    }

    public final void setHobby(@NotNull String hobby) {
        Intrinsics.checkNotNullParameter(hobby, "<set-?>");
        hobbyDelegate.setValue(this, properties[14], hobby);
    }

    /**
     * 0 when unset or when the read throws.
     */
    public final long getCityId() {
        return ((Number) cityIdDelegate.getValue(this, properties[17])).longValue();
    }

    @NotNull
    public final String getIntroduction() {
        return (String) introductionDelegate.getValue(this, properties[10]);
    }

    public final void setIntroduction(@NotNull String introduction) {
        Intrinsics.checkNotNullParameter(introduction, "<set-?>");
        introductionDelegate.setValue(this, properties[10], introduction);
    }

    public final long getCountryId() {
        return ((Number) countryIdDelegate.getValue(this, properties[15])).longValue();
    }

    @NotNull
    public final String getMiddleAvatar() {
        return (String) middleAvatarDelegate.getValue(this, properties[8]);
    }

    public final void setMiddleAvatar(@NotNull String middleAvatar) {
        Intrinsics.checkNotNullParameter(middleAvatar, "<set-?>");
        middleAvatarDelegate.setValue(this, properties[8], middleAvatar);
    }

    @NotNull
    public final String getMobile() {
        return (String) mobileDelegate.getValue(this, properties[4]);
    }

    public final void setMobile(@NotNull String mobile) {
        Intrinsics.checkNotNullParameter(mobile, "<set-?>");
        mobileDelegate.setValue(this, properties[4], mobile);
    }

    /**
     * 0 when unset. intValue is applied to whatever Number the delegate returns.
     */
    public final int getGender() {
        return ((Number) genderDelegate.getValue(this, properties[11])).intValue();
    }

    @NotNull
    public final String getSchool() {
        return (String) schoolDelegate.getValue(this, properties[19]);
    }

    public final void setSchool(@NotNull String school) {
        Intrinsics.checkNotNullParameter(school, "<set-?>");
        schoolDelegate.setValue(this, properties[19], school);
    }

    public final int getGrade() {
        return ((Number) gradeDelegate.getValue(this, properties[18])).intValue();
    }

    @NotNull
    public final String getSchoolCityName() {
        return (String) schoolCityNameDelegate.getValue(this, properties[22]);
    }

    public final void setSchoolCityName(@NotNull String schoolCityName) {
        Intrinsics.checkNotNullParameter(schoolCityName, "<set-?>");
        schoolCityNameDelegate.setValue(this, properties[22], schoolCityName);
    }

    public final int getSchoolId() {
        return ((Number) schoolIdDelegate.getValue(this, properties[20])).intValue();
    }

    @NotNull
    public final String getSchoolProvinceName() {
        return (String) schoolProvinceNameDelegate.getValue(this, properties[21]);
    }

    public final void setSchoolProvinceName(@NotNull String schoolProvinceName) {
        Intrinsics.checkNotNullParameter(schoolProvinceName, "<set-?>");
        schoolProvinceNameDelegate.setValue(this, properties[21], schoolProvinceName);
    }

    /**
     * An absent key and a stored empty value both come back empty, so callers cannot tell them
     * apart.
     */
    @NotNull
    public final String getSessionKey() {
        return (String) sessionKeyDelegate.getValue(this, properties[2]);
    }

    public final void setSessionKey(@NotNull String sessionKey) {
        Intrinsics.checkNotNullParameter(sessionKey, "<set-?>");
        sessionKeyDelegate.setValue(this, properties[2], sessionKey);
    }

    @NotNull
    public final String getSmallAvatar() {
        return (String) smallAvatarDelegate.getValue(this, properties[7]);
    }

    public final void setSmallAvatar(@NotNull String smallAvatar) {
        Intrinsics.checkNotNullParameter(smallAvatar, "<set-?>");
        smallAvatarDelegate.setValue(this, properties[7], smallAvatar);
    }

    @NotNull
    public final String getSubject() {
        return (String) subjectDelegate.getValue(this, properties[13]);
    }

    public final void setSubject(@NotNull String subject) {
        Intrinsics.checkNotNullParameter(subject, "<set-?>");
        subjectDelegate.setValue(this, properties[13], subject);
    }

    /**
     * Same 0 fallback as the other numeric getters.
     */
    public final long getUserId() {
        return ((Number) userIdDelegate.getValue(this, properties[1])).longValue();
    }

    @NotNull
    public final String getUserName() {
        return (String) userNameDelegate.getValue(this, properties[6]);
    }

    public final void setUserName(@NotNull String userName) {
        Intrinsics.checkNotNullParameter(userName, "<set-?>");
        userNameDelegate.setValue(this, properties[6], userName);
    }

    /**
     * Defaults to false through userInfoInitedDelegate.
     */
    public final boolean isUserInfoInited() {
        return ((Boolean) userInfoInitedDelegate.getValue(this, properties[0])).booleanValue();
    }

    public final long getProvinceId() {
        return ((Number) provinceIdDelegate.getValue(this, properties[16])).longValue();
    }

    /**
     * These fields are declared after instance, so each receives the constructed singleton. Placed
     * above it, they would capture null as their prefs. Getters cast the raw delegate result to
     * the type of each default.
     */
    @NotNull
    public static final PrefDelegate userInfoInitedDelegate =
            new PrefDelegate(UserInfoPrefs.instance, "is_user_info_init", false);
    /**
     * The key strings are the stored names. They differ from the property names; for example,
     * isUserInfoInited is stored under is_user_info_init.
     */
    @NotNull
    public static final PrefDelegate userIdDelegate =
            new PrefDelegate(UserInfoPrefs.instance, "user_id", 0L);
    /**
     * String fields share an empty default; numeric fields default to 0 or 0L.
     */
    @NotNull
    public static final PrefDelegate sessionKeyDelegate =
            new PrefDelegate(UserInfoPrefs.instance, "session_key", "");
    @NotNull
    public static final PrefDelegate avatarDelegate =
            new PrefDelegate(UserInfoPrefs.instance, "avatar", "");
    @NotNull
    public static final PrefDelegate mobileDelegate =
            new PrefDelegate(UserInfoPrefs.instance, "mobile", "");
    @NotNull
    public static final PrefDelegate emailDelegate =
            new PrefDelegate(UserInfoPrefs.instance, "email", "");
    @NotNull
    public static final PrefDelegate userNameDelegate =
            new PrefDelegate(UserInfoPrefs.instance, "user_name", "");
    @NotNull
    public static final PrefDelegate smallAvatarDelegate =
            new PrefDelegate(UserInfoPrefs.instance, "small_avatar", "");
    @NotNull
    public static final PrefDelegate middleAvatarDelegate =
            new PrefDelegate(UserInfoPrefs.instance, "middle_avatar", "");
    @NotNull
    public static final PrefDelegate bigAvatarDelegate =
            new PrefDelegate(UserInfoPrefs.instance, "big_avatar", "");
    @NotNull
    public static final PrefDelegate introductionDelegate =
            new PrefDelegate(UserInfoPrefs.instance, "introduction", "");
    /**
     * An int default makes gender an Integer; setGender must keep passing an int.
     */
    @NotNull
    public static final PrefDelegate genderDelegate =
            new PrefDelegate(UserInfoPrefs.instance, "gender", 0);
    @NotNull
    public static final PrefDelegate birthdayDelegate =
            new PrefDelegate(UserInfoPrefs.instance, "birthday", 0L);
    @NotNull
    public static final PrefDelegate subjectDelegate =
            new PrefDelegate(UserInfoPrefs.instance, "subject", "");
    @NotNull
    public static final PrefDelegate hobbyDelegate =
            new PrefDelegate(UserInfoPrefs.instance, "hobby", "");
    @NotNull
    public static final PrefDelegate countryIdDelegate =
            new PrefDelegate(UserInfoPrefs.instance, "country_id", 0L);
    @NotNull
    public static final PrefDelegate provinceIdDelegate =
            new PrefDelegate(UserInfoPrefs.instance, "province_id", 0L);
    @NotNull
    public static final PrefDelegate cityIdDelegate =
            new PrefDelegate(UserInfoPrefs.instance, "city_id", 0L);
    @NotNull
    public static final PrefDelegate gradeDelegate =
            new PrefDelegate(UserInfoPrefs.instance, "grade", 0);
    @NotNull
    public static final PrefDelegate schoolDelegate =
            new PrefDelegate(UserInfoPrefs.instance, "school", "");
    /**
     * An int default, unlike the long ids above it.
     */
    @NotNull
    public static final PrefDelegate schoolIdDelegate =
            new PrefDelegate(UserInfoPrefs.instance, "school_id", 0);
    @NotNull
    public static final PrefDelegate schoolProvinceNameDelegate =
            new PrefDelegate(UserInfoPrefs.instance, "school_province_name", "");
    @NotNull
    public static final PrefDelegate schoolCityNameDelegate =
            new PrefDelegate(UserInfoPrefs.instance, "school_city_name", "");
    @NotNull
    public static final PrefDelegate graduateSchoolDelegate =
            new PrefDelegate(UserInfoPrefs.instance, "graduate_school", "");
}
