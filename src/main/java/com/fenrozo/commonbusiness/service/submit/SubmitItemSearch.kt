/*
 * Carries one item-search result across Android Parcels: search id and status, image location and
 * size, recognized items, recommended textbooks, OCR and authority enums, AI solution entities and
 * a string extras map. writeToParcel and CREATOR.createFromParcel mirror each other field by field
 * in one fixed order, so a field that is added, removed or reordered on one side must change the
 * same way on the other. Nullable non-string values carry a 1/0 presence int, lists add a size,
 * and enums travel as their names.
 */
package com.fenrozo.commonbusiness.service.submit

import android.os.Parcel
import android.os.Parcelable

import com.welsato.h.model_item.proto.Model_Item
import com.welsato.h.model_item_search.proto.Model_ItemSearch
import com.welsato.h.model_library.proto.Model_Library
import com.welsato.h.model_tutor.proto.Model_Tutor
import com.fenrozo.commonbusiness.database.history.AiSolutionEntity

import app.base.common.model.submit.PicFrom

/**
 * The var fields let status, image and result data change after construction; data-class equality
 * compares all fifteen properties.
 */
data class SubmitItemSearch(
  val searchId: Long?,
  var status: Model_ItemSearch.ItemSearchStatus?,
  var image: String?,
  val items: List<Model_Item.Item>?,
  val localImagePath: String?,
  val extras: MutableMap<String, String>,
  val logId: String?,
  val recommendBooks: List<Model_Library.Textbook>?,
  var ocrResult: Model_ItemSearch.OCRResult,
  var aiSolutionEntity: List<AiSolutionEntity>?,
  var picFrom: PicFrom,
  var tutorAuthorityCode: Model_Tutor.EnumAuthority,
  var imageWidth:Int,
  var imageHeight:Int,
  var imageTosKey:String?
) : Parcelable {

    /**
     * Empty instance: searchId is 0L rather than null, the lists and extras are empty, the enums
     * hold their unspecified or NULL constants, and the image size is 0 by 0.
     */
    constructor() : this(
        0L,
        Model_ItemSearch.ItemSearchStatus.UNSPECIFIED,
        null,
        mutableListOf(),
        null,
        mutableMapOf(),
        null,
        mutableListOf(),
        Model_ItemSearch.OCRResult.OCRResult_UNSPECIFIED,
        mutableListOf(),
        PicFrom.NULL,
        Model_Tutor.EnumAuthority.EnumAuthority_UNSPECIFIED,
        0,
        0,
        null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence marker: searchId 42 writes 1 and then 42L, while null writes only 0, which the
        // reader checks before it reads a long.
        searchId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: run {
            parcel.writeInt(0)
        }

        status?.let {
            parcel.writeInt(1)
            // Stored by name, so the reader's valueOf throws if that name is not a constant of the
            // status enum.
            parcel.writeString(it.name)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(image)
        // An empty list writes 1 then 0 and comes back empty, which keeps it apart from null,
        // which writes only 0; each item goes through Java serialization.
        items?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item ->
                parcel.writeSerializable(item)
            }
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(localImagePath)
        // The map is non-null, so it has no presence marker: {"k":"v"} writes 1, "k", "v".
        parcel.writeInt(extras.size)
        extras.forEach { entry ->
            parcel.writeString(entry.key)
            parcel.writeString(entry.value)
        }
        parcel.writeString(logId)
        recommendBooks?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { textBook ->
                parcel.writeSerializable(textBook)
            }
        } ?: run {
            parcel.writeInt(0)
        }
        // Non-null enums such as this one, picFrom and tutorAuthorityCode are written by name with
        // no marker.
        parcel.writeString(ocrResult.name)

        // Each entity is written as a Parcelable with the caller's flags.
        aiSolutionEntity?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { entity ->
                parcel.writeParcelable(entity, flags)
            }
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(picFrom.name)
        parcel.writeString(tutorAuthorityCode.name)
        parcel.writeInt(imageWidth)
        parcel.writeInt(imageHeight)
        parcel.writeString(imageTosKey)
    }

    /**
     * 0 reports that the written contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit a static CREATOR field, which the Android
     * framework looks up when it unparcels.
     */
    companion object CREATOR : Parcelable.Creator<SubmitItemSearch> {
        override fun createFromParcel(parcel: Parcel): SubmitItemSearch {
            // Named arguments are evaluated in source order, and that order matches the write
            // order, so each read takes exactly the value written for its field.
            return SubmitItemSearch(
                    searchId = if (parcel.readInt() != 0) parcel.readLong() else null,
                    status = if (parcel.readInt() != 0) {
                        // The !! relies on a marker of 1 always being followed by a non-null name,
                        // as writeToParcel writes it.
                        Model_ItemSearch.ItemSearchStatus.valueOf(parcel.readString()!!)
                    } else {
                        null
                    },
                    image = parcel.readString(),
                    items = if (parcel.readInt() != 0) {
                        // The size comes before the elements, and each element is cast back from
                        // its serialized form.
                        val size = parcel.readInt()
                        MutableList(size) {
                            parcel.readSerializable() as Model_Item.Item
                        }
                    } else {
                        null
                    },
                    localImagePath = parcel.readString(),
                    extras = MutableList(parcel.readInt()) {
                        // Reads the count, then that many key and value strings in write order,
                        // and turns the pairs into a mutable map.
                        parcel.readString() to parcel.readString()
                    }.toMap().toMutableMap() as MutableMap<String, String>,
                    logId = parcel.readString(),
                    recommendBooks = if (parcel.readInt() != 0) {
                        val size = parcel.readInt()
                        MutableList(size) {
                            parcel.readSerializable() as Model_Library.Textbook
                        }
                    } else {
                        null
                    },
                    ocrResult = Model_ItemSearch.OCRResult.valueOf(parcel.readString()!!),
                    aiSolutionEntity = if (parcel.readInt() != 0) {
                        val size = parcel.readInt()
                        MutableList(size) {
                            // The class loader of SubmitItemSearch is used to find the
                            // AiSolutionEntity creator.
                            parcel.readParcelable<AiSolutionEntity>(SubmitItemSearch::class.java.classLoader)
                        } as List<AiSolutionEntity>
                    } else {
                        null
                    },
                    picFrom = PicFrom.valueOf(parcel.readString()!!),
                    tutorAuthorityCode = Model_Tutor.EnumAuthority.valueOf(parcel.readString()!!),
                    imageWidth = parcel.readInt(),
                    imageHeight = parcel.readInt(),
                    imageTosKey = parcel.readString()
            )
        }

        /**
         * Returns an array of the given size with every slot null.
         */
        override fun newArray(size: Int): Array<SubmitItemSearch?> {
            return arrayOfNulls(size)
        }
    }
}
