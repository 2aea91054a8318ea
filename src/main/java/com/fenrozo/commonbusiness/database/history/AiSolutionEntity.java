package com.fenrozo.commonbusiness.database.history;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import app.database.converters.AiSolutionItemListConverter;
import app.database.converters.ItemActionConverter;

import com.fenrozo.commonbusiness.database.entity.ItemActionEntity;

import java.util.ArrayList;
import java.util.List;

import kotlinx.android.parcel.Parcelize;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Entity
@TypeConverters({AiSolutionItemListConverter.class, ItemActionConverter.class})
@Parcelize
public final class AiSolutionEntity implements Parcelable {
  // Room treats a primitive key of 0 as unset on insert and assigns a fresh id, so objects left at
  // the default 0 get a new key.
  @PrimaryKey(autoGenerate = true)
  public int autoId;

  @ColumnInfo(name = "formula_id")
  @Nullable
  public Long formulaId;

  @ColumnInfo(name = "formula_text")
  @Nullable
  public String formulaText;

  @ColumnInfo(name = "answer_text")
  @Nullable
  public String answerText;

  @ColumnInfo(name = "image")
  @Nullable
  public String image;

  @ColumnInfo(name = "create_time")
  @Nullable
  public Long createTime;

  @ColumnInfo(name = "solutions")
  @Nullable
  public List<AiSolutionItemEntity> solutions;

  @ColumnInfo(name = "item_action")
  @Nullable
  public ItemActionEntity itemAction;

  @ColumnInfo(name = "collected")
  public boolean collected;

  // Each set bit in defaultsMask replaces the matching argument with its default value.
  public AiSolutionEntity(int autoId, Long formulaId, String formulaText, String answerText, String image,
      Long createTime, List<AiSolutionItemEntity> solutions, ItemActionEntity itemAction, boolean collected,
      int defaultsMask, DefaultConstructorMarker marker) {
    // The defaults are 0 for the key, 0L for both Longs, empty strings for the three texts, null
    // for solutions and action, and false for collected. For example, a mask of 0x20 alone
    // replaces only createTime, with 0L.
    this((defaultsMask & 1) != 0 ? 0 : autoId, (defaultsMask & 2) != 0 ? Long.valueOf(0L) : formulaId,
        (defaultsMask & 4) != 0 ? "" : formulaText, (defaultsMask & 8) != 0 ? "" : answerText,
        (defaultsMask & 0x10) != 0 ? "" : image, (defaultsMask & 0x20) != 0 ? Long.valueOf(0L) : createTime,
        (defaultsMask & 0x40) != 0 ? null : solutions, (defaultsMask & 0x80) != 0 ? null : itemAction,
        (defaultsMask & 0x100) != 0 ? false : collected);
  }

  public AiSolutionEntity() {
    // Mask 511 sets all nine bits, so the nulls passed here are ignored. The object starts with
    // key 0, formulaId and createTime 0L, empty texts, null solutions and action, and collected
    // false.
    this(0, null, null, null, null, null, null, null, false, 511, null);
  }

  @Nullable
  public final String getAnswerText() {
    return this.answerText;
  }

  public final int getAutoId() {
    return this.autoId;
  }

  public final boolean getCollected() {
    return this.collected;
  }

  @Nullable
  public final Long getCreateTime() {
    return this.createTime;
  }

  @Nullable
  public final Long getFormulaId() {
    return this.formulaId;
  }

  @Nullable
  public final String getFormulaText() {
    return this.formulaText;
  }

  @Nullable
  public final String getImage() {
    return this.image;
  }

  @Nullable
  public final ItemActionEntity getItemAction() {
    return this.itemAction;
  }

  @Nullable
  public final List<AiSolutionItemEntity> getSolutions() {
    return this.solutions;
  }

