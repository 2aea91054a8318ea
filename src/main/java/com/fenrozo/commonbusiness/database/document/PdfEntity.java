/*
 * Room row for a PDF document, with a generated integer key and a nullable remote id, name,
 * source, subject, grade and group, that can also be passed as a Parcelable. writeToParcel lays
 * the fields out in declaration order and PdfCreator reads them back in that same order, so the
 * two must change together. Nullable numbers travel as a 0/1 presence flag followed by the value,
 * while strings go through writeString directly. equals, hashCode and toString cover all nine
 * fields.
 */
package com.fenrozo.commonbusiness.database.document;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.android.parcel.Parcelize;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * No table name is given, so Room names the table after the class.
 */
@Entity
@Parcelize
public final class PdfEntity implements Parcelable {
    /**
     * No-arg constructor for Room; name and source start as empty strings, while every nullable
     * number starts null.
     */
    public PdfEntity(){
        this.autoId = 0;
        this.pdfId = null;
        this.pdfName = "";
        this.pdfSrc = "";
        this.collected = false;
        this.subject = null;
        this.isNew = false;
        this.grade = null;
        this.groupId = null;
    }

    public PdfEntity(int autoId,
                     @Nullable Long pdfId,
                     @Nullable String pdfName,
                     @Nullable String pdfSrc,
                     boolean collected,
                     @Nullable Integer subject,
                     boolean isNew,
                     @Nullable Integer grade,
                     @Nullable Long groupId){
        this.autoId = autoId;
        this.pdfId = pdfId;
        this.pdfName = pdfName;
        this.pdfSrc = pdfSrc;
        this.collected = collected;
        this.subject = subject;
        this.isNew = isNew;
        this.grade = grade;
        this.groupId = groupId;
    }

    /**
     * With autoGenerate, Room treats 0 as unset and assigns the next id on insert, so the 0 set by
     * the no-arg constructor yields a fresh row.
     */
    @PrimaryKey(autoGenerate = true)
    public int autoId;
    /**
     * Separate nullable column from autoId; nothing here ties the two together or declares this
     * one unique.
     */
    @ColumnInfo(name = "pdf_id")
    @Nullable
    public Long pdfId;
    @ColumnInfo(name = "pdf_name")
    @Nullable
    public String pdfName;
    @ColumnInfo(name = "pdf_src")
    @Nullable
    public String pdfSrc;
    @ColumnInfo(name = "collected")
    public boolean collected;
    @ColumnInfo(name = "subject")
    @Nullable
    public Integer subject;
    @ColumnInfo(name = "is_new")
    public boolean isNew;
    @ColumnInfo(name = "grade")
    @Nullable
    public Integer grade;
    @ColumnInfo(name = "group_id")
    @Nullable
    public Long groupId;

    public final int getAutoId() {
        return this.autoId;
    }

    public final boolean isCollected() {
        return this.collected;
    }

    @Nullable
    public final Integer getGrade() {
        return this.grade;
    }

    @Nullable
    public final Long getGroupId() {
        return this.groupId;
    }

    @Nullable
    public final Long getPdfId() {
        return this.pdfId;
    }

    @Nullable
    public final String getPdfName() {
        return this.pdfName;
    }

    @Nullable
    public final String getPdfSrc() {
        return this.pdfSrc;
    }

    @Nullable
    public final Integer getSubject() {
        return this.subject;
    }

