/*
 * Models a subject node (an id, a label and the grade nodes under it) as a Parcelable value.
 * writeToParcel emits the id, the label, a count and each GradeTree. Creator.createFromParcel
 * reads them back in that order and hands each child to GradeTree.CREATOR. BoardTree's reader
 * calls this class's CREATOR for its own children, so SubjectTree, GradeTree and BoardTree share
 * one recursive format in which a record ends only after every nested list is read.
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

/**
 * All fields are final, but the grade list is kept exactly as the caller passed it.
 */
@Parcelize
public final class SubjectTree implements Parcelable {

  public static final Parcelable.Creator<SubjectTree> CREATOR = new Creator();

  public final int subjectId;
  @NotNull
  public final String subject;
  @NotNull
  public final List<GradeTree> gradeTrees;

  public SubjectTree(int subjectId, @NotNull String subject, @NotNull List<GradeTree> gradeTrees) {
    Intrinsics.checkNotNullParameter(subject, "subject");
    Intrinsics.checkNotNullParameter(gradeTrees, "gradeTrees");
    this.subjectId = subjectId;
    this.subject = subject;
    this.gradeTrees = gradeTrees;
  }

  @Override
  public void writeToParcel(@NotNull Parcel parcel, int flag) {
    Intrinsics.checkNotNullParameter(parcel, "parcel");
    parcel.writeInt(subjectId);
    // readString on the reading side may return null, which the constructor's null check then
    // rejects.
    parcel.writeString(subject);
    Collection<GradeTree> trees = gradeTrees;
    parcel.writeInt(trees.size());
    for (GradeTree tree : trees) {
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
    return "SubjectTree(subjectId=" + this.subjectId + ", subject=" + this.subject + ", gradeTrees=" + this.gradeTrees + ")";
  }

  @Override
  public int hashCode() {
    // Integer.hashCode(subjectId) is just subjectId, so subjectId 1 with subject hash s and an
    // empty list gives (31 + s)*31 + 1.
    int result = Integer.hashCode(this.subjectId) * 31;
    String text = this.subject;
    result = (result + (text != null ? text.hashCode() : 0)) * 31;
    List<GradeTree> list = this.gradeTrees;
    return result + (list != null ? list.hashCode() : 0);
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this != o) {
      if (o instanceof SubjectTree) {
        SubjectTree other = (SubjectTree) o;
        if (this.subjectId == other.subjectId && Intrinsics.areEqual(this.subject, other.subject) && Intrinsics.areEqual(this.gradeTrees, other.gradeTrees)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  public static final class Creator implements Parcelable.Creator<SubjectTree> {
    @Override
    @NotNull
    public final SubjectTree createFromParcel(@NotNull Parcel in) {
      Intrinsics.checkNotNullParameter(in, "in");
      int subjectId = in.readInt();
      String subject = in.readString();
      int gradeTreesLength = in.readInt();
      ArrayList<GradeTree> gradeTrees = new ArrayList<>(gradeTreesLength);

      while (gradeTreesLength != 0) {
        // Each GradeTree read consumes all of its nested BoardTrees before the next sibling
        // starts.
        gradeTrees.add(GradeTree.CREATOR.createFromParcel(in));
        --gradeTreesLength;
      }

      return new SubjectTree(subjectId, subject, gradeTrees);
    }

    @Override
    @NotNull
    public final SubjectTree[] newArray(int size) {
      return new SubjectTree[size];
    }
  }
}
