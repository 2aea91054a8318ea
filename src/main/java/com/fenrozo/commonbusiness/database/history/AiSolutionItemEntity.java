package com.fenrozo.commonbusiness.database.history;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import app.common.business.database.converters.AiSolutionStepListConverter;

import java.util.ArrayList;
import java.util.List;

import kotlinx.android.parcel.Parcelize;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Entity
@TypeConverters(AiSolutionStepListConverter.class)
@Parcelize
public final class AiSolutionItemEntity implements Parcelable {
  @PrimaryKey(autoGenerate = true)
  public int autoId;

  @ColumnInfo(name = "name")
  @Nullable
  public String name;

  @ColumnInfo(name = "steps")
  @Nullable
  public List<AiSolutionStepEntity> steps;

  @ColumnInfo(name = "questionType")
  @Nullable
  public String questionType;

  @ColumnInfo(name = "solveMethod")
  @Nullable
  public String solveMethod;

  public AiSolutionItemEntity(int autoId, @Nullable String name, @Nullable List<AiSolutionStepEntity> steps,
      @Nullable String questionType, @Nullable String solveMethod)
  {
    this.autoId = autoId;
    this.name = name;
    this.steps = steps;
    this.questionType = questionType;
    this.solveMethod = solveMethod;
  }

  // Each set bit in defaultsMask replaces the matching argument with its default value.
  public AiSolutionItemEntity(int autoId, String name, List<AiSolutionStepEntity> steps, String questionType,
      String solveMethod, int defaultsMask, DefaultConstructorMarker marker) {
    // The defaults are 0 for the key, empty strings for name, questionType and solveMethod, and
    // null for steps. For example, a mask of 0x4 keeps every argument except steps, which becomes
    // null.
    this((defaultsMask & 1) != 0 ? 0 : autoId, (defaultsMask & 2) != 0 ? "" : name,
        (defaultsMask & 4) != 0 ? null : steps, (defaultsMask & 8) != 0 ? "" : questionType,
        (defaultsMask & 0x10) != 0 ? "" : solveMethod);
  }

  public AiSolutionItemEntity() {
    // Mask 31 sets all five bits, so the object starts with key 0, an empty name, null steps, and
    // empty questionType and solveMethod.
    this(0, null, null, null, null, 31, null);
  }

  @Override
  @NotNull
  public String toString() {
    return "AiSolutionItemEntity(auto_id=" + autoId + ", name=" + name + ", steps=" + steps
        + ", questionType=" + questionType + ", solveMethod=" + solveMethod + ")";
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(@NotNull Parcel parcel, int i) {
    // The layout is autoId, name, a steps presence flag followed by the size and each step inline
    // when present, then questionType and solveMethod. The creator reads these back in the same
    // positions.
    parcel.writeInt(autoId);
    parcel.writeString(name);
    List list = steps;
    if (list != null) {
      parcel.writeInt(1);
      parcel.writeInt(list.size());
      for (Object step: list) {
        ((AiSolutionStepEntity) step).writeToParcel(parcel, 0);
      }
    } else {
      parcel.writeInt(0);
    }
    parcel.writeString(questionType);
    parcel.writeString(solveMethod);
  }

  public static final Creator<AiSolutionItemEntity> CREATOR = new AiSolutionItemEntityParcelCreator();

  @Override
  public boolean equals(@Nullable Object o) {
    if (this != o) {
      if ((o instanceof AiSolutionItemEntity)) {
        AiSolutionItemEntity entity = (AiSolutionItemEntity) o;
        // Steps are compared with List.equals, so element order and each step's own equals decide
        // the result. Two items with different generated keys are never equal.
        return (autoId == entity.autoId) &&
            Intrinsics.areEqual(name, entity.name) &&
            Intrinsics.areEqual(steps, entity.steps) &&
            Intrinsics.areEqual(questionType, entity.questionType) &&
            Intrinsics.areEqual(solveMethod, entity.solveMethod);
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = Integer.hashCode(autoId);
    result = result * 31 + (name != null ? name.hashCode() : 0);
    result = result * 31 + (steps != null ? steps.hashCode() : 0);
    result = result * 31 + (questionType != null ? questionType.hashCode() : 0);
    result = result * 31 + (solveMethod != null ? solveMethod.hashCode() : 0);
    return result;
  }

  public static final class AiSolutionItemEntityParcelCreator implements Creator<AiSolutionItemEntity> {
    @Override
    @NotNull
    public final AiSolutionItemEntity createFromParcel(@NotNull Parcel in) {
      int autoId = in.readInt();
      String name = in.readString();
      int hasSteps = in.readInt();
      ArrayList<AiSolutionStepEntity> steps;
      if (hasSteps != 0) {
        // The loop counts down from count to 0, reading one step per pass. A count of 0 gives an
        // empty list, while a 0 flag gives null.
        int count = in.readInt();
        steps = new ArrayList<>(count);

        while (count != 0) {
          steps.add(AiSolutionStepEntity.CREATOR.createFromParcel(in));

          --count;
        }
      } else {
        steps = null;
      }

      // Arguments are evaluated left to right, so the first readString fills questionType and the
      // second fills solveMethod, matching the write order.
      return new AiSolutionItemEntity(autoId, name, steps, in.readString(), in.readString());
    }

    @Override
    @NotNull
    public final AiSolutionItemEntity[] newArray(int size) {
      return new AiSolutionItemEntity[size];
    }
  }
}
