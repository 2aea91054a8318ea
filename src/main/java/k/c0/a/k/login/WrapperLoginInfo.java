/*
 * Result of a login attempt. It holds a status, the LoginInfo when one is present, a list of
 * ChildInfo, an SMS code key and an error message, with value equality over all five. errorMessage
 * has a setter, and childInfoList and smsCodeKey are public non-final fields. Any of these three
 * can therefore change after construction, which also changes equals and hashCode.
 */
package k.c0.a.k.login;

import k.c0.c.m.login.LoginInfo;

import com.fenrozo.business.login.model.ChildInfo;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 登入结果封装类
 */
public final class WrapperLoginInfo {

    @NotNull
    public final LoginStatus loginStatus;
    /**
     * This is the only field declared nullable, and the default-argument constructor sets it to
     * null.
     */
    @Nullable
    public final LoginInfo sdkLoginInfo;
    /**
     * The getter returns this same list object, so changes made through it show up here. The field
     * itself can also be reassigned directly.
     */
    @NotNull
    public ArrayList<ChildInfo> childInfoList;
    @NotNull
    public String smsCodeKey;
    @NotNull
    public String errorMessage;

    public WrapperLoginInfo(@NotNull LoginStatus loginStatus, @Nullable LoginInfo sdkLoginInfo, @NotNull ArrayList<ChildInfo> childInfoList, @NotNull String smsCodeKey, @NotNull String errorMessage) {
        this.loginStatus = loginStatus;
        this.sdkLoginInfo = sdkLoginInfo;
        this.childInfoList = childInfoList;
        this.smsCodeKey = smsCodeKey;
        this.errorMessage = errorMessage;
    }

    @NotNull
    public final ArrayList<ChildInfo> getChildInfoList() {
        return this.childInfoList;
    }

    @NotNull
    public final String getErrorMessage() {
        return this.errorMessage;
    }

    @NotNull
    public final LoginStatus getLoginStatus() {
        return this.loginStatus;
    }

    @Nullable
    public final LoginInfo getSdkLoginInfo() {
        return this.sdkLoginInfo;
    }

    @NotNull
    public final String getSmsCodeKey() {
        return this.smsCodeKey;
    }

    /**
     * Replacing the message changes this object's equals and hashCode results.
     */
    public final void setErrorMessage(@NotNull String str) {
        this.errorMessage = str;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof WrapperLoginInfo) {
                WrapperLoginInfo wrapperLoginInfo = (WrapperLoginInfo) obj;
                // The list is compared by ArrayList.equals, so two results are equal when their
                // children match element by element, even if the lists are different objects.
                if (Intrinsics.areEqual(this.loginStatus, wrapperLoginInfo.loginStatus) && Intrinsics.areEqual(this.sdkLoginInfo, wrapperLoginInfo.sdkLoginInfo) && Intrinsics.areEqual(this.childInfoList, wrapperLoginInfo.childInfoList) && Intrinsics.areEqual(this.smsCodeKey, wrapperLoginInfo.smsCodeKey) && Intrinsics.areEqual(this.errorMessage, wrapperLoginInfo.errorMessage)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = 0;
        LoginStatus loginStatus2 = this.loginStatus;
        // Each field's hash is added and the running total multiplied by 31, in declaration order,
        // with errorMessage added last and left unscaled. A null sdkLoginInfo contributes 0.
        int hashCode = (loginStatus2 != null ? loginStatus2.hashCode() : 0) * 31;
        LoginInfo loginInfo = this.sdkLoginInfo;
        int hashCode2 = (hashCode + (loginInfo != null ? loginInfo.hashCode() : 0)) * 31;
        ArrayList<ChildInfo> arrayList = this.childInfoList;
        int hashCode3 = (hashCode2 + (arrayList != null ? arrayList.hashCode() : 0)) * 31;
        String str = this.smsCodeKey;
        int hashCode4 = (hashCode3 + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.errorMessage;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode4 + i;
    }

    @Override
    @NotNull
    public String toString() {
        return "WrapperLoginInfo(loginStatus=" + this.loginStatus + ", sdkLoginInfo=" + this.sdkLoginInfo + ", childInfoList=" + this.childInfoList + ", smsCodeKey=" + this.smsCodeKey + ", errorMessage=" + this.errorMessage + ")";
    }

    // Default-argument constructor: each set mask bit replaces that argument with its default.
    public WrapperLoginInfo(LoginStatus loginStatus2, LoginInfo loginInfo, ArrayList arrayList, String str, String str2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1, for loginStatus, is never checked, so the status is always taken from the
        // argument. For example, mask 28 (4+8+16) keeps the passed status and login info but uses
        // a new empty list and empty strings for both text fields, while mask 2 only sets
        // sdkLoginInfo to null.
        this(loginStatus2, (i & 2) != 0 ? null : loginInfo, (i & 4) != 0 ? new ArrayList() : arrayList, (i & 8) != 0 ? "" : str, (i & 16) != 0 ? "" : str2);
    }
}
