/*
 * Models a grade node (an id, a label and the board nodes under it) that is passed between Android
 * components through a Parcel. The writer emits the id, the label, the board count and then each
 * BoardTree. The Creator reads them in the same order and rebuilds each child with
 * BoardTree.CREATOR. Its list type sits in a cycle with SubjectTree and BoardTree, so serializing
 * or comparing a GradeTree walks the whole nested structure.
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

/** 年级节点 */
@Parcelize
public final class GradeTree implements Parcelable {

  /**
   * SubjectTree's reader uses this to rebuild each nested grade.
   */
  public static final Parcelable.Creator<GradeTree> CREATOR = new Creator();

  public final int gradeId;
  @NotNull
  public final String grade;
  @NotNull
  public final List<BoardTree> boardTrees;

  public GradeTree(int gradeId, @NotNull String grade, @NotNull List<BoardTree> boardTrees) {
    Intrinsics.checkNotNullParameter(grade, "grade");
    Intrinsics.checkNotNullParameter(boardTrees, "boardTrees");
    this.gradeId = gradeId;
    this.grade = grade;
    this.boardTrees = boardTrees;
  }

  @Override
  public void writeToParcel(@NotNull Parcel parcel, int flag) {
    Intrinsics.checkNotNullParameter(parcel, "parcel");
    parcel.writeInt(gradeId);
    parcel.writeString(grade);
    Collection<BoardTree> trees = boardTrees;
    // The size goes first so the reader can preallocate and stop after the right number of
    // BoardTree records.
    parcel.writeInt(trees.size());
    for (BoardTree tree : trees) {
      tree.writeToParcel(parcel, 0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  @NotNull
  public String toString() {
    return "GradeTree(gradeId=" + this.gradeId + ", grade=" + this.grade + ", boardTrees=" + this.boardTrees + ")";
  }

  @Override
  public int hashCode() {
    // Example: gradeId 3, grade hash g and a one-element list with hash b give (3*31 + g)*31 + (31
    // + b), because List.hashCode starts from 1.
    int result = Integer.hashCode(this.gradeId) * 31;
    String text = this.grade;
    result = (result + (text != null ? text.hashCode() : 0)) * 31;
    List<BoardTree> list = this.boardTrees;
    return result + (list != null ? list.hashCode() : 0);
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this != o) {
      if (o instanceof GradeTree) {
        GradeTree other = (GradeTree) o;
        // Element-wise list equality recurses into BoardTree.equals, so the cost grows with the
        // size of the whole nested tree.
        if (this.gradeId == other.gradeId && Intrinsics.areEqual(this.grade, other.grade) && Intrinsics.areEqual(this.boardTrees, other.boardTrees)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  public static final class Creator implements Parcelable.Creator<GradeTree> {
    @Override
    @NotNull
    public final GradeTree createFromParcel(@NotNull Parcel in) {
      Intrinsics.checkNotNullParameter(in, "in");
      int gradeId = in.readInt();
      String grade = in.readString();
      int boardTreesLength = in.readInt();
      ArrayList<BoardTree> boardTrees = new ArrayList<>(boardTreesLength);

      while (boardTreesLength != 0) {
        boardTrees.add(BoardTree.CREATOR.createFromParcel(in));
        --boardTreesLength;
      }

      return new GradeTree(gradeId, grade, boardTrees);
    }

    @Override
    @NotNull
    public final GradeTree[] newArray(int size) {
      return new GradeTree[size];
    }
  }
}
