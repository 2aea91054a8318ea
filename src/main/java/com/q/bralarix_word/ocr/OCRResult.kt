/*
 * Holds the outcome of a word OCR lookup, built from a BralaRixWordInfoResp, from a Parcel, or as
 * a bare error result. The response constructor validates the base response, then copies the text
 * type, item texts, boxes converted to Box and the dictionary result map. The derived properties
 * words and wordsText choose between item texts and dictionary words by text type, and they yield
 * empty text when the result is invalid. writeToParcel and the private Parcel constructor must
 * keep the same field order.
 */
package com.q.bralarix_word.ocr

import android.os.Parcel
import android.os.Parcelable
import app.bralarix.BralaRixLog
import com.dalrivo.q.speechsdk.query_sdk.proto.`PB_QuerySdk$OcrDictItemResult` as OcrDictItemResult
import com.dalrivo.q.speechsdk.query_sdk.proto.`PB_QuerySdk$BralaRixWordInfoResp` as BralaRixWordInfoResp
import geometry.Box
import geometry.BoxConverter
import geometry.StringUtils
import java.io.Serializable

open class OCRResult : Parcelable {
    /**
     * Defaults to 1, the same default as createUnknownError, so an object made with the
     * no-argument constructor reads as an error until a response sets it.
     */
    var errorCode = 1
    var textType = 0
    var resultValid = false
    var boxes: List<Box>? = null
    @JvmField
    var timestamp: Long = 0
    var itemTexts: Array<String>? = null
    var ocrResult: Map<Long, OcrDictItemResult>? = null
    val isResultValid: Boolean get() = resultValid
    val isWordType: Boolean get() = textType == 3
    val isLineType: Boolean get() = textType == 4
    val hasTextLayout: Boolean get() = textType == 2 || textType == 3
    /** The lookup's dictionary type is its text type: 1 English, 2 and 3 Chinese (the text-layout types). */
    val dictType: Int get() = textType
    val isChinese: Boolean get() = hasTextLayout
    /** The recognised text the lookup reports as its slot word. */
    val slotWord: String get() = wordsText
    fun hasSlotWord(): Boolean = slotWord.isNotEmpty()

    // Prefers the dictionary results stored under key 4, otherwise uses those under key 3
    val chineseWords: Array<String>? get() {
        val list = mutableListOf<String>()
        val ocrResult: Map<Long, OcrDictItemResult>? = ocrResult
        if (ocrResult != null && ocrResult.containsKey(4L)) {
            ocrResult[4L]?.items?.forEach { dictItem ->
                dictItem.chinese.forEach { detail ->
                    list.add(detail.word)
                }
            }
        } else {
            ocrResult?.get(3L)?.items?.forEach { dictItem ->
                dictItem.chinese.forEach { detail ->
                    list.add(detail.word)
                }
            }
        }
        // Callers get null rather than an empty array when neither key yields any words.
        return if (list.isEmpty()) null else list.toTypedArray()
    }

    val words: Array<String>? get() {
        // Text type 3 uses the dictionary words, and every other type uses the raw item texts.
        return if (isWordType) {
            chineseWords
        } else {
            itemTexts
        }
    }

    val wordsText: String get() {
        // An invalid result reads as empty text, which makes hasSlotWord false whatever words are
        // stored.
        if (!resultValid) return ""
        return StringUtils.join("\t", words)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The field order here must match the private Parcel constructor exactly.
        dest.writeByte((if (resultValid) 1 else 0).toByte())
        dest.writeInt(errorCode)
        dest.writeInt(textType)
        dest.writeSerializable(boxes as Serializable?)
        dest.writeLong(timestamp)
        dest.writeStringArray(itemTexts)
        // The as? cast writes null when the map is not Serializable.
        dest.writeSerializable(ocrResult as? Serializable)
    }

    constructor()

    private constructor(parcel: Parcel) {
        resultValid = parcel.readByte().toInt() != 0
        errorCode = parcel.readInt()
        textType = parcel.readInt()
        boxes = parcel.readSerializable() as List<Box>?
        timestamp = parcel.readLong()
        itemTexts = parcel.createStringArray()
        ocrResult = parcel.readSerializable() as Map<Long, OcrDictItemResult>?
    }

    constructor(resp: BralaRixWordInfoResp) {
        resultValid = checkBaseInfoValid(resp)
        BralaRixLog.info(TAG, "checkBaseInfoValid isResultValid:$resultValid")
        // Falls back to 0 when the error is missing, but resultValid is already false in that
        // case.
        errorCode = resp.baseResp?.error?.code ?: 0
        textType = resp.textType
        itemTexts = resp.itemTexts.toTypedArray()
        boxes = resp.itemBoxes.map {
            BoxConverter.toBox(it)
        }
        ocrResult = resp.ocrResult
    }

    fun checkBaseInfoValid(resp: BralaRixWordInfoResp?): Boolean {
        val baseResp = resp?.baseResp
        // Valid only with a base response, an error whose code is 0, and equal counts of boxes and
        // texts; for example, 3 boxes with 2 texts gives false.
        if (resp == null || baseResp == null || baseResp.error == null) return false
        BralaRixLog.info(TAG, "checkBaseInfoValid code:${baseResp.error?.code} logId:${baseResp.logId}")
        if (baseResp.error?.code != 0) return false
        if (resp.itemBoxes == null || resp.itemTexts == null || resp.itemBoxes.size != resp.itemTexts.size) return false
        return true
    }

    companion object {
        private const val TAG = "BralaRixSDK.OCRResult"
        @JvmField val CREATOR = object : Parcelable.Creator<OCRResult> {
            override fun createFromParcel(parcel: Parcel): OCRResult {
                return OCRResult(parcel)
            }

            override fun newArray(size: Int): Array<OCRResult?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * The result has resultValid false and text type 0, and carries only the given code.
         */
        fun createUnknownError(errorCode: Int = 1): OCRResult {
            BralaRixLog.info(TAG, "create unknownError")
            val result = OCRResult()
            result.errorCode = errorCode
            return result
        }
    }
}
