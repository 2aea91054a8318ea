/*
 * Represents one catalog entry (an id, a name, a cover, two optional counts, an optional list of
 * nested entries under exercises, and a history count) and lets it cross a Parcel. writeToParcel
 * puts a leading int before each nullable field, 1 for present and 0 for absent. createFromParcel
 * reads that flag before deciding whether a value follows, so the two methods must change
 * together. Nested exercises are themselves CatalogEntity values written and read by these same
 * methods, so entries can nest to any depth.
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

/** 章节 */
@Parcelize
public final class CatalogEntity implements Parcelable {

  /**
   * createFromParcel also uses this recursively for each nested exercise.
   */
  public static final Parcelable.Creator<CatalogEntity> CREATOR = new Creator();

  public final long catalogId;
  @NotNull
  public final String name;
  @NotNull
  public final String cover;
  @Nullable
  public final Integer videoCount;
  @Nullable
  public final Integer itemCount;
  /**
   * This is the only non-final field; reassigning it after construction changes equals and
   * hashCode, so an instance already held in a hash-based collection would no longer be found
   * there.
   */
  @Nullable
  public List<CatalogEntity> exercises;
  public final int approximatelyHistoryCount;

  public CatalogEntity(long catalogId, @NotNull String name, @NotNull String cover, @Nullable Integer videoCount, @Nullable Integer itemCount, @Nullable List<CatalogEntity> exercises, int approximatelyHistoryCount) {
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(cover, "cover");
    this.catalogId = catalogId;
    this.name = name;
    this.cover = cover;
    this.videoCount = videoCount;
    this.itemCount = itemCount;
    this.exercises = exercises;
    this.approximatelyHistoryCount = approximatelyHistoryCount;
  }

  @Override
  public void writeToParcel(@NotNull Parcel parcel, int flag) {
    Intrinsics.checkNotNullParameter(parcel, "parcel");
    parcel.writeLong(catalogId);
    parcel.writeString(name);
    parcel.writeString(cover);
    // Nullable values are written with a leading presence flag
    Integer count = videoCount;
    // Example: videoCount 5 writes the ints 1 then 5, while null writes a single 0, so that record
    // is one int shorter.
    if (count != null) {
      parcel.writeInt(1);
      parcel.writeInt(count);
    } else {
      parcel.writeInt(0);
    }

    count = itemCount;
    if (count != null) {
      parcel.writeInt(1);
      parcel.writeInt(count);
    } else {
      parcel.writeInt(0);
    }

    Collection<CatalogEntity> entities = exercises;
    // A null list writes only the flag 0, while an empty list writes 1 and then a count of 0, and
    // the reader keeps those two cases apart.
    if (entities != null) {
      parcel.writeInt(1);
      parcel.writeInt(entities.size());
      for (CatalogEntity entity : entities) {
        // The recursion ends at entries whose exercises are null or empty.
        entity.writeToParcel(parcel, 0);
      }
    } else {
      parcel.writeInt(0);
    }

    parcel.writeInt(approximatelyHistoryCount);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  @NotNull
  public String toString() {
    return "CatalogEntity(catalogId=" + this.catalogId + ", name=" + this.name + ", cover=" + this.cover + ", videoCount=" + this.videoCount + ", itemCount=" + this.itemCount + ", exercises=" + this.exercises + ", approximatelyHistoryCount=" + this.approximatelyHistoryCount + ")";
  }

  @Override
  public int hashCode() {
    int hash = Long.hashCode(this.catalogId);
    int result = hash * 31;
    String text = this.name;
    result = (result + (text != null ? text.hashCode() : 0)) * 31;
    text = this.cover;
    result = (result + (text != null ? text.hashCode() : 0)) * 31;
    Integer count = this.videoCount;
    // Integer.hashCode is the int value itself, and a null count adds 0, the same as a count of 0;
    // equals still tells those two apart.
    result = (result + (count != null ? count.hashCode() : 0)) * 31;
    count = this.itemCount;
    result = (result + (count != null ? count.hashCode() : 0)) * 31;
    List<CatalogEntity> list = this.exercises;
    result = (result + (list != null ? list.hashCode() : 0)) * 31;
    hash = Integer.hashCode(this.approximatelyHistoryCount);
    return result + hash;
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this != o) {
      if (o instanceof CatalogEntity) {
        CatalogEntity other = (CatalogEntity) o;
        if (this.catalogId == other.catalogId && Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.cover, other.cover) && Intrinsics.areEqual(this.videoCount, other.videoCount) && Intrinsics.areEqual(this.itemCount, other.itemCount) && Intrinsics.areEqual(this.exercises, other.exercises) && this.approximatelyHistoryCount == other.approximatelyHistoryCount) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  public static final class Creator implements Parcelable.Creator<CatalogEntity> {
    @Override
    @NotNull
    public final CatalogEntity createFromParcel(@NotNull Parcel in) {
      Intrinsics.checkNotNullParameter(in, "in");
      long catalogId = in.readLong();
      String name = in.readString();
      String cover = in.readString();
      // Any nonzero flag counts as present, and only then is the value int read, which keeps the
      // reader in step with the writer.
      Integer videoCount = in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null;
      Integer itemCount = in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null;
      ArrayList<CatalogEntity> exercises = null;
      if (in.readInt() != 0) {
        int exercisesLength = in.readInt();
        // The list is created only when the flag is set, so a null list comes back as null rather
        // than as an empty list.
        exercises = new ArrayList<>(exercisesLength);

        while (exercisesLength != 0) {
          exercises.add(CatalogEntity.CREATOR.createFromParcel(in));
          --exercisesLength;
        }
      }

      int approximatelyHistoryCount = in.readInt();
      return new CatalogEntity(catalogId, name, cover, videoCount, itemCount, exercises, approximatelyHistoryCount);
    }

    @Override
    @NotNull
    public final CatalogEntity[] newArray(int size) {
      return new CatalogEntity[size];
    }
  }
}
