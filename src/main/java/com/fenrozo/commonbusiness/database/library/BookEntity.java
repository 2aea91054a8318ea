/*
 * Describes one book as an immutable Parcelable value: its id, name, type, subject, cover URL,
 * board, grade, the CatalogEntity chapters, two counts and an optional bottom text. writeToParcel
 * writes the scalars, then a count followed by each CatalogEntity, then the trailing fields.
 * Creator.createFromParcel reads them in exactly that sequence, so adding or reordering a field
 * means changing both methods together. equals and hashCode cover every field, including the whole
 * catalog list, so two books match only when their full chapter trees match.
 */
package com.fenrozo.commonbusiness.database.library;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlinx.android.parcel.Parcelize;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/** 书本 */
@Parcelize
public final class BookEntity implements Parcelable {

  /**
   * Android finds this public static field by name when unparcelling a BookEntity.
   */
  public static final Parcelable.Creator<BookEntity> CREATOR = new Creator();

  public final long bookId;
  @NotNull
  public final String bookName;
  public final int bookType;
  public final int subject;
  @NotNull
  public final String coverUrl;
  public final int board;
  public final int grade;
  @NotNull
  public final List<CatalogEntity> catalogs;
  public final int itemCount;
  public final int approximatelyHistoryCount;
  /**
   * This is the only nullable field; writeString and readString carry a null through, and the
   * constructor does not check it.
   */
  @Nullable
  public final String chaptersBottomText;

  /**
   * Only the three reference parameters declared non-null are checked; the numeric fields accept
   * any value, and the catalog list is stored as passed.
   */
  public BookEntity(long bookId, @NotNull String bookName, int bookType, int subject, @NotNull String coverUrl, int board, int grade, @NotNull List<CatalogEntity> catalogs, int itemCount, int approximatelyHistoryCount, @Nullable String chaptersBottomText) {
    Intrinsics.checkNotNullParameter(bookName, "bookName");
    Intrinsics.checkNotNullParameter(coverUrl, "coverUrl");
    Intrinsics.checkNotNullParameter(catalogs, "catalogs");
    this.bookId = bookId;
    this.bookName = bookName;
    this.bookType = bookType;
    this.subject = subject;
    this.coverUrl = coverUrl;
    this.board = board;
    this.grade = grade;
    this.catalogs = catalogs;
    this.itemCount = itemCount;
    this.approximatelyHistoryCount = approximatelyHistoryCount;
    this.chaptersBottomText = chaptersBottomText;
  }

  @Override
  public void writeToParcel(@NotNull Parcel parcel, int flag) {
    Intrinsics.checkNotNullParameter(parcel, "parcel");
    // The write order defines the parcel layout: id, name, type, subject, cover, board, grade,
    // catalog count and catalogs, item count, history count, bottom text.
    parcel.writeLong(bookId);
    parcel.writeString(bookName);
    parcel.writeInt(bookType);
    parcel.writeInt(subject);
    parcel.writeString(coverUrl);
    parcel.writeInt(board);
    parcel.writeInt(grade);
    Collection<CatalogEntity> entities = catalogs;
    // Each catalog writes its own nested fields, including its exercises, so this count covers
    // only the top-level entries.
    parcel.writeInt(entities.size());
    for (CatalogEntity entity : entities) {
      entity.writeToParcel(parcel, 0);
    }

    parcel.writeInt(itemCount);
    parcel.writeInt(approximatelyHistoryCount);
    parcel.writeString(chaptersBottomText);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  @NotNull
  public String toString() {
    return "BookEntity(bookId=" + this.bookId + ", bookName=" + this.bookName + ", bookType=" + this.bookType + ", subject=" + this.subject + ", coverUrl=" + this.coverUrl + ", board=" + this.board + ", grade=" + this.grade + ", catalogs=" + this.catalogs + ", itemCount=" + this.itemCount + ", approximatelyHistoryCount=" + this.approximatelyHistoryCount + ", chaptersBottomText=" + this.chaptersBottomText + ")";
  }

  @Override
  public int hashCode() {
    // Fields are folded in declaration order with a multiply-by-31 step; Long.hashCode mixes the
    // high and low 32 bits of bookId as (value ^ value >>> 32).
    int hash = Long.hashCode(this.bookId);
    int result = hash * 31;
    String text = this.bookName;
    result = (result + (text != null ? text.hashCode() : 0)) * 31;
    hash = Integer.hashCode(this.bookType);
    result = (result + hash) * 31;
    hash = Integer.hashCode(this.subject);
    result = (result + hash) * 31;
    text = this.coverUrl;
    result = (result + (text != null ? text.hashCode() : 0)) * 31;
    hash = Integer.hashCode(this.board);
    result = (result + hash) * 31;
    hash = Integer.hashCode(this.grade);
    result = (result + hash) * 31;
    List<CatalogEntity> list = this.catalogs;
    result = (result + (list != null ? list.hashCode() : 0)) * 31;
    hash = Integer.hashCode(this.itemCount);
    result = (result + hash) * 31;
    hash = Integer.hashCode(this.approximatelyHistoryCount);
    result = (result + hash) * 31;
    text = this.chaptersBottomText;
    return result + (text != null ? text.hashCode() : 0);
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this != o) {
      if (o instanceof BookEntity) {
        BookEntity other = (BookEntity) o;
        // Primitives are compared with ==, and references with Intrinsics.areEqual, which treats
        // two nulls as equal; the catalog list comparison recurses into CatalogEntity.equals for
        // each element.
        if (this.bookId == other.bookId && Intrinsics.areEqual(this.bookName, other.bookName) && this.bookType == other.bookType && this.subject == other.subject && Intrinsics.areEqual(this.coverUrl, other.coverUrl) && this.board == other.board && this.grade == other.grade && Intrinsics.areEqual(this.catalogs, other.catalogs) && this.itemCount == other.itemCount && this.approximatelyHistoryCount == other.approximatelyHistoryCount && Intrinsics.areEqual(this.chaptersBottomText, other.chaptersBottomText)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  public static final class Creator implements Parcelable.Creator<BookEntity> {
    @Override
    @NotNull
    public final BookEntity createFromParcel(@NotNull Parcel in) {
      Intrinsics.checkNotNullParameter(in, "in");
      long bookId = in.readLong();
      // A null name or cover read here reaches the constructor, whose null checks reject it.
      String bookName = in.readString();
      int bookType = in.readInt();
      int subject = in.readInt();
      String coverUrl = in.readString();
      int board = in.readInt();
      int grade = in.readInt();
      int catalogsLength = in.readInt();
      // A negative count makes the ArrayList constructor throw before any catalog is read; a zero
      // count gives an empty list.
      ArrayList<CatalogEntity> catalogs = new ArrayList<>(catalogsLength);

      while (catalogsLength != 0) {
        catalogs.add(CatalogEntity.CREATOR.createFromParcel(in));
        --catalogsLength;
      }

      int itemCount = in.readInt();
      int approximatelyHistoryCount = in.readInt();
      // This is read last to match the last write, and it may be null.
      String chaptersBottomText = in.readString();
      return new BookEntity(bookId, bookName, bookType, subject, coverUrl, board, grade, catalogs, itemCount, approximatelyHistoryCount, chaptersBottomText);
    }

    @Override
    @NotNull
    public final BookEntity[] newArray(int size) {
      return new BookEntity[size];
    }
  }
}
