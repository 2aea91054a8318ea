/*
 * Holds the settings that PermissionActivity reads, passed as a Parcelable intent extra.
 * writeToParcel and createFromParcel must keep the same field order. The onGranted and onDenied
 * lambdas are never written, so a config rebuilt from a parcel has both set to null. Setting
 * dialogLayoutId or negativeId to -1 turns off the custom dialog in the activity.
 */
package com.welsato.parent.module.permission

import android.os.Parcel
import android.os.Parcelable
import com.belnodex.edu.ei.R
import app.dialog4.PermissionResult

data class PermissionConfig(
        var permissions: ArrayList<String> = arrayListOf(),//权限列表
        var showRationaleDialog: Boolean = true,
        var deniedMessage: String = "授权失败",
        var dialogLayoutId: Int = R.layout.permission_dialog_setting,//个性化dialog布局。-1时代表不需要提示框
        var positiveId: Int = R.id.fbSetting,//dialog中确定按钮id
        var negativeId: Int = R.id.fbCancel, //dialog中取消按钮id,必须有，否则弹框消失不了
        var cancelId: Int = R.id.fl_cancel, //dialog另一个可取消的id，可空。如右上角的x
        var dialogContentId: Int = R.id.tvContent,////dialog中提示文字id
        var isCallOnStart:Boolean = false,
        var onGranted: (() -> Unit)? = null,
        var onDenied: ((PermissionResult) -> Unit)? = null) : Parcelable {

    /**
     * The field order must match createFromParcel exactly; each boolean is written as the byte 1
     * or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(permissions)
        parcel.writeByte(if (showRationaleDialog) 1 else 0)
        parcel.writeString(deniedMessage)
        parcel.writeInt(dialogLayoutId)
        parcel.writeInt(positiveId)
        parcel.writeInt(negativeId)
        parcel.writeInt(cancelId)
        parcel.writeInt(dialogContentId)
        parcel.writeByte(if (isCallOnStart) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class PermissionConfigCreator : Parcelable.Creator<PermissionConfig> {
        override fun newArray(size: Int): Array<PermissionConfig?> {
            return arrayOfNulls(size)
        }

        /**
         * Reads fields in write order. deniedMessage is always written from a non-null String, so
         * the assertion holds for parcels this class wrote.
         */
        override fun createFromParcel(parcel: Parcel): PermissionConfig {
            val permissions: ArrayList<String> = parcel.createStringArrayList()!!
            val showRationaleDialog: Boolean = parcel.readByte() != 0.toByte()
            val deniedMessage: String? = parcel.readString()
            val dialogLayoutId: Int = parcel.readInt()
            val positiveId: Int = parcel.readInt()
            val negativeId: Int = parcel.readInt()
            val cancelId: Int = parcel.readInt()
            val dialogContentId: Int = parcel.readInt()
            val isCallOnStart: Boolean = parcel.readByte() != 0.toByte()
            return PermissionConfig(permissions, showRationaleDialog, deniedMessage!!, dialogLayoutId, positiveId, negativeId, cancelId, dialogContentId, isCallOnStart)
        }

    }

    companion object {
        @JvmField
        val CREATOR = PermissionConfigCreator()
    }
}
