/*
 * Room row for the user table, keyed by user_id, with one public mutable field per column plus
 * status, which @Ignore keeps out of the table. Values reach the fields through the full
 * constructor, through the mask constructor, through direct field writes, or through the paired
 * setters and getters. The no-argument constructor calls the mask constructor with every bit set.
 * copy and copy$default build a new instance from the arguments or from the receiver's own fields.
 * equals, hashCode and toString cover all nineteen fields, status included.
 */
package app.cache.dao;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The primary key is the single column user_id, so two rows with the same userId share one key.
 * Every field type here (long, int, boxed numbers, String) is serializable, which lets the class
 * implement Serializable.
 */
@Entity(
   tableName = "user",
   primaryKeys = {"user_id"}
)
public final class UserEntity implements Serializable {
   // Primary key column; the no-argument constructor leaves it at 0.
   @ColumnInfo(
      name = "user_id"
   )
   public long userId;
   // Defaults to -1 through the mask constructor, unlike userId, which defaults to 0.
   @ColumnInfo(
      name = "short_id"
   )
   public long shortId;
   // Nullable, so an unset class is held as null rather than a number; stored in the column named
   // class.
   @ColumnInfo(
      name = "class"
   )
   @Nullable
   public Integer stuClass;
   // Stored in the column board; its accessors are named setBoard and getBoard rather than after
   // the field.
   @ColumnInfo(
      name = "board"
   )
   @Nullable
   public Integer stuBoard;
   // gender, grade and role are primitive ints, so they can never be null and default to 0 when
   // unset.
   @ColumnInfo(
      name = "gender"
   )
   public int gender;
   // toString prints this field under the label stuGrade, not grade.
   @ColumnInfo(
      name = "grade"
   )
   public int grade;
   @ColumnInfo(
      name = "role"
   )
   public int role;
   @ColumnInfo(
      name = "avatar"
   )
   @Nullable
   public String avatar;
   @ColumnInfo(
      name = "phone"
   )
   @Nullable
   public String phone;
   @ColumnInfo(
      name = "language"
   )
   @Nullable
   public String language;
   @ColumnInfo(
      name = "login_type"
   )
   @Nullable
   public Integer loginType;
   @ColumnInfo(
      name = "nick_name"
   )
   @Nullable
   public String nickName;
   @ColumnInfo(
      name = "extra_info"
   )
   @Nullable
   public String extraInfo;
   // Defaults to -1 rather than null, as googleLogin does; facebookNickName defaults to an empty
   // string instead.
   @ColumnInfo(
      name = "facebook_login"
   )
   @Nullable
   public Integer facebookLogin;
   @ColumnInfo(
      name = "facebook_nick_name"
   )
   @Nullable
   public String facebookNickName;
   @ColumnInfo(
      name = "google_login"
   )
   @Nullable
   public Integer googleLogin;
   // The mask constructor defaults this to an empty string, not null.
   @ColumnInfo(
      name = "email"
   )
   @Nullable
   public String email;
   // Nullable Long defaulting to null; a null value contributes 0 to hashCode.
   @ColumnInfo(
      name = "write_time"
   )
   @Nullable
   public Long writeTime;
   // @Ignore means this field is never written to or read from the user table, yet equals,
   // hashCode and toString still include it.
   @Ignore
   @Nullable
   public Integer status;

   public final void setShortId(long shortId) {
      this.shortId = shortId;
   }

   public final void setUserId(long userId) {
      this.userId = userId;
   }

   public final void setGrade(int grade) {
      this.grade = grade;
   }

   // Writes stuBoard; the setter name follows the column, not the field.
   public final void setBoard(@Nullable Integer stuBoard) {
      this.stuBoard = stuBoard;
   }

   public final void setStuClass(@Nullable Integer stuClass) {
      this.stuClass = stuClass;
   }

   public final int getGender() {
      return this.gender;
   }

   public final void setPhone(@Nullable String phone) {
      this.phone = phone;
   }