  @Override
  @NotNull
  public String toString() {
    return "AiSolutionEntity(auto_id=" + autoId + ", formulaID=" + formulaId + ", formulaText=" + formulaText
        + ", answerText=" + answerText + ", image=" + image + ", createTime=" + createTime
        + ", solutions=" + solutions + ", itemAction=" + itemAction + ", collected=" + collected + ")";
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(@NotNull Parcel parcel, int i) {
    parcel.writeInt(autoId);
    // Each nullable Long is written as a flag int of 1 or 0, followed by the long only when it is
    // present. createFromParcel mirrors this with readInt before readLong.
    if (formulaId != null) {
      parcel.writeInt(1);
      Long l = formulaId;
      if (l != null) {
        parcel.writeLong(l.longValue());
      }
    } else {
      parcel.writeInt(0);
    }
    parcel.writeString(formulaText);
    parcel.writeString(answerText);
    parcel.writeString(image);
    if (createTime != null) {
      parcel.writeInt(1);
      Long l = createTime;
      if (l != null) {
        parcel.writeLong(l.longValue());
      }
    } else {
      parcel.writeInt(0);
    }
    // The list goes out as a presence flag, then its size, then each item's fields inline in list
    // order. Every element is cast to AiSolutionItemEntity, so the list may hold only that type.
    List list = solutions;
    if (list != null) {
      parcel.writeInt(1);
      parcel.writeInt(list.size());
      for (Object item: list) {
        ((AiSolutionItemEntity) item).writeToParcel(parcel, 0);
      }
    } else {
      parcel.writeInt(0);
    }
    if (itemAction != null) {
      parcel.writeInt(1);
      ItemActionEntity itemAction = this.itemAction;
      if (itemAction != null) {
        itemAction.writeToParcel(parcel, 0);
      }
    } else {
      parcel.writeInt(0);
    }
    parcel.writeInt(collected ? 1 : 0);
  }

  public static final Creator<AiSolutionEntity> CREATOR = new AiSolutionEntityParcelCreator();

  @Override
  public boolean equals(@Nullable Object o) {
    // autoId, createTime, solutions and itemAction are ignored, so entities that differ only in
    // those are equal. For anything that is not an AiSolutionEntity, including null, Object.equals
    // is an identity check and returns false.
    AiSolutionEntity entity = (o instanceof AiSolutionEntity) ? (AiSolutionEntity) o : null;
    if (entity != null) {
      return (Intrinsics.areEqual(entity.formulaId, formulaId)) && (entity.collected == collected) &&
          Intrinsics.areEqual(entity.formulaText, formulaText) &&
          Intrinsics.areEqual(entity.answerText, answerText) &&
          Intrinsics.areEqual(entity.image, image);
    }
    return super.equals(o);
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields that equals compares, in the order formulaId, formulaText,
    // answerText, image, collected, so equal objects get equal hashes. collected adds 1 or 0 at
    // the end.
    int result = (formulaId != null ? formulaId.hashCode() : 0);
    result = result * 31 + (formulaText != null ? formulaText.hashCode() : 0);
    result = result * 31 + (answerText != null ? answerText.hashCode() : 0);
    result = result * 31 + (image != null ? image.hashCode() : 0);
    result = result * 31 + (collected ? 1 : 0);
    return result;
  }

  public static final class AiSolutionEntityParcelCreator implements Creator<AiSolutionEntity> {
    @Override
    @NotNull
    public final AiSolutionEntity createFromParcel(@NotNull Parcel in) {
      // Reads strictly in writeToParcel's order. Each flag must be consumed before its optional
      // payload, or every later field would be read from the wrong position.
      int autoId = in.readInt();
      Long formulaId = in.readInt() != 0 ? Long.valueOf(in.readLong()) : null;
      String formulaText = in.readString();
      String answerText = in.readString();
      String image = in.readString();
      Long createTime = in.readInt() != 0 ? Long.valueOf(in.readLong()) : null;
      int hasSolutions = in.readInt();
      ArrayList<AiSolutionItemEntity> solutions;
      if (hasSolutions != 0) {
        // The count sizes the ArrayList, and the loop calls the item creator that many times. A
        // count of 0 yields an empty, non-null list, which differs from the null produced when the
        // flag is 0.
        int count = in.readInt();
        solutions = new ArrayList<>(count);

        while (count != 0) {
          solutions.add(AiSolutionItemEntity.CREATOR.createFromParcel(in));

          --count;
        }
      } else {
        solutions = null;
      }

      ItemActionEntity itemAction = in.readInt() != 0 ? ItemActionEntity.CREATOR.createFromParcel(in) : null;
      boolean collected = in.readInt() != 0;
      return new AiSolutionEntity(autoId, formulaId, formulaText, answerText, image,
          createTime, solutions, itemAction, collected);
    }

    @Override
    @NotNull
    public final AiSolutionEntity[] newArray(int size) {
      return new AiSolutionEntity[size];
    }
  }

  public AiSolutionEntity(int autoId, @Nullable Long formulaId, @Nullable String formulaText, @Nullable String answerText,
      @Nullable String image, @Nullable Long createTime, @Nullable List<AiSolutionItemEntity> solutions,
      @Nullable ItemActionEntity itemAction, boolean collected)
  {
    this.autoId = autoId;
    this.formulaId = formulaId;
    this.formulaText = formulaText;
    this.answerText = answerText;
    this.image = image;
    this.createTime = createTime;
    this.solutions = solutions;
    this.itemAction = itemAction;
    this.collected = collected;
  }
}
