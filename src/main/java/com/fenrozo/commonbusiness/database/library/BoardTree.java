/*
 * Holds one board node (an id, a label and the subject nodes under it) as an immutable value that
 * can travel through an Android Parcel. writeToParcel writes the id, the label, a count and then
 * each SubjectTree. Creator.createFromParcel reads them back in the same order and hands each
 * child to SubjectTree.CREATOR. SubjectTree holds GradeTrees and GradeTree holds BoardTrees, so
 * writing, reading and comparing recurse through all three types until they reach empty lists.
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

/** 板块节点 */
@Parcelize
public final class BoardTree implements Parcelable {

  /**
   * Android's Parcel machinery looks up this public static field by name to rebuild instances, so
   * it must stay named CREATOR.
   */
  public static final Parcelable.Creator<BoardTree> CREATOR = new Creator();

  public final int boardId;
  @NotNull
  public final String board;
  @NotNull
  public final List<SubjectTree> subjectTrees;

  public BoardTree(int boardId, @NotNull String board, @NotNull List<SubjectTree> subjectTrees) {
    Intrinsics.checkNotNullParameter(board, "board");
    Intrinsics.checkNotNullParameter(subjectTrees, "subjectTrees");
    this.boardId = boardId;
    this.board = board;
    this.subjectTrees = subjectTrees;
  }

  @Override
  public void writeToParcel(@NotNull Parcel parcel, int flag) {
    Intrinsics.checkNotNullParameter(parcel, "parcel");
    parcel.writeInt(boardId);
    parcel.writeString(board);
    Collection<SubjectTree> trees = subjectTrees;
    // The count comes before the elements so the reader knows how many nested SubjectTree records
    // to consume; nested writes always pass flag 0.
    parcel.writeInt(trees.size());
    for (SubjectTree tree : trees) {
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
    return "BoardTree(boardId=" + this.boardId + ", board=" + this.board + ", subjectTrees=" + this.subjectTrees + ")";
  }

  @Override
  public int hashCode() {
    // Example: boardId 2, board hash h and an empty list give (2*31 + h)*31 + 1, since an empty
    // List hashes to 1.
    int result = Integer.hashCode(this.boardId) * 31;
    String text = this.board;
    result = (result + (text != null ? text.hashCode() : 0)) * 31;
    List<SubjectTree> list = this.subjectTrees;
    return result + (list != null ? list.hashCode() : 0);
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this != o) {
      if (o instanceof BoardTree) {
        BoardTree other = (BoardTree) o;
        if (this.boardId == other.boardId && Intrinsics.areEqual(this.board, other.board) && Intrinsics.areEqual(this.subjectTrees, other.subjectTrees)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  public static final class Creator implements Parcelable.Creator<BoardTree> {
    @Override
    @NotNull
    public final BoardTree createFromParcel(@NotNull Parcel in) {
      Intrinsics.checkNotNullParameter(in, "in");
      int boardId = in.readInt();
      String board = in.readString();
      int subjectTreesLength = in.readInt();
      ArrayList<SubjectTree> subjectTrees = new ArrayList<>(subjectTreesLength);

      // Counting down to zero reads exactly as many children as were written; a negative count
      // makes the ArrayList constructor throw before this loop runs.
      while (subjectTreesLength != 0) {
        subjectTrees.add(SubjectTree.CREATOR.createFromParcel(in));
        --subjectTreesLength;
      }

      return new BoardTree(boardId, board, subjectTrees);
    }

    @Override
    @NotNull
    public final BoardTree[] newArray(int size) {
      return new BoardTree[size];
    }
  }
}