   @Nullable
   public final String getLanguage() {
      return this.language;
   }

   @Nullable
   public final Integer getLoginType() {
      return this.loginType;
   }

   @Nullable
   public final String getNickName() {
      return this.nickName;
   }

   @Nullable
   public final String getPhone() {
      return this.phone;
   }

   public final int getRole() {
      return this.role;
   }

   public final long getShortId() {
      return this.shortId;
   }

   @Nullable
   public final Integer getBoard() {
      return this.stuBoard;
   }

   @Nullable
   public final Integer getStuClass() {
      return this.stuClass;
   }

   public final int getGrade() {
      return this.grade;
   }

   public final long getUserId() {
      return this.userId;
   }

   @Nullable
   public final Long getWriteTime() {
      return this.writeTime;
   }

   // Assigns every argument as given, with no null checks and no defaults; the mask constructor
   // and copy both end up here.
   public UserEntity(long userId, long shortId, @Nullable Integer stuClass, @Nullable Integer stuBoard, int gender, int grade, int role, @Nullable String avatar, @Nullable String phone, @Nullable String language, @Nullable Integer loginType, @Nullable String nickName, @Nullable String extraInfo, @Nullable Integer facebookLogin, @Nullable String facebookNickName, @Nullable Integer googleLogin, @Nullable String email, @Nullable Long writeTime, @Nullable Integer status) {
      
      this.userId = userId;
      this.shortId = shortId;
      this.stuClass = stuClass;
      this.stuBoard = stuBoard;
      this.gender = gender;
      this.grade = grade;
      this.role = role;
      this.avatar = avatar;
      this.phone = phone;
      this.language = language;
      this.loginType = loginType;
      this.nickName = nickName;
      this.extraInfo = extraInfo;
      this.facebookLogin = facebookLogin;
      this.facebookNickName = facebookNickName;
      this.googleLogin = googleLogin;
      this.email = email;
      this.writeTime = writeTime;
      this.status = status;
   }

   // Every parameter whose bit is set in mask takes its default value instead.
   public UserEntity(long userId, long shortId, Integer stuClass, Integer stuBoard, int gender, int grade, int role, String avatar, String phone, String language, Integer loginType, String nickName, String extraInfo, Integer facebookLogin, String facebookNickName, Integer googleLogin, String email, Long writeTime, Integer status, int mask, DefaultConstructorMarker marker) {
      // Bit values follow parameter order, from 0x1 for userId to 0x40000 for status. Defaults are
      // 0 for userId, gender, grade and role; -1 for shortId, facebookLogin and googleLogin; an
      // empty string for facebookNickName and email; 0 for status; null elsewhere. The email test
      // is written as == 0 but gives the same rule. Example: mask 0x2 with shortId 5 still yields
      // shortId -1. The marker argument is never read.
      this((mask & 1) != 0 ? 0L : userId, (mask & 2) != 0 ? -1L : shortId, (mask & 4) != 0 ? null : stuClass,
            (mask & 8) != 0 ? null : stuBoard, (mask & 0x10) != 0 ? 0 : gender, (mask & 0x20) != 0 ? 0 : grade,
            (mask & 0x40) != 0 ? 0 : role, (mask & 0x80) != 0 ? null : avatar, (mask & 0x100) != 0 ? null : phone,
            (mask & 0x200) != 0 ? null : language, (mask & 0x400) != 0 ? null : loginType, (mask & 0x800) != 0 ? null : nickName,
            (mask & 0x1000) != 0 ? null : extraInfo, (mask & 0x2000) != 0 ? Integer.valueOf(-1) : facebookLogin,
            (mask & 0x4000) != 0 ? "" : facebookNickName, (mask & 0x8000) != 0 ? Integer.valueOf(-1) : googleLogin,
            (mask & 0x10000) == 0 ? email : "", (mask & 0x20000) != 0 ? null : writeTime,
            (mask & 0x40000) != 0 ? Integer.valueOf(0) : status);
   }

