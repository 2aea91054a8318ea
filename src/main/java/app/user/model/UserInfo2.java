/*
 * Mutable holder for a user's profile: a fixed userId plus nineteen settable fields, most of them
 * nullable, covering contact details, birthday, gender, location ids, school data and the integer
 * lists subject and hobby. An instance is built through the full constructor or through the mask
 * constructor, which swaps chosen arguments for their defaults. Those defaults are null, except
 * Gender.UNKNOWN for gender. UserInfoMapper uses the mask form to create an empty object and then
 * fills it through the setters. equals, hashCode and toString all cover the twenty fields, so two
 * instances are equal only when every field matches.
 */
package app.user.model;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserInfo2 {
    /**
     * The only field that is final and has no setter, so an instance's identity by userId is fixed
     * at construction.
     */
    public final long userId;
    @Nullable
    public String avatar;
    @Nullable
    public UserAddress multiSizeAvatar;
    @Nullable
    public String mobile;
    @Nullable
    public String nickName;
    @Nullable
    public Long birthday;
    @Nullable
    public String email;
    /**
     * The only reference field that must not be null; the constructor and setGender check it, but
     * the field is public, so direct assignment skips that check.
     */
    @NotNull
    public Gender gender;
    @Nullable
    public Integer grade;
    @Nullable
    public String graduateSchool;
    @Nullable
    public String introduction;
    @Nullable
    public Long countryId;
    @Nullable
    public Long provinceId;
    @Nullable
    public Long cityId;
    @Nullable
    public String school;
    @Nullable
    public String schoolCityName;
    @Nullable
    public Integer schoolId;
    @Nullable
    public String schoolProvinceName;
    /**
     * The subject and hobby lists are stored as the given reference, so later changes to the
     * caller's list show through here and alter equals and hashCode.
     */
    @Nullable
    public List<Integer> subject;
    @Nullable
    public List<Integer> hobby;

    /**
     * Primary constructor; every other way of building an instance ends here.
     */
    public UserInfo2(final long userId, @Nullable String avatar, @Nullable UserAddress multiSizeAvatar,
                          @Nullable String mobile, @Nullable String nickName, @Nullable Long birthday,
                          @Nullable String email, @NotNull Gender gender,
                          @Nullable Integer grade, @Nullable String graduateSchool, @Nullable String introduction,
                          @Nullable Long countryId, @Nullable Long provinceId, @Nullable Long cityId,
                          @Nullable String school, @Nullable String schoolCityName, @Nullable Integer schoolId,
                          @Nullable String schoolProvinceName, @Nullable List<Integer> subject,
                          @Nullable List<Integer> hobby) {
        // Throws before any field is set if gender is null, so no half-initialised instance
        // escapes.
        Intrinsics.checkParameterIsNotNull(gender, "gender");
        this.userId = userId;
        this.avatar = avatar;
        this.multiSizeAvatar = multiSizeAvatar;
        this.mobile = mobile;
        this.nickName = nickName;
        this.birthday = birthday;
        this.email = email;
        this.gender = gender;
        this.grade = grade;
        this.graduateSchool = graduateSchool;
        this.introduction = introduction;
        this.countryId = countryId;
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.school = school;
        this.schoolCityName = schoolCityName;
        this.schoolId = schoolId;
        this.schoolProvinceName = schoolProvinceName;
        this.subject = subject;
        this.hobby = hobby;
    }

    // Default-argument constructor: each set bit in mask replaces that argument with its default.
    public UserInfo2(long userId, String avatar, UserAddress multiSizeAvatar, String mobile, String nickName, Long birthday, String email, Gender gender, Integer grade, String graduateSchool, String introduction, Long countryId, Long provinceId, Long cityId, String school, String schoolCityName, Integer schoolId, String schoolProvinceName, List subject, List hobby, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1<<i of mask stands for argument i, counting userId as 0. userId has no bit and is
        // always taken as given. For example, mask 6 (2|4) nulls avatar and multiSizeAvatar and
        // keeps the rest. The gender bit 128 gives Gender.UNKNOWN rather than null, so the primary
        // constructor's non-null check still passes.
        this(userId, (mask & 2) != 0 ? null : avatar, (mask & 4) != 0 ? null : multiSizeAvatar, (mask & 8) != 0 ? null : mobile, (mask & 16) != 0 ? null : nickName, (mask & 32) != 0 ? null : birthday, (mask & 64) != 0 ? null : email, (mask & 128) != 0 ? Gender.UNKNOWN : gender, (mask & 256) != 0 ? null : grade, (mask & 512) != 0 ? null : graduateSchool, (mask & 1024) != 0 ? null : introduction, (mask & 2048) != 0 ? null : countryId, (mask & 4096) != 0 ? null : provinceId, (mask & 8192) != 0 ? null : cityId, (mask & 16384) != 0 ? null : school, (32768 & mask) != 0 ? null : schoolCityName, (65536 & mask) != 0 ? null : schoolId, (131072 & mask) != 0 ? null : schoolProvinceName, (262144 & mask) != 0 ? null : subject, (mask & 524288) != 0 ? null : hobby);
    }

    public final long getUserId() {
        return this.userId;
    }

    @Nullable
    public final String getAvatar() {
        return this.avatar;
    }

    public final void setAvatar(@Nullable String str) {
        this.avatar = str;
    }

    @Nullable
    public final UserAddress getMultiSizeAvatar() {
        return this.multiSizeAvatar;
    }

    public final void setMultiSizeAvatar(@Nullable UserAddress userAddress) {
        this.multiSizeAvatar = userAddress;
    }

    @Nullable
    public final String getMobile() {
        return this.mobile;
    }

    public final void setMobile(@Nullable String str) {
        this.mobile = str;
    }

    @Nullable
    public final String getNickName() {
        return this.nickName;
    }

    public final void setNickName(@Nullable String str) {
        this.nickName = str;
    }

    @Nullable
    public final Long getBirthday() {
        return this.birthday;
    }

    public final void setBirthday(@Nullable Long l) {
        this.birthday = l;
    }

    @Nullable
    public final String getEmail() {
        return this.email;
    }

    public final void setEmail(@Nullable String str) {
        this.email = str;
    }

    @NotNull
    public final Gender getGender() {
        return this.gender;
    }

    /**
     * Unlike the other setters, this one rejects null, keeping gender's non-null rule for callers
     * that use the setter.
     */
    public final void setGender(@NotNull Gender gender) {
        Intrinsics.checkParameterIsNotNull(gender, "<set-?>");
        this.gender = gender;
    }

    @Nullable
    public final Integer getGrade() {
        return this.grade;
    }

    public final void setGrade(@Nullable Integer num) {
        this.grade = num;
    }

    @Nullable
    public final String getGraduateSchool() {
        return this.graduateSchool;
    }

    public final void setGraduateSchool(@Nullable String str) {
        this.graduateSchool = str;
    }

    @Nullable
    public final String getIntroduction() {
        return this.introduction;
    }

    public final void setIntroduction(@Nullable String str) {
        this.introduction = str;
    }

    @Nullable
    public final Long getCountryId() {
        return this.countryId;
    }

    public final void setCountryId(@Nullable Long l) {
        this.countryId = l;
    }

    @Nullable
    public final Long getProvinceId() {
        return this.provinceId;
    }

    public final void setProvinceId(@Nullable Long l) {
        this.provinceId = l;
    }

    @Nullable
    public final Long getCityId() {
        return this.cityId;
    }

    public final void setCityId(@Nullable Long l) {
        this.cityId = l;
    }

    @Nullable
    public final String getSchool() {
        return this.school;
    }

    public final void setSchool(@Nullable String str) {
        this.school = str;
    }

    @Nullable
    public final String getSchoolCityName() {
        return this.schoolCityName;
    }

    public final void setSchoolCityName(@Nullable String str) {
        this.schoolCityName = str;
    }

    @Nullable
    public final Integer getSchoolId() {
        return this.schoolId;
    }

    public final void setSchoolId(@Nullable Integer num) {
        this.schoolId = num;
    }

    @Nullable
    public final String getSchoolProvinceName() {
        return this.schoolProvinceName;
    }

    public final void setSchoolProvinceName(@Nullable String str) {
        this.schoolProvinceName = str;
    }

    @Nullable
    public final List<Integer> getSubject() {
        return this.subject;
    }

    /**
     * The setters do no validation or copying; every field except userId can be replaced at any
     * time, which changes the result of equals and hashCode.
     */
    public final void setSubject(@Nullable List<Integer> list) {
        this.subject = list;
    }

    @Nullable
    public final List<Integer> getHobby() {
        return this.hobby;
    }

    public final void setHobby(@Nullable List<Integer> list) {
        this.hobby = list;
    }

    /**
     * Value equality over all twenty fields, checked in declaration order.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        // The same reference is equal at once, without comparing any fields.
        if (this != obj) {
            if (obj instanceof UserInfo2) {
                UserInfo2 userInfo2 = (UserInfo2) obj;
                // The three-way compare of userId reduces to a plain equality test.
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the
                // lists must hold equal elements in the same order.
                if (((this.userId > userInfo2.userId ? 1 : (this.userId == userInfo2.userId ? 0 : -1)) == 0) && Intrinsics.areEqual(this.avatar, userInfo2.avatar) && Intrinsics.areEqual(this.multiSizeAvatar, userInfo2.multiSizeAvatar) && Intrinsics.areEqual(this.mobile, userInfo2.mobile) && Intrinsics.areEqual(this.nickName, userInfo2.nickName) && Intrinsics.areEqual(this.birthday, userInfo2.birthday) && Intrinsics.areEqual(this.email, userInfo2.email) && Intrinsics.areEqual(this.gender, userInfo2.gender) && Intrinsics.areEqual(this.grade, userInfo2.grade) && Intrinsics.areEqual(this.graduateSchool, userInfo2.graduateSchool) && Intrinsics.areEqual(this.introduction, userInfo2.introduction) && Intrinsics.areEqual(this.countryId, userInfo2.countryId) && Intrinsics.areEqual(this.provinceId, userInfo2.provinceId) && Intrinsics.areEqual(this.cityId, userInfo2.cityId) && Intrinsics.areEqual(this.school, userInfo2.school) && Intrinsics.areEqual(this.schoolCityName, userInfo2.schoolCityName) && Intrinsics.areEqual(this.schoolId, userInfo2.schoolId) && Intrinsics.areEqual(this.schoolProvinceName, userInfo2.schoolProvinceName) && Intrinsics.areEqual(this.subject, userInfo2.subject) && Intrinsics.areEqual(this.hobby, userInfo2.hobby)) {
                    return true;
                }
            }
            // Reached when obj is null, not a UserInfo2, or differs in any one field.
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in the same order as equals, multiplying by 31 between fields and counting
     * a null field as 0, so equal instances always hash the same. Overflow wraps silently, which
     * is harmless because only consistency matters.
     */
    @Override
    public int hashCode() {
        // Long's hash xors the high and low 32 bits. For userId 5 this gives 5, and the running
        // value after this step is 155.
        int hashCode = Long.valueOf(this.userId).hashCode() * 31;
        String str = this.avatar;
        // Holds hobby's contribution, which stays 0 when hobby is null.
        int i2 = 0;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        UserAddress userAddress = this.multiSizeAvatar;
        int hashCode3 = (hashCode2 + (userAddress != null ? userAddress.hashCode() : 0)) * 31;
        String str2 = this.mobile;
        int hashCode4 = (hashCode3 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.nickName;
        int hashCode5 = (hashCode4 + (str3 != null ? str3.hashCode() : 0)) * 31;
        Long l = this.birthday;
        int hashCode6 = (hashCode5 + (l != null ? l.hashCode() : 0)) * 31;
        String str4 = this.email;
        int hashCode7 = (hashCode6 + (str4 != null ? str4.hashCode() : 0)) * 31;
        Gender gender2 = this.gender;
        // A null gender can only come from direct field assignment; here it simply contributes 0
        // instead of throwing.
        int hashCode8 = (hashCode7 + (gender2 != null ? gender2.hashCode() : 0)) * 31;
        Integer num = this.grade;
        int hashCode9 = (hashCode8 + (num != null ? num.hashCode() : 0)) * 31;
        String str5 = this.graduateSchool;
        int hashCode10 = (hashCode9 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.introduction;
        int hashCode11 = (hashCode10 + (str6 != null ? str6.hashCode() : 0)) * 31;
        Long l2 = this.countryId;
        int hashCode12 = (hashCode11 + (l2 != null ? l2.hashCode() : 0)) * 31;
        Long l3 = this.provinceId;
        int hashCode13 = (hashCode12 + (l3 != null ? l3.hashCode() : 0)) * 31;
        Long l4 = this.cityId;
        int hashCode14 = (hashCode13 + (l4 != null ? l4.hashCode() : 0)) * 31;
        String str7 = this.school;
        int hashCode15 = (hashCode14 + (str7 != null ? str7.hashCode() : 0)) * 31;
        String str8 = this.schoolCityName;
        int hashCode16 = (hashCode15 + (str8 != null ? str8.hashCode() : 0)) * 31;
        Integer num2 = this.schoolId;
        int hashCode17 = (hashCode16 + (num2 != null ? num2.hashCode() : 0)) * 31;
        String str9 = this.schoolProvinceName;
        int hashCode18 = (hashCode17 + (str9 != null ? str9.hashCode() : 0)) * 31;
        List<Integer> list = this.subject;
        int hashCode19 = (hashCode18 + (list != null ? list.hashCode() : 0)) * 31;
        List<Integer> list2 = this.hobby;
        if (list2 != null) {
            i2 = list2.hashCode();
        }
        // The last field is added without a further multiply by 31, which closes the fold.
        return hashCode19 + i2;
    }

    /**
     * Prints all twenty fields as name=value pairs in declaration order under the label UserInfo;
     * null fields appear as the text null.
     */
    @Override
    @NotNull
    public String toString() {
        return "UserInfo(userId=" + this.userId + ", avatar=" + this.avatar + ", multiSizeAvatar=" + this.multiSizeAvatar + ", mobile=" + this.mobile + ", nickName=" + this.nickName + ", birthday=" + this.birthday + ", email=" + this.email + ", gender=" + this.gender + ", grade=" + this.grade + ", graduateSchool=" + this.graduateSchool + ", introduction=" + this.introduction + ", countryId=" + this.countryId + ", provinceId=" + this.provinceId + ", cityId=" + this.cityId + ", school=" + this.school + ", schoolCityName=" + this.schoolCityName + ", schoolId=" + this.schoolId + ", schoolProvinceName=" + this.schoolProvinceName + ", subject=" + this.subject + ", hobby=" + this.hobby + ")";
    }
}
