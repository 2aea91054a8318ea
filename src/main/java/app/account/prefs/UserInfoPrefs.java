/*
 * Keeps twenty-four user profile fields, such as user id, session key, avatars, contact data,
 * location ids and school details, in one preference store. Each field has a static PrefDelegate
 * holding its key and default, a KProperty at a fixed index in properties, and a getter and setter
 * that pass both to the delegate. Getters cast the delegate's result to String, Number or Boolean
 * to match the default's type, and get that default back when the read throws. Static
 * initialization runs in text order: properties, then instance, then the delegates.
 */
package app.account.prefs;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class UserInfoPrefs extends SharedPrefs {
    /**
     * One reference per field, indexed 0 to 23 in the order built below. Every accessor hard-codes
     * its index, so inserting or reordering an entry means updating those indexes as well.
     */
    public static final KProperty[] properties;

    static {
        // Sized to the 24 fields; a new field needs a larger array and the next free index, 24.
        KProperty[] refs = new KProperty[24];
        MutablePropertyReference1Impl userInfoInitedRef = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserInfoPrefs.class),
                "isUserInfoInited", "isUserInfoInited()Z");
        // The call's return value is discarded; the reference stored in the array is the one
        // constructed just above.
        Reflection.mutableProperty1(userInfoInitedRef);
        refs[0] = userInfoInitedRef;
        MutablePropertyReference1Impl userIdRef = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserInfoPrefs.class),
                "userId", "getUserId()J");
        Reflection.mutableProperty1(userIdRef);
        refs[1] = userIdRef;
        MutablePropertyReference1Impl sessionKeyRef = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserInfoPrefs.class),
                "sessionKey", "getSessionKey()Ljava/lang/String;");
        Reflection.mutableProperty1(sessionKeyRef);
        refs[2] = sessionKeyRef;
        MutablePropertyReference1Impl avatarRef = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserInfoPrefs.class),
                "avatar", "getAvatar()Ljava/lang/String;");
        Reflection.mutableProperty1(avatarRef);
        refs[3] = avatarRef;
        MutablePropertyReference1Impl mobileRef = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserInfoPrefs.class),
                "mobile", "getMobile()Ljava/lang/String;");
        Reflection.mutableProperty1(mobileRef);
        refs[4] = mobileRef;
        MutablePropertyReference1Impl emailRef = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserInfoPrefs.class),
                "email", "getEmail()Ljava/lang/String;");
        Reflection.mutableProperty1(emailRef);
        refs[5] = emailRef;
        MutablePropertyReference1Impl userNameRef = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserInfoPrefs.class),
                "userName", "getUserName()Ljava/lang/String;");
        Reflection.mutableProperty1(userNameRef);
        refs[6] = userNameRef;
        MutablePropertyReference1Impl smallAvatarRef = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserInfoPrefs.class),
                "smallAvatar", "getSmallAvatar()Ljava/lang/String;");
        Reflection.mutableProperty1(smallAvatarRef);
        refs[7] = smallAvatarRef;
        MutablePropertyReference1Impl middleAvatarRef = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserInfoPrefs.class),
                "middleAvatar", "getMiddleAvatar()Ljava/lang/String;");
        Reflection.mutableProperty1(middleAvatarRef);
        refs[8] = middleAvatarRef;
        MutablePropertyReference1Impl bigAvatarRef = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserInfoPrefs.class),
                "bigAvatar", "getBigAvatar()Ljava/lang/String;");
        Reflection.mutableProperty1(bigAvatarRef);
        refs[9] = bigAvatarRef;
        MutablePropertyReference1Impl introductionRef = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserInfoPrefs.class),
                "introduction", "getIntroduction()Ljava/lang/String;");
        Reflection.mutableProperty1(introductionRef);
        refs[10] = introductionRef;
        MutablePropertyReference1Impl genderRef = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserInfoPrefs.class),
                "gender", "getGender()I");
        Reflection.mutableProperty1(genderRef);
        refs[11] = genderRef;
        MutablePropertyReference1Impl birthdayRef = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserInfoPrefs.class),
                "birthday", "getBirthday()J");
        Reflection.mutableProperty1(birthdayRef);
        refs[12] = birthdayRef;
        MutablePropertyReference1Impl subjectRef = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserInfoPrefs.class),
                "subject", "getSubject()Ljava/lang/String;");
        Reflection.mutableProperty1(subjectRef);
        refs[13] = subjectRef;
        MutablePropertyReference1Impl hobbyRef = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserInfoPrefs.class),
                "hobby", "getHobby()Ljava/lang/String;");
        Reflection.mutableProperty1(hobbyRef);
        refs[14] = hobbyRef;
        MutablePropertyReference1Impl countryIdRef = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserInfoPrefs.class),
                "countryId", "getCountryId()J");
        Reflection.mutableProperty1(countryIdRef);
        refs[15] = countryIdRef;
        MutablePropertyReference1Impl provinceIdRef = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserInfoPrefs.class),
                "provinceId", "getProvinceId()J");
        Reflection.mutableProperty1(provinceIdRef);
        refs[16] = provinceIdRef;
        MutablePropertyReference1Impl cityIdRef = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserInfoPrefs.class),
                "cityId", "getCityId()J");
        Reflection.mutableProperty1(cityIdRef);
        refs[17] = cityIdRef;
        MutablePropertyReference1Impl gradeRef = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserInfoPrefs.class),
                "grade", "getGrade()I");
        Reflection.mutableProperty1(gradeRef);
        refs[18] = gradeRef;
        MutablePropertyReference1Impl schoolRef = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserInfoPrefs.class),
                "school", "getSchool()Ljava/lang/String;");
        Reflection.mutableProperty1(schoolRef);
        refs[19] = schoolRef;
        MutablePropertyReference1Impl schoolIdRef = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserInfoPrefs.class),
                "schoolId", "getSchoolId()I");
        Reflection.mutableProperty1(schoolIdRef);
        refs[20] = schoolIdRef;
        MutablePropertyReference1Impl schoolProvinceNameRef = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserInfoPrefs.class),
                "schoolProvinceName", "getSchoolProvinceName()Ljava/lang/String;");
        Reflection.mutableProperty1(schoolProvinceNameRef);
        refs[21] = schoolProvinceNameRef;
        MutablePropertyReference1Impl schoolCityNameRef = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserInfoPrefs.class),
                "schoolCityName", "getSchoolCityName()Ljava/lang/String;");
        Reflection.mutableProperty1(schoolCityNameRef);
        refs[22] = schoolCityNameRef;
        MutablePropertyReference1Impl graduateSchoolRef = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserInfoPrefs.class),
                "graduateSchool", "getGraduateSchool()Ljava/lang/String;");
        Reflection.mutableProperty1(graduateSchoolRef);
        refs[23] = graduateSchoolRef;
        // Assigned in this static block, which runs before instance and the delegates, so the
        // array is complete before any delegate is created.
        properties = refs;
    }

    // must be created before the delegates below, which take it as their prefs
    public static final UserInfoPrefs instance = new UserInfoPrefs();

    /**
     * Opens the user-info store by its fixed name; the delegates below all use the static
     * instance, not other objects built with this constructor.
     */
    public UserInfoPrefs() {
        super("com.h.edu.account.user_info", 0, 2, null);
    }

    /**
     * Boxes gender to Integer, the same type as its default, so getGender's Number cast reads it
     * back.
     */
    public final void setGender(int gender) {
        genderDelegate.setValue(this, properties[11], gender);
    }

    /**
     * Stores birthday as a boxed Long at index 12; a failed write is only logged by the delegate.
     */
    public final void setBirthday(long birthday) {
        birthdayDelegate.setValue(this, properties[12], birthday);
    }

    /**
     * Returns the avatar key's string, or the empty-string default when the read throws.
     */
    @NotNull
    public final String getAvatar() {
        return (String) avatarDelegate.getValue(this, properties[3]);
    }

    /**
     * Null is refused here, before the delegate's own check, so this path never writes a null
     * avatar.
     */
    public final void setAvatar(@NotNull String avatar) {
        Intrinsics.checkParameterIsNotNull(avatar, "<set-?>");
        avatarDelegate.setValue(this, properties[3], avatar);
    }

    /**
     * Writes the boolean that isUserInfoInited reads, key is_user_info_init, index 0.
     */
    public final void setUserInfoInited(boolean inited) {
        userInfoInitedDelegate.setValue(this, properties[0], inited);
    }

    /**
     * Stored as an Integer under key grade; getGrade reads it back through Number.intValue.
     */
    public final void setGrade(int grade) {
        gradeDelegate.setValue(this, properties[18], grade);
    }

    /**
     * City id is a long, boxed to Long, and shares index 17 with getCityId.
     */
    public final void setCityId(long cityId) {
        cityIdDelegate.setValue(this, properties[17], cityId);
    }

    /**
     * Reads big_avatar; a store error gives the empty-string default rather than an exception.
     */
    @NotNull
    public final String getBigAvatar() {
        return (String) bigAvatarDelegate.getValue(this, properties[9]);
    }

    /**
     * Writes big_avatar at index 9, after refusing null.
     */
    public final void setBigAvatar(@NotNull String bigAvatar) {
        Intrinsics.checkParameterIsNotNull(bigAvatar, "<set-?>");
        bigAvatarDelegate.setValue(this, properties[9], bigAvatar);
    }

    /**
     * School id is an int, unlike the long location ids; it is boxed to Integer to match its
     * default 0.
     */
    public final void setSchoolId(int schoolId) {
        schoolIdDelegate.setValue(this, properties[20], schoolId);
    }

    /**
     * Writes country_id as a Long, the same type as its 0L default.
     */
    public final void setCountryId(long countryId) {
        countryIdDelegate.setValue(this, properties[15], countryId);
    }

    /**
     * Returns the email value, or the empty-string default if the read throws.
     */
    @NotNull
    public final String getEmail() {
        return (String) emailDelegate.getValue(this, properties[5]);
    }

    public final void setEmail(@NotNull String email) {
        Intrinsics.checkParameterIsNotNull(email, "<set-?>");
        emailDelegate.setValue(this, properties[5], email);
    }

    /**
     * Writes province_id as a Long at index 16, paired with getProvinceId.
     */
    public final void setProvinceId(long provinceId) {
        provinceIdDelegate.setValue(this, properties[16], provinceId);
    }

    /**
     * Uses index 23, the last slot in properties.
     */
    @NotNull
    public final String getGraduateSchool() {
        return (String) graduateSchoolDelegate.getValue(this, properties[23]);
    }

    public final void setGraduateSchool(@NotNull String graduateSchool) {
        Intrinsics.checkParameterIsNotNull(graduateSchool, "<set-?>");
        graduateSchoolDelegate.setValue(this, properties[23], graduateSchool);
    }

    /**
     * Casting to Number and calling longValue turns the boxed result into a long; for example, the
     * default 0L comes back as 0.
     */
    public final long getBirthday() {
        return ((Number) birthdayDelegate.getValue(this, properties[12])).longValue();
    }

    /**
     * Writes user_id as a Long at index 1; getUserId reads it back.
     */
    public final void setUserId(long userId) {
        userIdDelegate.setValue(this, properties[1], userId);
    }

    /**
     * Returns the hobby string, falling back to the empty default on a read error.
     */
    @NotNull
    public final String getHobby() {
        return (String) hobbyDelegate.getValue(this, properties[14]);
    }

    public final void setHobby(@NotNull String hobby) {
        Intrinsics.checkParameterIsNotNull(hobby, "<set-?>");
        hobbyDelegate.setValue(this, properties[14], hobby);
    }

    /**
     * Returns 0 when the read throws, the value of the 0L default.
     */
    public final long getCityId() {
        return ((Number) cityIdDelegate.getValue(this, properties[17])).longValue();
    }

    /**
     * Index 10; the result is cast straight to String, matching the empty-string default.
     */
    @NotNull
    public final String getIntroduction() {
        return (String) introductionDelegate.getValue(this, properties[10]);
    }

    public final void setIntroduction(@NotNull String introduction) {
        Intrinsics.checkParameterIsNotNull(introduction, "<set-?>");
        introductionDelegate.setValue(this, properties[10], introduction);
    }

    /**
     * A failed read gives 0, so a missing country cannot be told apart from a stored id of 0.
     */
    public final long getCountryId() {
        return ((Number) countryIdDelegate.getValue(this, properties[15])).longValue();
    }

    /**
     * Reads middle_avatar at index 8, one of three sized avatar fields next to small_avatar and
     * big_avatar.
     */
    @NotNull
    public final String getMiddleAvatar() {
        return (String) middleAvatarDelegate.getValue(this, properties[8]);
    }

    public final void setMiddleAvatar(@NotNull String middleAvatar) {
        Intrinsics.checkParameterIsNotNull(middleAvatar, "<set-?>");
        middleAvatarDelegate.setValue(this, properties[8], middleAvatar);
    }

    /**
     * Returns the mobile string at index 4, or the empty default on a read error.
     */
    @NotNull
    public final String getMobile() {
        return (String) mobileDelegate.getValue(this, properties[4]);
    }

    public final void setMobile(@NotNull String mobile) {
        Intrinsics.checkParameterIsNotNull(mobile, "<set-?>");
        mobileDelegate.setValue(this, properties[4], mobile);
    }

    /**
     * Number.intValue converts the boxed result; with an unreadable store this is the default 0.
     */
    public final int getGender() {
        return ((Number) genderDelegate.getValue(this, properties[11])).intValue();
    }

    /**
     * Reads the school name at index 19; school_id at index 20 is stored separately.
     */
    @NotNull
    public final String getSchool() {
        return (String) schoolDelegate.getValue(this, properties[19]);
    }

    public final void setSchool(@NotNull String school) {
        Intrinsics.checkParameterIsNotNull(school, "<set-?>");
        schoolDelegate.setValue(this, properties[19], school);
    }

    /**
     * Returns the grade as an int, or 0 from the default when the read throws.
     */
    public final int getGrade() {
        return ((Number) gradeDelegate.getValue(this, properties[18])).intValue();
    }

    /**
     * Index 22, read through the delegate keyed school_city_name.
     */
    @NotNull
    public final String getSchoolCityName() {
        return (String) schoolCityNameDelegate.getValue(this, properties[22]);
    }

    public final void setSchoolCityName(@NotNull String schoolCityName) {
        Intrinsics.checkParameterIsNotNull(schoolCityName, "<set-?>");
        schoolCityNameDelegate.setValue(this, properties[22], schoolCityName);
    }

    /**
     * Unboxes through Number.intValue; the default 0 also stands for a failed read.
     */
    public final int getSchoolId() {
        return ((Number) schoolIdDelegate.getValue(this, properties[20])).intValue();
    }

    /**
     * Index 21, read through the delegate keyed school_province_name.
     */
    @NotNull
    public final String getSchoolProvinceName() {
        return (String) schoolProvinceNameDelegate.getValue(this, properties[21]);
    }

    public final void setSchoolProvinceName(@NotNull String schoolProvinceName) {
        Intrinsics.checkParameterIsNotNull(schoolProvinceName, "<set-?>");
        schoolProvinceNameDelegate.setValue(this, properties[21], schoolProvinceName);
    }

    /**
     * Returns the session key at index 2, or the empty default when the read throws.
     */
    @NotNull
    public final String getSessionKey() {
        return (String) sessionKeyDelegate.getValue(this, properties[2]);
    }

    /**
     * Null is refused before the write, so this setter never stores a null session key.
     */
    public final void setSessionKey(@NotNull String sessionKey) {
        Intrinsics.checkParameterIsNotNull(sessionKey, "<set-?>");
        sessionKeyDelegate.setValue(this, properties[2], sessionKey);
    }

    /**
     * Reads small_avatar at index 7; an empty string also comes back when the read fails.
     */
    @NotNull
    public final String getSmallAvatar() {
        return (String) smallAvatarDelegate.getValue(this, properties[7]);
    }

    public final void setSmallAvatar(@NotNull String smallAvatar) {
        Intrinsics.checkParameterIsNotNull(smallAvatar, "<set-?>");
        smallAvatarDelegate.setValue(this, properties[7], smallAvatar);
    }

    /**
     * Index 13; the cast to String matches the delegate's empty-string default.
     */
    @NotNull
    public final String getSubject() {
        return (String) subjectDelegate.getValue(this, properties[13]);
    }

    public final void setSubject(@NotNull String subject) {
        Intrinsics.checkParameterIsNotNull(subject, "<set-?>");
        subjectDelegate.setValue(this, properties[13], subject);
    }

    /**
     * Returns 0 from the 0L default when the read fails, so that result cannot be told apart from
     * a stored id of 0.
     */
    public final long getUserId() {
        return ((Number) userIdDelegate.getValue(this, properties[1])).longValue();
    }

    /**
     * Returns user_name at index 6, or the empty default on a read error.
     */
    @NotNull
    public final String getUserName() {
        return (String) userNameDelegate.getValue(this, properties[6]);
    }

    public final void setUserName(@NotNull String userName) {
        Intrinsics.checkParameterIsNotNull(userName, "<set-?>");
        userNameDelegate.setValue(this, properties[6], userName);
    }

    /**
     * Unboxes the Boolean result; false comes from the default when the read throws.
     */
    public final boolean isUserInfoInited() {
        return ((Boolean) userInfoInitedDelegate.getValue(this, properties[0])).booleanValue();
    }

    /**
     * Returns province_id as a long, with 0 as the fallback.
     */
    public final long getProvinceId() {
        return ((Number) provinceIdDelegate.getValue(this, properties[16])).longValue();
    }

    /**
     * Delegates are raw-typed, so setValue accepts any Object; each getter casts to the type of
     * the default given here, so a setter should write that same type. These initializers run
     * after instance, in text order, and an accessor called before they run would find its
     * delegate null.
     */
    @NotNull
    public static final PrefDelegate userInfoInitedDelegate =
            new PrefDelegate(UserInfoPrefs.instance, "is_user_info_init", false);
    @NotNull
    public static final PrefDelegate userIdDelegate =
            new PrefDelegate(UserInfoPrefs.instance, "user_id", 0L);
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
     * Integer default 0; getGender and setGender use index 11.
     */
    @NotNull
    public static final PrefDelegate genderDelegate =
            new PrefDelegate(UserInfoPrefs.instance, "gender", 0);
    /**
     * Long default 0L, paired with the long accessors at index 12.
     */
    @NotNull
    public static final PrefDelegate birthdayDelegate =
            new PrefDelegate(UserInfoPrefs.instance, "birthday", 0L);
    @NotNull
    public static final PrefDelegate subjectDelegate =
            new PrefDelegate(UserInfoPrefs.instance, "subject", "");
    @NotNull
    public static final PrefDelegate hobbyDelegate =
            new PrefDelegate(UserInfoPrefs.instance, "hobby", "");
    /**
     * The three location ids, country, province and city, all use Long defaults of 0L.
     */
    @NotNull
    public static final PrefDelegate countryIdDelegate =
            new PrefDelegate(UserInfoPrefs.instance, "country_id", 0L);
    @NotNull
    public static final PrefDelegate provinceIdDelegate =
            new PrefDelegate(UserInfoPrefs.instance, "province_id", 0L);
    @NotNull
    public static final PrefDelegate cityIdDelegate =
            new PrefDelegate(UserInfoPrefs.instance, "city_id", 0L);
    /**
     * Integer default 0, unboxed by getGrade through Number.intValue.
     */
    @NotNull
    public static final PrefDelegate gradeDelegate =
            new PrefDelegate(UserInfoPrefs.instance, "grade", 0);
    @NotNull
    public static final PrefDelegate schoolDelegate =
            new PrefDelegate(UserInfoPrefs.instance, "school", "");
    /**
     * Integer default, not Long, because the school id accessors use int.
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
    /**
     * Last delegate, matching properties index 23.
     */
    @NotNull
    public static final PrefDelegate graduateSchoolDelegate =
            new PrefDelegate(UserInfoPrefs.instance, "graduate_school", "");
}
