/*
 * Holds one item's text in two parallel sets, a current content/answer/hint/remark set and a
 * v1-prefixed set, together with a version number and an item id. Each field is annotated with the
 * column name Room maps it to. The no-argument constructor goes through the mask constructor so
 * that every field takes its default. The same ten fields drive toString, equals, hashCode and the
 * Parcel round trip, so writeToParcel and the nested creator must keep one field order.
 */
package com.fenrozo.commonbusiness.database.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;

import kotlinx.android.parcel.Parcelize;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Parcelize
public final class ItemBundlerEntity implements Parcelable{
  /**
   * Defaults to 2, not 0, when built through the no-argument or mask constructor.
   */
  @ColumnInfo(name = "bundler_version")
  public int bundlerVersion;
  @ColumnInfo(name = "bundler_item_id")
  public long bundlerItemId;
  @ColumnInfo(name = "content")
  @Nullable
  public String content;
  @ColumnInfo(name = "answer")
  @Nullable
  public String answer;
  @ColumnInfo(name = "hint")
  @Nullable
  public String hint;
  @ColumnInfo(name = "remark")
  @Nullable
  public String remark;
  @ColumnInfo(name = "v1_content")
  @Nullable
  public String v1Content;
  @ColumnInfo(name = "v1_answer")
  @Nullable
  public String v1Answer;
  @ColumnInfo(name = "v1_hint")
  @Nullable
  public String v1Hint;
  @ColumnInfo(name = "v1_remark")
  @Nullable
  public String v1Remark;

  public ItemBundlerEntity(int bundlerVersion, long bundlerItemId, @Nullable String content, @Nullable String answer,
      @Nullable String hint, @Nullable String remark, @Nullable String v1Content, @Nullable String v1Answer,
      @Nullable String v1Hint, @Nullable String v1Remark) {
    this.bundlerVersion = bundlerVersion;
    this.bundlerItemId = bundlerItemId;
    this.content = content;
    this.answer = answer;
    this.hint = hint;
    this.remark = remark;
    this.v1Content = v1Content;
    this.v1Answer = v1Answer;
    this.v1Hint = v1Hint;
    this.v1Remark = v1Remark;
  }

  // Each set bit in defaultsMask replaces the matching argument with its default value.
  public ItemBundlerEntity(int bundlerVersion, long bundlerItemId, String content, String answer, String hint,
      String remark, String v1Content, String v1Answer, String v1Hint, String v1Remark, int defaultsMask,
      DefaultConstructorMarker marker) {
    // Bit 1 selects bundlerVersion, bit 2 the item id, and bits 4 through 0x200 the eight strings
    // in declaration order. For example, a mask of 3 yields version 2 and id 0 but keeps every
    // string argument that was passed.
    this((defaultsMask & 1) != 0 ? 2 : bundlerVersion, (defaultsMask & 2) != 0 ? 0L : bundlerItemId,
        (defaultsMask & 4) != 0 ? null : content, (defaultsMask & 8) != 0 ? null : answer,
        (defaultsMask & 0x10) != 0 ? null : hint, (defaultsMask & 0x20) != 0 ? null : remark,
        (defaultsMask & 0x40) != 0 ? null : v1Content, (defaultsMask & 0x80) != 0 ? null : v1Answer,
        (defaultsMask & 0x100) != 0 ? null : v1Hint, (defaultsMask & 0x200) != 0 ? null : v1Remark);
  }

  public ItemBundlerEntity() {
    // Mask 1023 has all ten low bits set, so every argument passed here is discarded. The result
    // has version 2, item id 0 and all eight strings null.
    this(0, 0L, null, null, null, null, null, null, null, null, 1023, null);
  }

  @Nullable
  public final String getAnswer() {
    return this.answer;
  }

  public final long getBundlerItemId() {
    return this.bundlerItemId;
  }

  public final int getBundlerVersion() {
    return this.bundlerVersion;
  }

  @Nullable
  public final String getContent() {
    return this.content;
  }

  @Nullable
  public final String getHint() {
    return this.hint;
  }

  @Nullable
  public final String getRemark() {
    return this.remark;
  }

  @Nullable
  public final String getV1Answer() {
    return this.v1Answer;
  }

  @Nullable
  public final String getV1Content() {
    return this.v1Content;
  }

  @Nullable
  public final String getV1Hint() {
    return this.v1Hint;
  }

