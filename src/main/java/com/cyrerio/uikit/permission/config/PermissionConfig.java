/*
 * Holds the settings for a runtime permission request: the permission names, whether a rationale
 * dialog is shown, the denial message, the layout and view ids of the settings dialog, a
 * call-on-start flag, and callbacks for granted, denied and dialog setup. It is Parcelable, but
 * only the nine plain fields are written and read, in one fixed order. The three callbacks are not
 * parcelled and come back null after unparcelling. equals, hashCode and toString cover all twelve
 * fields. The no-argument constructor goes through the mask constructor with every bit set to get
 * every default.
 */
package com.cyrerio.uikit.permission.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.belnodex.edu.ei.R;

import java.util.ArrayList;

import app.dialog4.PermissionResult;
import app.permission.config.PermissionDialogConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionConfig implements Parcelable {
    @NotNull
    public ArrayList<String> permissions;
    public boolean showRationaleDialog;
    @NotNull
    public String deniedMessage;
    /**
     * These five ids belong to the dialog layout. By default they point at
     * R.layout.permission_dialog_setting and its fbSetting, fbCancel, fl_cancel and tvContent
     * views.
     */
    public int dialogLayoutId;
    public int positiveId;
    public int negativeId;
    public int cancelId;
    public int dialogContentId;
    public boolean isCallOnStart;
    /**
     * None of the three callbacks survives parcelling, because writeToParcel skips them.
     */
    @Nullable
    public Function0<Unit> onGranted;
    @Nullable
    public Function1<? super PermissionResult, Unit> onDenied;
    @Nullable
    public Function1<? super PermissionDialogConfig, Unit> dialogConfig;
    /**
     * Parcelable requires a static CREATOR. It rebuilds instances through the Parcel constructor.
     */
    public static final PermissionConfigCreator CREATOR = new PermissionConfigCreator((DefaultConstructorMarker)null);

    @NotNull
    public final ArrayList<String> getPermissions() {
        return this.permissions;
    }

    public final void setPermissions(@NotNull ArrayList<String> permissions) {
        this.permissions = permissions;
    }

    public final boolean getShowRationaleDialog() {
        return this.showRationaleDialog;
    }

    @NotNull
    public final String getDeniedMessage() {
        return this.deniedMessage;
    }

    public final int getDialogLayoutId() {
        return this.dialogLayoutId;
    }

    public final int getPositiveId() {
        return this.positiveId;
    }

    public final int getNegativeId() {
        return this.negativeId;
    }

    public final int getCancelId() {
        return this.cancelId;
    }

    public final int getDialogContentId() {
        return this.dialogContentId;
    }

    public final boolean isCallOnStart() {
        return this.isCallOnStart;
    }

    public final void setCallOnStart(boolean isCallOnStart) {
        this.isCallOnStart = isCallOnStart;
    }

    @Nullable
    public final Function0<Unit> getOnGranted() {
        return this.onGranted;
    }

    public final void setOnGranted(@Nullable Function0<Unit> onGranted) {
        this.onGranted = onGranted;
    }

    @Nullable
    public final Function1<PermissionResult, Unit> getOnDenied() {
        // The cast from the wildcard type is unchecked and has no runtime effect, since generics
        // are erased.
        return (Function1<PermissionResult, Unit>) this.onDenied;
    }

    public final void setOnDenied(@Nullable Function1<? super PermissionResult, Unit> onDenied) {
        this.onDenied = onDenied;
    }

    @Nullable
    public final Function1<PermissionDialogConfig, Unit> getDialogConfig() {
        return (Function1<PermissionDialogConfig, Unit>) this.dialogConfig;
    }

    public final void setDialogConfig(@Nullable Function1<? super PermissionDialogConfig, Unit> dialogConfig) {
        this.dialogConfig = dialogConfig;
    }

    // each set bit in mask replaces the matching argument with its default value
    public PermissionConfig(ArrayList permissions, boolean showRationaleDialog, String deniedMessage, int dialogLayoutId, int positiveId, int negativeId, int cancelId, int dialogContentId, boolean isCallOnStart, Function0 onGranted, Function1 onDenied, Function1 dialogConfig, int mask, DefaultConstructorMarker marker) {
        // Worked example: mask 6 is 2 plus 4, so only showRationaleDialog becomes true and
        // deniedMessage becomes the default. Every other argument is used as passed.
        this((mask & 1) != 0 ? new ArrayList() : permissions,
                (mask & 2) != 0 ? true : showRationaleDialog,
                (mask & 4) != 0 ? "授权失败" : deniedMessage,
                (mask & 8) != 0 ? R.layout.permission_dialog_setting : dialogLayoutId,
                (mask & 16) != 0 ? R.id.fbSetting : positiveId,
                (mask & 32) != 0 ? R.id.fbCancel : negativeId,
                (mask & 64) != 0 ? R.id.fl_cancel : cancelId,
                (mask & 128) != 0 ? R.id.tvContent : dialogContentId,
                (mask & 256) != 0 ? false : isCallOnStart,
                (mask & 512) != 0 ? null : onGranted,
                (mask & 1024) != 0 ? null : onDenied,
                (mask & 2048) != 0 ? null : dialogConfig);
    }

    public PermissionConfig(@NotNull ArrayList<String> permissions, boolean showRationaleDialog, @NotNull String deniedMessage, int dialogLayoutId, int positiveId, int negativeId, int cancelId, int dialogContentId, boolean isCallOnStart, @Nullable Function0<Unit> onGranted, @Nullable Function1<? super PermissionResult, Unit> onDenied, @Nullable Function1<? super PermissionDialogConfig, Unit> dialogConfig) {
        super();
        // The caller's list object is kept, not copied, so later changes the caller makes to it
        // show through this config.
        this.permissions = permissions;
        this.showRationaleDialog = showRationaleDialog;
        this.deniedMessage = deniedMessage;
        this.dialogLayoutId = dialogLayoutId;
        this.positiveId = positiveId;
        this.negativeId = negativeId;
        this.cancelId = cancelId;
        this.dialogContentId = dialogContentId;
        this.isCallOnStart = isCallOnStart;
        this.onGranted = onGranted;
        this.onDenied = onDenied;
        this.dialogConfig = dialogConfig;
    }

    public PermissionConfig() {
        // 4095 is 2^12 minus 1, so all twelve bits are set and every null, zero or false passed
        // here is replaced. The result has an empty list, rationale true, the default message and
        // ids, call-on-start false and no callbacks.
        this((ArrayList)null, false, (String)null, 0, 0, 0, 0, 0, false, (Function0)null, (Function1)null, (Function1)null, 4095, (DefaultConstructorMarker)null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        // The write order (list, byte, string, five ints, byte) must match the reads in the Parcel
        // constructor exactly. Reordering either side shifts every later field.
        parcel.writeStringList(this.permissions);
        // Booleans travel as a byte, 1 or 0.
        parcel.writeByte((byte)(this.showRationaleDialog ? 1 : 0));
        parcel.writeString(this.deniedMessage);
        parcel.writeInt(this.dialogLayoutId);
        parcel.writeInt(this.positiveId);
        parcel.writeInt(this.negativeId);
        parcel.writeInt(this.cancelId);
        parcel.writeInt(this.dialogContentId);
        parcel.writeByte((byte)(this.isCallOnStart ? 1 : 0));
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // The same reference is equal at once, without any field comparison.
        if (this != other) {
            if (other instanceof PermissionConfig) {
                PermissionConfig config = (PermissionConfig) other;

                // Callbacks are compared with their own equals, so two configs can differ only in
                // their callbacks.
                if (Intrinsics.areEqual(this.permissions, config.permissions) && this.showRationaleDialog == config.showRationaleDialog && Intrinsics.areEqual(this.deniedMessage, config.deniedMessage) && this.dialogLayoutId == config.dialogLayoutId && this.positiveId == config.positiveId && this.negativeId == config.negativeId && this.cancelId == config.cancelId && this.dialogContentId == config.dialogContentId && this.isCallOnStart == config.isCallOnStart && Intrinsics.areEqual(this.onGranted, config.onGranted) && Intrinsics.areEqual(this.onDenied, config.onDenied) && Intrinsics.areEqual(this.dialogConfig, config.dialogConfig)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Each field is folded in with multiplier 31. Booleans count as 1 or 0, and nulls count as
        // 0.
        int result = this.permissions != null ? this.permissions.hashCode() : 0;
        // Worked example: an empty permissions list hashes to 1, so with showRationaleDialog true
        // the result here is (1*31+1)*31 = 992. The trailing *31 readies the next addition.
        result = (result * 31 + (this.showRationaleDialog ? 1 : 0)) * 31;
        String deniedMessage = this.deniedMessage;
        result = (result + (deniedMessage != null ? deniedMessage.hashCode() : 0)) * 31 + Integer.hashCode(this.dialogLayoutId);
        result = (result * 31 + Integer.hashCode(this.positiveId)) * 31 + Integer.hashCode(this.negativeId);
        result = (result * 31 + Integer.hashCode(this.cancelId)) * 31 + Integer.hashCode(this.dialogContentId);
        result = (result * 31 + (this.isCallOnStart ? 1 : 0)) * 31;
        Function0<Unit> onGranted = this.onGranted;
        result = (result + (onGranted != null ? onGranted.hashCode() : 0)) * 31;
        Function1<? super PermissionResult, Unit> onDenied = this.onDenied;
        result = (result + (onDenied != null ? onDenied.hashCode() : 0)) * 31;
        Function1<? super PermissionDialogConfig, Unit> dialogConfig = this.dialogConfig;
        return result + (dialogConfig != null ? dialogConfig.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "PermissionConfig(permissions=" + this.permissions + ", showRationaleDialog=" + this.showRationaleDialog + ", deniedMessage=" + this.deniedMessage + ", dialogLayoutId=" + this.dialogLayoutId + ", positiveId=" + this.positiveId + ", negativeId=" + this.negativeId + ", cancelId=" + this.cancelId + ", dialogContentId=" + this.dialogContentId + ", isCallOnStart=" + this.isCallOnStart + ", onGranted=" + this.onGranted + ", onDenied=" + this.onDenied + ", dialogConfig=" + this.dialogConfig + ")";
    }

    /**
     * The three callbacks are not read here and stay null.
     */
    public PermissionConfig(@NotNull Parcel parcel) {
        ArrayList<String> list = parcel.createStringArrayList();
        // A null list in the parcel becomes an empty list, so permissions is never null after
        // unparcelling.
        ArrayList<String> permissions = list != null ? list : new ArrayList<String>();
        // Any nonzero byte reads as true, matching the 1 or 0 that writeToParcel writes.
        boolean showRationaleDialog = parcel.readByte() != (byte)0;
        String deniedMessage = parcel.readString();
        this.permissions = permissions;
        this.showRationaleDialog = showRationaleDialog;
        // A null message becomes the empty string rather than the default message.
        this.deniedMessage = deniedMessage != null ? deniedMessage : "";
        this.dialogLayoutId = parcel.readInt();
        this.positiveId = parcel.readInt();
        this.negativeId = parcel.readInt();
        this.cancelId = parcel.readInt();
        this.dialogContentId = parcel.readInt();
        this.isCallOnStart = parcel.readByte() != (byte)0;
    }

    public static final class PermissionConfigCreator implements Parcelable.Creator<PermissionConfig> {
        @Override
        @NotNull
        public PermissionConfig createFromParcel(@NotNull Parcel parcel) {
            return new PermissionConfig(parcel);
        }

        @Override
        @NotNull
        public PermissionConfig[] newArray(int size) {
            // Only allocates the array. Its slots start null.
            return new PermissionConfig[size];
        }

        public PermissionConfigCreator() {
        }

        /**
         * Used by the static CREATOR initialiser. It ignores the marker and delegates to the
         * no-argument constructor.
         */
        public PermissionConfigCreator(DefaultConstructorMarker marker) {
            this();
        }
    }
}