   public final void setGender(int gender) {
      this.gender = gender;
   }

   public final void setRole(int role) {
      this.role = role;
   }

   public final void setLoginType(@Nullable Integer loginType) {
      this.loginType = loginType;
   }

   @Nullable
   public final Integer getFacebookLogin() {
      return this.facebookLogin;
   }

   public final void setLanguage(@Nullable String language) {
      this.language = language;
   }

   public final void setNickName(@Nullable String nickName) {
      this.nickName = nickName;
   }

   @Nullable
   public final Integer getGoogleLogin() {
      return this.googleLogin;
   }

   @Nullable
   public final String getAvatar() {
      return this.avatar;
   }

   public final void setGoogleLogin(@Nullable Integer googleLogin) {
      this.googleLogin = googleLogin;
   }

   @Nullable
   public final String getExtraInfo() {
      return this.extraInfo;
   }

   public final void setFacebookNickName(@Nullable String facebookNickName) {
      this.facebookNickName = facebookNickName;
   }

   @Nullable
   public final String getFacebookNickName() {
      return this.facebookNickName;
   }

   public final void setAvatar(@Nullable String avatar) {
      this.avatar = avatar;
   }

   @Nullable
   public final String getEmail() {
      return this.email;
   }

   public final void setExtraInfo(@Nullable String extraInfo) {
      this.extraInfo = extraInfo;
   }

   public final void setFacebookLogin(@Nullable Integer facebookLogin) {
      this.facebookLogin = facebookLogin;
   }

   public final void setEmail(@Nullable String email) {
      this.email = email;
   }

   public final void setWriteTime(@Nullable Long writeTime) {
      this.writeTime = writeTime;
   }

   // 524287 is 0x7FFFF, the low nineteen bits, one per parameter. Every field therefore takes its
   // mask default: userId 0, shortId -1, facebookLogin and googleLogin -1, status 0, and so on.
   // The placeholder arguments passed here are ignored.
   public UserEntity() {
      this(0L, 0L, (Integer)null, (Integer)null, 0, 0, 0, (String)null, (String)null, (String)null, (Integer)null, (String)null, (String)null, (Integer)null, (String)null, (Integer)null, (String)null, (Long)null, (Integer)null, 524287, (DefaultConstructorMarker)null);
   }

   // Every field whose bit is set in mask is taken from userEntity instead of the argument.
   public static UserEntity copy$default(UserEntity userEntity, long userId, long shortId, Integer stuClass, Integer stuBoard, int gender, int grade, int role, String avatar, String phone, String language, Integer loginType, String nickName, String extraInfo, Integer facebookLogin, String facebookNickName, Integer googleLogin, String email, Long writeTime, Integer status, int mask, Object marker) {
      // Example: mask 0x7FEFF sets every bit except 0x100. The result keeps every field of
      // userEntity except phone, which comes from the phone argument. marker is not read, and copy
      // builds a new instance, leaving userEntity unchanged.
      return userEntity.copy((mask & 1) != 0 ? userEntity.userId : userId, (mask & 2) != 0 ? userEntity.shortId : shortId, (mask & 4) != 0 ? userEntity.stuClass : stuClass,
            (mask & 8) != 0 ? userEntity.stuBoard : stuBoard, (mask & 0x10) != 0 ? userEntity.gender : gender, (mask & 0x20) != 0 ? userEntity.grade : grade,
            (mask & 0x40) != 0 ? userEntity.role : role, (mask & 0x80) != 0 ? userEntity.avatar : avatar, (mask & 0x100) != 0 ? userEntity.phone : phone,
            (mask & 0x200) != 0 ? userEntity.language : language, (mask & 0x400) != 0 ? userEntity.loginType : loginType, (mask & 0x800) != 0 ? userEntity.nickName : nickName,
            (mask & 0x1000) != 0 ? userEntity.extraInfo : extraInfo, (mask & 0x2000) != 0 ? userEntity.facebookLogin : facebookLogin, (mask & 0x4000) != 0 ? userEntity.facebookNickName : facebookNickName,
            (mask & 0x8000) != 0 ? userEntity.googleLogin : googleLogin, (mask & 0x10000) != 0 ? userEntity.email : email,
            (mask & 0x20000) != 0 ? userEntity.writeTime : writeTime, (mask & 0x40000) != 0 ? userEntity.status : status);
   }

