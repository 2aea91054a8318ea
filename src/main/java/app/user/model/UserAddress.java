package app.user.model;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * The avatar of UserInfo2 in its three sizes (UserInfoMapper.toUserIcon fills it from the user
 * icon's big, middle and small urls). A value: equal when all three urls are equal, as UserInfo2's
 * equals expects.
 */
public final class UserAddress {
    @Nullable
    public final String bigIconUrl;
    @Nullable
    public final String middleIconUrl;
    @Nullable
    public final String smallIconUrl;

    public UserAddress(@Nullable String bigIconUrl, @Nullable String middleIconUrl, @Nullable String smallIconUrl) {
        this.bigIconUrl = bigIconUrl;
        this.middleIconUrl = middleIconUrl;
        this.smallIconUrl = smallIconUrl;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserAddress)) {
            return false;
        }
        UserAddress that = (UserAddress) other;
        return Intrinsics.areEqual(this.bigIconUrl, that.bigIconUrl) && Intrinsics.areEqual(this.middleIconUrl, that.middleIconUrl) && Intrinsics.areEqual(this.smallIconUrl, that.smallIconUrl);
    }

    @Override
    public int hashCode() {
        int result = this.bigIconUrl != null ? this.bigIconUrl.hashCode() : 0;
        result = result * 31 + (this.middleIconUrl != null ? this.middleIconUrl.hashCode() : 0);
        return result * 31 + (this.smallIconUrl != null ? this.smallIconUrl.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "UserAddress(bigIconUrl=" + this.bigIconUrl + ", middleIconUrl=" + this.middleIconUrl + ", smallIconUrl=" + this.smallIconUrl + ")";
    }
}
