/*
 * Parcelable carrier for one image search response and its context: the source mode, the search
 * id, the cropped query image path and the first page's image URL. The first page's items are
 * split lazily into displayable and non-displayable lists on the first call to either getter, and
 * both lists are cached together. That cache is not parceled and is not cleared when
 * imageSearchResult is reassigned, so an unparceled copy rebuilds it from its own result.
 */
package com.cyrerio.photosearchbiz.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.search.mode.SearchMode
import app.search.mode.SearchModeParser
import com.welsato.bde.search.sdk.i.proto.`Pb_SEARCH_SDK$ImageSearchItemV2` as ImageSearchItemV2
import com.welsato.bde.search.sdk.i.proto.`Pb_SEARCH_SDK$ImageSearchPage` as ImageSearchPage
import com.welsato.bde.search.sdk.i.proto.`Pb_SEARCH_SDK$ImageSearchResult` as ImageSearchResult

@Keep
class ImageSearchResultExtra() : Parcelable {

    var fromSource: SearchMode = SearchMode.ITEM_SEARCH
    var searchId: Long = 0
    var questionImgPath: String = ""
    var imgUrl: String = ""
    var imageSearchResult: ImageSearchResult = ImageSearchResult()

    /**
     * Null means not yet computed. updateItemList sets this together with the disable list.
     */
    private var displayEnableSearchItemList: List<ImageSearchItemV2>? = null

    private var displayDisableSearchItemList: List<ImageSearchItemV2>? = null

    /**
     * Only page 0 is read. For example, items [A display=true, B false, C true] give enable [A, C]
     * and disable [B]. No pages or no items give two empty, non-null lists, so later getter calls
     * do not recompute.
     */
    private fun updateItemList() {
        val enableItems = mutableListOf<ImageSearchItemV2>()
        val disableItems = mutableListOf<ImageSearchItemV2>()

        imageSearchResult.pages.getOrNull(0)?.itemV2S?.forEach {
            if (it.display) {
                enableItems.add(it)
            } else {
                disableItems.add(it)
            }
        }
        displayEnableSearchItemList = enableItems
        displayDisableSearchItemList = disableItems
    }

    fun getDisplayEnableItems(): List<ImageSearchItemV2> {
        if (displayEnableSearchItemList == null) {
            updateItemList()
        }
        // This is non-null here because updateItemList assigns both lists on every call.
        return displayEnableSearchItemList!!
    }

    fun getDisplayDisableItems(): List<ImageSearchItemV2> {
        if (displayDisableSearchItemList == null) {
            updateItemList()
        }
        return displayDisableSearchItemList!!
    }

    /**
     * Fields are read in the exact order writeToParcel writes them, so any change must be mirrored
     * there. A null string becomes "", and the cast throws if the serialized value is not an
     * ImageSearchResult.
     */
    constructor(parcel: Parcel) : this() {
        fromSource = SearchModeParser.fromValue(parcel.readInt())
        searchId = parcel.readLong()
        questionImgPath = parcel.readString() ?: ""
        imgUrl = parcel.readString() ?: ""
        val imageSearchResult = parcel.readSerializable()
        this.imageSearchResult = imageSearchResult as ImageSearchResult
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stores the mode's numeric value, which SearchModeParser.fromValue turns back into a
        // SearchMode on read.
        parcel.writeInt(fromSource.value)
        parcel.writeLong(searchId)
        parcel.writeString(questionImgPath)
        parcel.writeString(imgUrl)
        parcel.writeSerializable(imageSearchResult)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that Kotlin emits the static CREATOR field that Android
     * looks up when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<ImageSearchResultExtra> {
        override fun createFromParcel(parcel: Parcel): ImageSearchResultExtra {
            return ImageSearchResultExtra(parcel)
        }

        override fun newArray(size: Int): Array<ImageSearchResultExtra?> {
            return arrayOfNulls(size)
        }

        /**
         * searchId is copied from the result, and imgUrl falls back to "" when the result has no
         * pages. The display lists are left uncomputed until first read.
         */
        fun create(
            fromSource: SearchMode,
            cropSavePath: String,
            result: ImageSearchResult
        ): ImageSearchResultExtra {
            val imageSearchResultExtra = ImageSearchResultExtra()
            imageSearchResultExtra.fromSource = fromSource
            imageSearchResultExtra.questionImgPath = cropSavePath

            if (result.pages.size == 0)
                imageSearchResultExtra.imgUrl = ""
            else
                imageSearchResultExtra.imgUrl = result.pages.getOrNull(0)?.image ?: ""

            imageSearchResultExtra.imageSearchResult = result
            imageSearchResultExtra.searchId = result.searchId
            return imageSearchResultExtra
        }
    }
}
