/*
 * Holds the speech engine's settings (language, source kind, save directory, VAD stop timeout,
 * streaming flag) so they can pass through a Parcel. writeToParcel and the Parcel constructor must
 * handle the fields in the same order, and CREATOR gives the framework access to that constructor.
 */
package com.q.speech.api.engine

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CaptConfig(
    val languageType: CaptLanguageType,
    /**
     * 流媒体识别或者语音识别
     */
    val sourceType: CaptSourceType,
    /**
     * 本地的语音保存路径
     */
    val fileDir: String,
    /**
     * 设置 VAD 过程中最大判停时间,单位 ms
     */
    val timeoutMillis: Int,
    /**
     * 是否设置流式调用
     */
    val isCallbackStreaming: Boolean = false,
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. Each !! throws if a null was
     * stored.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(CaptLanguageType::class.java.classLoader)!!,
        parcel.readParcelable(CaptSourceType::class.java.classLoader)!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(languageType, flags)
        parcel.writeParcelable(sourceType, flags)
        parcel.writeString(fileDir)
        parcel.writeInt(timeoutMillis)
        // The Boolean is stored as one byte; the constructor reads any nonzero byte as true.
        parcel.writeByte(if (isCallbackStreaming) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = CaptConfigCreator()
    }

    class CaptConfigCreator : Parcelable.Creator<CaptConfig> {
        override fun createFromParcel(parcel: Parcel): CaptConfig {
            return CaptConfig(parcel)
        }

        override fun newArray(size: Int): Array<CaptConfig?> {
            return arrayOfNulls(size)
        }
    }

}
