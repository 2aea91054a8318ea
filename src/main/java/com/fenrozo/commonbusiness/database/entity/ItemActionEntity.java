/*
 * Wraps one int action code as a value that can go through an Android Parcel. writeToParcel writes
 * only that int and the nested creator reads it back into a new instance, while equals and
 * hashCode depend on nothing but that code.
 */
package com.fenrozo.commonbusiness.database.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.android.parcel.Parcelize;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Parcelize
public final class ItemActionEntity implements Parcelable {
  public int myAction;

  public ItemActionEntity(int myAction) {
    this.myAction = myAction;
  }

  @Override
  @NotNull
  public String toString() {
    return "ItemActionEntity(myAction=" + myAction + ")";
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(@NotNull Parcel parcel, int i) {
    parcel.writeInt(myAction);
  }

  /**
   * Android finds this static field by name when rebuilding instances from a parcel.
   */
  public static final Creator<ItemActionEntity> CREATOR = new ItemActionParcelCreator();

  @Override
  public boolean equals(@Nullable Object o) {
    if (this != o) {
      if (!(o instanceof ItemActionEntity) || (myAction != ((ItemActionEntity) o).myAction)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Integer.hashCode returns the value itself, so an action of 7 hashes to 7.
    return Integer.hashCode(myAction);
  }

  public static final class ItemActionParcelCreator implements Creator<ItemActionEntity> {
    @Override
    @NotNull
    public final ItemActionEntity createFromParcel(@NotNull Parcel in) {
      return new ItemActionEntity(in.readInt());
    }

    @Override
    @NotNull
    public final ItemActionEntity[] newArray(int size) {
      return new ItemActionEntity[size];
    }
  }
}