  @Nullable
  public final String getV1Remark() {
    return this.v1Remark;
  }

  @Override
  @NotNull
  public String toString() {
    return "ItemBundlerEntity(bundler_version=" + bundlerVersion + ", bundler_item_id=" + bundlerItemId
        + ", content=" + content + ", answer=" + answer + ", hint=" + hint + ", remark=" + remark + ", v1Content="
        + v1Content + ", v1Answer=" + v1Answer + ", v1Hint=" + v1Hint + ", v1Remark=" + v1Remark + ")";
  }

  @Override
  public int describeContents() {
    // Returns 0 because the parcel carries no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(@NotNull Parcel parcel, int i) {
    // Fields go out in a fixed order: int version, long id, the four current strings, then the
    // four v1 strings. createFromParcel reads them back by position, so adding, removing or
    // reordering a field here needs the same change there. writeString accepts null, and
    // readString returns it as null.
    parcel.writeInt(bundlerVersion);
    parcel.writeLong(bundlerItemId);
    parcel.writeString(content);
    parcel.writeString(answer);
    parcel.writeString(hint);
    parcel.writeString(remark);
    parcel.writeString(v1Content);
    parcel.writeString(v1Answer);
    parcel.writeString(v1Hint);
    parcel.writeString(v1Remark);
  }

  public static final Creator<ItemBundlerEntity> CREATOR = new ItemBundlerParcelCreator();

  @Override
  public boolean equals(@Nullable Object o) {
    if (this != o) {
      if (o instanceof ItemBundlerEntity) {
        // All ten fields take part, and Intrinsics.areEqual treats two nulls as equal and
        // otherwise defers to String.equals.
        if ((bundlerVersion == ((ItemBundlerEntity) o).bundlerVersion) &&
            (bundlerItemId == ((ItemBundlerEntity) o).bundlerItemId) &&
            Intrinsics.areEqual(content, ((ItemBundlerEntity) o).content) &&
            Intrinsics.areEqual(answer, ((ItemBundlerEntity) o).answer) &&
            Intrinsics.areEqual(hint, ((ItemBundlerEntity) o).hint) &&
            Intrinsics.areEqual(remark, ((ItemBundlerEntity) o).remark) &&
            Intrinsics.areEqual(v1Content, ((ItemBundlerEntity) o).v1Content) &&
            Intrinsics.areEqual(v1Answer, ((ItemBundlerEntity) o).v1Answer) &&
            Intrinsics.areEqual(v1Hint, ((ItemBundlerEntity) o).v1Hint) &&
            Intrinsics.areEqual(v1Remark, ((ItemBundlerEntity) o).v1Remark)) {
          return true;
        }
        return false;
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the same ten fields that equals compares with a multiplier of 31, and each null string
    // adds 0. For example, version 2, id 0 and all strings null gives 2*31 + 0 = 62, which is then
    // multiplied by 31 once per string, with int overflow wrapping.
    int code = Integer.hashCode(bundlerVersion);
    int result = code * 31;
    result += Long.hashCode(bundlerItemId);
    result = result * 31 + (content != null ? content.hashCode(): 0);
    result = result * 31 + (answer != null ? answer.hashCode(): 0);
    result = result * 31 + (hint != null ? hint.hashCode(): 0);
    result = result * 31 + (remark != null ? remark.hashCode(): 0);
    result = result * 31 + (v1Content != null ? v1Content.hashCode(): 0);
    result = result * 31 + (v1Answer != null ? v1Answer.hashCode(): 0);
    result = result * 31 + (v1Hint != null ? v1Hint.hashCode(): 0);
    result = result * 31 + (v1Remark != null ? v1Remark.hashCode(): 0);
    return result;
  }

  public static final class ItemBundlerParcelCreator implements Creator<ItemBundlerEntity> {
    @Override
    @NotNull
    public final ItemBundlerEntity createFromParcel(@NotNull Parcel in) {
      // Java evaluates arguments left to right, so readInt, readLong and the eight readString
      // calls fill version, id, content through remark, then v1Content through v1Remark, matching
      // writeToParcel.
      return new ItemBundlerEntity(in.readInt(), in.readLong(), in.readString(), in.readString(), in.readString(),
          in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
    }

    @Override
    @NotNull
    public final ItemBundlerEntity[] newArray(int size) {
      return new ItemBundlerEntity[size];
    }
  }
}
