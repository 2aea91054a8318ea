/*
 * Room row for one bookmark, keyed by item type and item id, that can also be passed between
 * Android components as a Parcelable. Only the type, id, source, scene and order are stored. The
 * solution item, AI formula and PDF are in-memory attachments that Room skips but the parcel
 * carries. writeToParcel and BookmarkItemCreator must handle the same fields in the same order,
 * with a 0/1 presence flag before each nullable attachment.
 */
package com.fenrozo.commonbusiness.database.bookmark;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.fenrozo.commonbusiness.database.document.PdfEntity;
import com.fenrozo.commonbusiness.database.entity.SolutionItemEntity;
import com.fenrozo.commonbusiness.database.history.AiSolutionEntity;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.android.parcel.Parcelize;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The pair (item_type, item_id) is the composite primary key, so the same id may be bookmarked
 * once under each type. A second insert with both values equal collides with the existing row.
 */
@Entity(primaryKeys = {"item_type","item_id"})
@Parcelize
public final class BookmarkItemEntity implements Parcelable {

	// No-arg constructor for Room; order starts at 9 rather than 0, and all three attachments
	// start null.
	public BookmarkItemEntity() {
		this.itemType = 0;
		this.itemId = 0;
		this.solutionItemEntity = null;
		this.sourceType = 0;
		this.sceneType = 0;
		this.order = 9;
		this.aiFormula = null;
		this.pdfEntity = null;
	}


	@ColumnInfo(name = "item_type")
	public int itemType;
	@ColumnInfo(name = "item_id")
	public long itemId;
	// Ignored by Room, so a row loaded from the table has this field null until the caller fills
	// it in; the same holds for aiFormula and pdfEntity.
	@Ignore
	@Nullable
	public SolutionItemEntity solutionItemEntity;
	@ColumnInfo(name = "source_type")
	public int sourceType;
	@ColumnInfo(name = "scene_type")
	public int sceneType;
	@ColumnInfo(name = "order")
	public long order;
	@Ignore
	@Nullable
	public AiSolutionEntity aiFormula;
	@Ignore
	@Nullable
	public PdfEntity pdfEntity;


	public BookmarkItemEntity(int itemType, long itemId, @Nullable SolutionItemEntity solutionItemEntity, int sourceType, int sceneType, long order, @Nullable AiSolutionEntity aiFormula, @Nullable PdfEntity pdfEntity) {
		this.itemType = itemType;
		this.itemId = itemId;
		this.solutionItemEntity = solutionItemEntity;
		this.sourceType = sourceType;
		this.sceneType = sceneType;
		this.order = order;
		this.aiFormula = aiFormula;
		this.pdfEntity = pdfEntity;
	}

	public final int getItemType() {
		return this.itemType;
	}

	public final long getItemId() {
		return this.itemId;
	}

	public final int getSceneType() {
		return this.sceneType;
	}

	public final int getSourceType() {
		return this.sourceType;
	}

	public final long getOrder() {
		return this.order;
	}

	// Each attachment is written as 1 followed by its own parcel form, or as a lone 0. For
	// example, a bookmark with only a PDF writes 0 for the solution item, 0 for the formula, then
	// 1 and the PDF's fields.
	@Override
	public void writeToParcel(@NotNull Parcel parcel, int flags) {
		parcel.writeInt(this.itemType);
		parcel.writeLong(this.itemId);
		Parcelable solutionItem = this.solutionItemEntity;
		if (solutionItem != null) {
			parcel.writeInt(1);
			solutionItem.writeToParcel(parcel, 0);
		} else {
			parcel.writeInt(0);
		}
		parcel.writeInt(this.sourceType);
		parcel.writeInt(this.sceneType);
		parcel.writeLong(this.order);
		Parcelable formula = this.aiFormula;
		if (formula != null) {
			parcel.writeInt(1);
			formula.writeToParcel(parcel, 0);
		} else {
			parcel.writeInt(0);
		}

		Parcelable pdf = this.pdfEntity;
		if (pdf != null) {
			parcel.writeInt(1);
			pdf.writeToParcel(parcel, 0);
		} else {
			parcel.writeInt(0);
		}
	}

	@Override
	public boolean equals(@Nullable Object other) {
		if (this != other) {
			if (other instanceof BookmarkItemEntity) {
				BookmarkItemEntity otherItem = (BookmarkItemEntity) other;
				// Compares every field, attachments included, so two objects for the same stored
				// row differ as soon as one of them has an attachment loaded.
				if (this.itemType == otherItem.itemType && this.itemId == otherItem.itemId && Intrinsics.areEqual(this.solutionItemEntity, otherItem.solutionItemEntity) && this.sourceType == otherItem.sourceType && this.sceneType == otherItem.sceneType && this.order == otherItem.order && Intrinsics.areEqual(this.aiFormula, otherItem.aiFormula) && Intrinsics.areEqual(pdfEntity,otherItem.pdfEntity)) {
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
		// Folds the same fields as equals, in the same order, with the multiply-by-31 scheme; null
		// attachments count as 0, so equal objects hash alike.
		int result = (Integer.hashCode(this.itemType) * 31 + Long.hashCode(this.itemId)) * 31;
		SolutionItemEntity solutionItem = this.solutionItemEntity;
		int hash = (result + (solutionItem != null ? solutionItem.hashCode() : 0)) * 31;
		Integer intValue = this.sourceType;
		hash = (hash + intValue) * 31;
		intValue = this.sceneType;
		hash = (hash + intValue) * 31;
		Long orderValue = this.order;
		result = (hash + Long.hashCode(orderValue)) * 31;
		AiSolutionEntity formula = this.aiFormula;
		hash = (result + (formula != null ? formula.hashCode() : 0)) * 31;
		PdfEntity pdf = this.pdfEntity;
		hash = hash + (pdf != null? pdf.hashCode() : 0);
		return hash;
	}

	@Override
	@NotNull
	public String toString() {
		return "BookmarkItemEntity(itemType=" + this.itemType + ", itemId=" + this.itemId + ", solutionItemEntity=" + this.solutionItemEntity + ", sourceType=" + this.sourceType + ", sceneType=" + this.sceneType + ", order=" + this.order + ", aiFormula=" + this.aiFormula + ", pdfEntity=" + this.pdfEntity +")";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final class BookmarkItemCreator implements Creator<BookmarkItemEntity> {
		@Override
		@NotNull
		public final BookmarkItemEntity createFromParcel(@NotNull Parcel in) {
			// Java evaluates these arguments left to right, which makes the reads follow the write
			// order. Each ternary reads a presence flag and parses the attachment only when the
			// flag is nonzero.
			return new BookmarkItemEntity(in.readInt(), in.readLong(), in.readInt() != 0 ? SolutionItemEntity.CREATOR.createFromParcel(in) : null, in.readInt(), in.readInt(), in.readLong(), in.readInt() != 0 ? AiSolutionEntity.CREATOR.createFromParcel(in) : null, in.readInt() != 0 ? PdfEntity.CREATOR.createFromParcel(in) :null);
		}

		@Override
		@NotNull
		public final BookmarkItemEntity[] newArray(int size) {
			return new BookmarkItemEntity[size];
		}
	}

	// Android finds the parcel factory through this public static field named CREATOR.
	public static final Creator<BookmarkItemEntity> CREATOR = new BookmarkItemCreator();

}