   @NotNull
   public final UserEntity copy(long userId, long shortId, @Nullable Integer stuClass, @Nullable Integer stuBoard, int gender, int grade, int role, @Nullable String avatar, @Nullable String phone, @Nullable String language, @Nullable Integer loginType, @Nullable String nickName, @Nullable String extraInfo, @Nullable Integer facebookLogin, @Nullable String facebookNickName, @Nullable Integer googleLogin, @Nullable String email, @Nullable Long writeTime, @Nullable Integer status) {
      // Always returns a new instance. Boxed and String values are shared by reference, not
      // deep-copied; Integer, Long and String are immutable, so the copy cannot alter them.
      return new UserEntity(userId, shortId, stuClass, stuBoard, gender, grade, role, avatar, phone, language, loginType, nickName, extraInfo, facebookLogin, facebookNickName, googleLogin, email, writeTime, status);
   }

   public boolean equals(@Nullable Object other) {
      // The same reference short-circuits to true. Any non-UserEntity, null included, yields false
      // because instanceof fails on null.
      if (this != other) {
         if (other instanceof UserEntity) {
            UserEntity entity = (UserEntity)other;
            // Intrinsics.areEqual gives null-safe equality for boxed and String fields, so two
            // nulls count as equal; primitives compare with !=. One differing field, status
            // included, makes the result false.
            if (this.userId != entity.userId || this.shortId != entity.shortId || !Intrinsics.areEqual(this.stuClass, entity.stuClass) || !Intrinsics.areEqual(this.stuBoard, entity.stuBoard) || this.gender != entity.gender || this.grade != entity.grade || this.role != entity.role || !Intrinsics.areEqual(this.avatar, entity.avatar) || !Intrinsics.areEqual(this.phone, entity.phone) || !Intrinsics.areEqual(this.language, entity.language) || !Intrinsics.areEqual(this.loginType, entity.loginType) || !Intrinsics.areEqual(this.nickName, entity.nickName) || !Intrinsics.areEqual(this.extraInfo, entity.extraInfo) || !Intrinsics.areEqual(this.facebookLogin, entity.facebookLogin) || !Intrinsics.areEqual(this.facebookNickName, entity.facebookNickName) || !Intrinsics.areEqual(this.googleLogin, entity.googleLogin) || !Intrinsics.areEqual(this.email, entity.email) || !Intrinsics.areEqual(this.writeTime, entity.writeTime) || !Intrinsics.areEqual(this.status, entity.status)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   public int hashCode() {
      // Starts at 0 so a null status contributes 0, like the null branches of every other nullable
      // field.
      int statusHash = 0;
      // Standard 31-multiplier hash in field order. Long.hashCode XORs the high and low 32 bits,
      // so the defaults userId 0 and shortId -1 both hash to 0, giving (0 * 31 + 0) * 31 = 0.
      int hash = (Long.hashCode(this.userId) * 31 + Long.hashCode(this.shortId)) * 31;
      Integer stuField = this.stuClass;
      int stuClassHash;
      if (stuField != null) {
         stuClassHash = stuField.hashCode();
      } else {
         stuClassHash = 0;
      }

      // prefix carries the running hash through stuClass, so hash can be reused below.
      int prefix = (hash + stuClassHash) * 31;
      stuField = this.stuBoard;
      int stuBoardHash;
      if (stuField != null) {
         stuBoardHash = stuField.hashCode();
      } else {
         stuBoardHash = 0;
      }

      // hash now holds gender's hash; the earlier running value lives on in prefix.
      hash = Integer.hashCode(this.gender);
      int gradeHash = Integer.hashCode(this.grade);
      int roleHash = Integer.hashCode(this.role);
      String stringField = this.avatar;
      int avatarHash;
      if (stringField != null) {
         avatarHash = stringField.hashCode();
      } else {
         avatarHash = 0;
      }

      stringField = this.phone;
      int phoneHash;
      if (stringField != null) {
         phoneHash = stringField.hashCode();
      } else {
         phoneHash = 0;
      }

      stringField = this.language;
      int languageHash;
      if (stringField != null) {
         languageHash = stringField.hashCode();
      } else {
         languageHash = 0;
      }

      Integer intField = this.loginType;
      int loginTypeHash;
      if (intField != null) {
         loginTypeHash = intField.hashCode();
      } else {
         loginTypeHash = 0;
      }

      stringField = this.nickName;
      int nickNameHash;
      if (stringField != null) {
         nickNameHash = stringField.hashCode();
      } else {
         nickNameHash = 0;
      }

      stringField = this.extraInfo;
      int extraInfoHash;
      if (stringField != null) {
         extraInfoHash = stringField.hashCode();
      } else {
         extraInfoHash = 0;
      }

      intField = this.facebookLogin;
      int facebookLoginHash;
      if (intField != null) {
         facebookLoginHash = intField.hashCode();
      } else {
         facebookLoginHash = 0;
      }

      stringField = this.facebookNickName;
      int facebookNickNameHash;
      if (stringField != null) {
         facebookNickNameHash = stringField.hashCode();
      } else {
         facebookNickNameHash = 0;
      }

      intField = this.googleLogin;
      int googleLoginHash;
      if (intField != null) {
         googleLoginHash = intField.hashCode();
      } else {
         googleLoginHash = 0;
      }

      stringField = this.email;
      int emailHash;
      if (stringField != null) {
         emailHash = stringField.hashCode();
      } else {
         emailHash = 0;
      }

      Long writeTimeField = this.writeTime;
      int writeTimeHash;
      if (writeTimeField != null) {
         writeTimeHash = writeTimeField.hashCode();
      } else {
         writeTimeHash = 0;
      }

      Integer statusField = this.status;
      if (statusField != null) {
         statusHash = statusField.hashCode();
      }

      // Folds the remaining parts in field order, multiplying by 31 at each step, and int overflow
      // wraps silently. Null fields add 0, consistent with equals treating two nulls as equal.
      return (((((((((((((((prefix + stuBoardHash) * 31 + hash) * 31 + gradeHash) * 31 + roleHash) * 31 + avatarHash) * 31 + phoneHash) * 31 + languageHash) * 31 + loginTypeHash) * 31 + nickNameHash) * 31 + extraInfoHash) * 31 + facebookLoginHash) * 31 + facebookNickNameHash) * 31 + googleLoginHash) * 31 + emailHash) * 31 + writeTimeHash) * 31 + statusHash;
   }

   @NotNull
   public String toString() {
      // Prints every field, including the ignored status; grade appears under the label stuGrade.
      return "UserEntity(userId=" + this.userId + ", shortId=" + this.shortId + ", stuClass=" + this.stuClass + ", stuBoard=" + this.stuBoard + ", gender=" + this.gender + ", stuGrade=" + this.grade + ", role=" + this.role + ", avatar=" + this.avatar + ", phone=" + this.phone + ", language=" + this.language + ", loginType=" + this.loginType + ", nickName=" + this.nickName + ", extraInfo=" + this.extraInfo + ", facebookLogin=" + this.facebookLogin + ", facebookNickName=" + this.facebookNickName + ", googleLogin=" + this.googleLogin + ", email=" + this.email + ", writeTime=" + this.writeTime + ", status=" + this.status + ")";
   }
}