    public final boolean isNew() {
        return this.isNew;
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        parcel.writeInt(this.autoId);
        Long longValue;
        // For pdfId = 42 this writes 1 and then 42L; for null it writes only 0, and the reader's
        // ternary then skips the long.
        if (this.pdfId != null) {
            parcel.writeInt(1);
            longValue = this.pdfId;
            parcel.writeLong(longValue);
        } else {
            parcel.writeInt(0);
        }

        // Strings need no flag because Parcel.writeString encodes null itself and readString gives
        // it back.
        parcel.writeString(this.pdfName);
        parcel.writeString(this.pdfSrc);
        parcel.writeInt(this.collected ? 1 : 0);
        Integer intValue;
        if (this.subject != null) {
            parcel.writeInt(1);
            intValue = this.subject;
            parcel.writeInt(intValue);
        } else {
            parcel.writeInt(0);
        }

        parcel.writeInt(this.isNew ? 1 : 0);
        if (this.grade != null) {
            parcel.writeInt(1);
            intValue = this.grade;
            parcel.writeInt(intValue);
        } else {
            parcel.writeInt(0);
        }

        if (this.groupId != null) {
            parcel.writeInt(1);
            longValue = this.groupId;
            parcel.writeLong(longValue);
            return;
        } else {
            parcel.writeInt(0);
            return;
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof PdfEntity) {
                PdfEntity otherPdf = (PdfEntity)other;
                // autoId is part of the comparison, so the same pdfId stored twice under different
                // generated keys compares unequal.
                if (this.autoId == otherPdf.autoId && Intrinsics.areEqual(this.pdfId, otherPdf.pdfId) && Intrinsics.areEqual(this.pdfName, otherPdf.pdfName) && Intrinsics.areEqual(this.pdfSrc, otherPdf.pdfSrc) && this.collected == otherPdf.collected && Intrinsics.areEqual(this.subject, otherPdf.subject) && this.isNew == otherPdf.isNew && Intrinsics.areEqual(this.grade, otherPdf.grade) && Intrinsics.areEqual(this.groupId, otherPdf.groupId)) {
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
        // Booleans add 1 or 0 and null fields add 0 before each multiply by 31. It folds the same
        // fields in the same order as equals, so equal entities hash alike.
        int result = Integer.hashCode(this.autoId) * 31;
        Long pdfIdValue = this.pdfId;
        int hash = (result + (pdfIdValue != null ? pdfIdValue.hashCode() : 0)) * 31;
        String text = this.pdfName;
        hash = (hash + (text != null ? text.hashCode() : 0)) * 31;
        text = this.pdfSrc;
        hash = (hash + (text != null ? text.hashCode() : 0)) * 31;
        byte flag = (byte)(this.collected ? 1 : 0);
        hash = (hash + flag) * 31;
        Integer number = this.subject;
        hash = (hash + (number != null ? number.hashCode() : 0)) * 31;
        flag = (byte)(this.isNew ? 1 : 0);
        hash = (hash + flag) * 31;
        number = this.grade;
        hash = (hash + (number != null ? number.hashCode() : 0)) * 31;
        Long groupIdValue = this.groupId;
        hash += groupIdValue != null ? groupIdValue.hashCode() : 0;
        return hash;
    }

    @Override
    @NotNull
    public String toString() {
        return "PdfEntity(auto_id=" + this.autoId + ", pdfId=" + this.pdfId + ", pdfName=" + this.pdfName + ", pdfSrc=" + this.pdfSrc + ", collected=" + this.collected + ", subject=" + this.subject + ", isNew=" + this.isNew + ", grade=" + this.grade + ", groupId=" + this.groupId + ")";
    }

    public static final class PdfCreator implements Creator<PdfEntity> {
        @Override
        @NotNull
        public final PdfEntity createFromParcel(@NotNull Parcel in) {
            // Arguments evaluate left to right, so each flag is read just before the value it
            // guards. For subject, a nonzero flag reads the next int as the subject; otherwise
            // null is passed and nothing more is consumed.
            return new PdfEntity(in.readInt(), in.readInt() != 0 ? (Long) in.readLong() : null, in.readString(), in.readString(), in.readInt() != 0, in.readInt() != 0 ? (Integer) in.readInt() : null, in.readInt() != 0, in.readInt() != 0 ? (Integer) in.readInt() : null, in.readInt() != 0 ? (Long) in.readLong() : null);
        }

        @Override
        @NotNull
        public final PdfEntity[] newArray(int size) {
            return new PdfEntity[size];
        }
    }

    /**
     * Android looks up this public static CREATOR field to rebuild a PdfEntity from a parcel;
     * BookmarkItemEntity's creator also uses it for nested PDFs.
     */
    public static final Creator<PdfEntity> CREATOR = new PdfCreator();
}
