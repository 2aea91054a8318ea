/*
 * Pairs a non-null enterFrom string with an optional SolutionItemEntity so the pair can be passed
 * through an Android Parcel and compared as a value. The parcel layout is the string, then an int
 * flag of 1 or 0, then the nested entity's own fields only when the flag is 1. The nested creator
 * reads the same sequence back.
 */
package com.fenrozo.commonbusiness.database.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.android.parcel.Parcelize;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Parcelize
public final class SolutionItemEntityWrapper implements Parcelable {
  @NotNull
  public final String enterFrom;

  @Nullable
  public final SolutionItemEntity solutionItemEntity;

  public SolutionItemEntityWrapper(@NotNull String enterFrom, @Nullable SolutionItemEntity solutionItemEntity) {
    this.enterFrom = enterFrom;
    this.solutionItemEntity = solutionItemEntity;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(@NotNull Parcel parcel, int i) {
    parcel.writeString(enterFrom);
    // The presence flag is what lets the reader tell a null entity apart, since nothing else is
    // written in that case.
    if (solutionItemEntity != null) {
      parcel.writeInt(1);
      SolutionItemEntity solutionItemEntity = this.solutionItemEntity;
      if (solutionItemEntity != null) {
        solutionItemEntity.writeToParcel(parcel, 0);
      }
    } else {
      parcel.writeInt(0);
    }
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this != o) {
      if (!(o instanceof SolutionItemEntityWrapper) ||
          !Intrinsics.areEqual(enterFrom, ((SolutionItemEntityWrapper) o).enterFrom) ||
          !Intrinsics.areEqual(solutionItemEntity, ((SolutionItemEntityWrapper) o).solutionItemEntity)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    String str = enterFrom;
    int result = 0;
    // A null enterFrom counts as 0 and a null entity adds 0, so the result is 31 times the string
    // hash plus the entity hash.
    int stringHash = str != null ? str.hashCode() : 0;
    int result2 = stringHash * 31;
    SolutionItemEntity solutionItemEntity = this.solutionItemEntity;
    if (solutionItemEntity != null) {
      result = solutionItemEntity.hashCode();
    }
    return result2 + result;
  }

  @Override
  @NotNull
  public String toString() {
    return "SolutionItemEntityWrapper(enterFrom=" + enterFrom + ", entity=" + solutionItemEntity + ")";
  }

  public static final Creator<SolutionItemEntityWrapper> CREATOR = new SolutionItemEntityWrapperParcelCreator();

  public static final class SolutionItemEntityWrapperParcelCreator implements Creator<SolutionItemEntityWrapper> {
    @Override
    @NotNull
    public final SolutionItemEntityWrapper createFromParcel(@NotNull Parcel in) {
      return new SolutionItemEntityWrapper(
          in.readString(),
          in.readInt() != 0 ? SolutionItemEntity.CREATOR.createFromParcel(in) : null
      );
    }

    @Override
    @NotNull
    public final SolutionItemEntityWrapper[] newArray(int size) {
      return new SolutionItemEntityWrapper[size];
    }
  }
}
