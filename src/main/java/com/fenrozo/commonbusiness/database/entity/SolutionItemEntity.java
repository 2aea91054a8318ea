/*
 * Stores a solution item as a Room row keyed by item_id and also passes it between Android
 * components as a Parcelable. Room fills the plain columns directly, flattens bundlerEntity's
 * columns into the same row, and keeps the string list and the action through the class-level type
 * converters. The three @Ignore video fields exist only in memory and in parcels. equals and
 * hashCode look at a few fields, and equals also compares the id parsed from each first video JSON
 * string. writeToParcel and ParcelCreator.createFromParcel share one fixed field order, so a
 * change to one must be made in the other.
 */
package com.fenrozo.commonbusiness.database.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.TypeConverters;

import com.welsato.h.model_item.proto.Model_Item$ItemVideo;
import com.ss.ttvideoengine.model.VideoRef;

import java.util.List;
import java.util.Objects;

import app.database.converters.ItemActionConverter;
import app.database.converters.StringListConverter;

import kotlinx.android.parcel.Parcelize;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * item_id is the only key column, so two rows with the same itemId collide in the table.
 */
@Entity(primaryKeys = {"item_id"})
@Parcelize
@TypeConverters({StringListConverter.class, ItemActionConverter.class})
public final class SolutionItemEntity implements Parcelable {

  // Android finds this field by the name CREATOR when rebuilding an instance from a parcel, so it
  // must stay public, static and named CREATOR.
  public static final Parcelable.Creator<SolutionItemEntity> CREATOR = new ParcelCreator();

  // This is a primitive key, so it can never be null; the no-argument constructor leaves it at 0.
  @ColumnInfo(name = "item_id")
  public long itemId;

  @ColumnInfo(name = "version")
  public int version;

  // Room writes the columns of ItemBundlerEntity into this table's row instead of a separate
  // table.
  @Nullable
  @Embedded
  public ItemBundlerEntity bundlerEntity;

  // Room stores the whole list in the single "videos" column through one of the class-level
  // converters. equals looks only at the first entry.
  @ColumnInfo(name = "videos")
  @Nullable
  public List<String> videoInfos;

  // A null value is kept apart from false in equals and in the parcel, where it is written as its
  // own state. The mask constructor defaults it to false.
  @ColumnInfo(name = "collected")
  @Nullable
  public Boolean collected;

  @ColumnInfo(name = "subject")
  @Nullable
  public String subject;

  @ColumnInfo(name = "subject_id")
  @Nullable
  public Integer subjectId;

  @ColumnInfo(name = "progress")
  @Nullable
  public Integer progress;

  @ColumnInfo(name = "duration")
  @Nullable
  public Long duration;

  @ColumnInfo(name = "book_id")
  @Nullable
  public Long bookId;

  @ColumnInfo(name = "book_name")
  @Nullable
  public String bookName;

  @ColumnInfo(name = "chapter_id")
  @Nullable
  public Long chapterId;

  @ColumnInfo(name = "chapter_name")
  @Nullable
  public String chapterName;

  @ColumnInfo(name = "catalog_id")
  @Nullable
  public Long catalogId;

  @ColumnInfo(name = "exercise_name")
  @Nullable
  public String exerciseName;

  @ColumnInfo(name = "item_no")
  @Nullable
  public Integer itemNo;

  // The mask constructor defaults this to 0 rather than null.
  @ColumnInfo(name = "grade")
  @Nullable
  public Integer grade;

  @ColumnInfo(name = "log_id")
  @Nullable
  public String logId;

  // The mask constructor defaults this to 0L rather than null.
  @ColumnInfo(name = "preload_size")
  @Nullable
  public Long preloadSize;

  // Room cannot store this object type directly, so it goes through the class-level converters
  // into the "item_action" column.
  @ColumnInfo(name = "item_action")
  @Nullable
  public ItemActionEntity itemAction;

  // Room neither writes nor reads this field. Only the constructors and the parcel methods carry
  // it, together with the two video fields below.
  @Ignore
  @Nullable
  public String videoWatermark;

  @Ignore
  @Nullable
  public Model_Item$ItemVideo pointVideo;

  @Ignore
  @Nullable
  public Model_Item$ItemVideo similarItemVideo;

  // Two video descriptions match when both are missing, both are empty, or their parsed video ids are equal.
  public final boolean isSameVideo(String first, String second) {
    try {
      if (first == null && second == null) {
        return true;
      } else if (first == null) {
        return false;
      } else if (second == null) {
        return false;
      } else if (first.length() == 0 && second.length() == 0) {
        return true;
      } else if (first.length() == 0) {
        return false;
      } else if (second.length() == 0) {
        return false;
      } else {
        // Each non-empty string must be a JSON object; otherwise the JSONObject constructor throws
        // JSONException before any id is compared.
        VideoRef firstRef = new VideoRef();
        firstRef.extractFields(new JSONObject(first));
        VideoRef secondRef = new VideoRef();
        secondRef.extractFields(new JSONObject(second));
        // The two XORs with true cancel, so the result is just whether the ids match. Two JSON
        // strings that differ elsewhere but share an id count as one video. If neither JSON yields
        // an id, both ids are null and areEqual returns true.
        return Intrinsics.areEqual(firstRef.mVideoId, secondRef.mVideoId) ^ true ^ true;
      }
    } catch (Throwable thrown) {
      // A parse failure leaves here as the original exception, not wrapped, and reaches whoever
      // called equals.
      throw rethrow(thrown);
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast is unchecked and erased, so the original throwable object is what gets thrown. The
    // RuntimeException return type lets callers write throw rethrow(...).
    throw (T) thrown;
  }

  @NotNull
  @Override
  public String toString() {
    // The three in-memory video fields are printed too, and the key is labelled item_id after its
    // column name.
    return "SolutionItemEntity(item_id=" + this.itemId + ", version=" + this.version + ", bundlerEntity=" + this.bundlerEntity + ", videoInfos="
        + this.videoInfos + ", collected=" + this.collected + ", subject=" + this.subject
        + ", subjectId=" + this.subjectId + ", progress=" + this.progress + ", duration=" + this.duration + ", bookId=" + this.bookId
        + ", bookName=" + this.bookName + ", chapterId=" + this.chapterId + ", chapterName=" + this.chapterName + ", catalogId=" + this.catalogId
        + ", exerciseName=" + this.exerciseName + ", itemNo=" + this.itemNo + ", grade=" + this.grade + ", logId=" + this.logId + ", preloadSize="
        + this.preloadSize + ", itemAction=" + this.itemAction + ", videoWatermark=" + this.videoWatermark + ", pointVideo=" + this.pointVideo
        + ", similarItemVideo=" + this.similarItemVideo + ")";
  }

  @Override
  public int hashCode() {
    // Only the fields that equals compares feed the hash (the video check there is left out), so
    // equal entities hash alike.
    return Objects.hash(this.itemId, this.version, this.bundlerEntity, this.collected, this.subject);
  }

  @Override
  public boolean equals(@Nullable Object other) {
    SolutionItemEntity entity;
    if (other instanceof SolutionItemEntity) {
      entity = (SolutionItemEntity) other;
    } else {
      entity = null;
    }

    if (entity != null) {
      // Only these five fields and the first video are checked. Entities that differ only in
      // progress, book, chapter, grade or the in-memory fields still compare equal.
      if (entity.itemId == this.itemId && Intrinsics.areEqual(entity.collected, this.collected) && Intrinsics.areEqual(entity.subject, this.subject)
          && Intrinsics.areEqual(entity.bundlerEntity, this.bundlerEntity) && entity.version == this.version) {
        String otherVideo;
        List<String> videos = entity.videoInfos;
        if (videos != null) {
          // A null list and an empty list both give null here. So an entity with videos == null
          // equals one with an empty list, all else matching, but not one whose first entry is "".
          otherVideo = CollectionsKt.firstOrNull(videos);
        } else {
          otherVideo = null;
        }

        videos = this.videoInfos;
        String ownVideo;
        if (videos != null) {
          ownVideo = CollectionsKt.firstOrNull(videos);
        } else {
          ownVideo = null;
        }

        // A malformed first video string makes this call throw instead of returning false.
        if (this.isSameVideo(otherVideo, ownVideo)) {
          return true;
        }
      }
      return false;
    } else {
      // other is not a SolutionItemEntity here, null included, so Object's identity check always
      // returns false.
      return super.equals(other);
    }
  }

  // Returns the stored list itself, so changes made through it also change what equals compares.
  @Nullable
  public final List<String> getVideoInfos() {
    return this.videoInfos;
  }

  @Nullable
  public final Long getBookId() {
    return this.bookId;
  }

  @Nullable
  public final String getBookName() {
    return this.bookName;
  }

  @Nullable
  public final ItemBundlerEntity getBundlerEntity() {
    return this.bundlerEntity;
  }

  @Nullable
  public final Long getCatalogId() {
    return this.catalogId;
  }

  @Nullable
  public final Long getChapterId() {
    return this.chapterId;
  }

  @Nullable
  public final String getChapterName() {
    return this.chapterName;
  }

  @Nullable
  public final Boolean getCollected() {
    return this.collected;
  }

  @Nullable
  public final Long getDuration() {
    return this.duration;
  }

  @Nullable
  public final String getExerciseName() {
    return this.exerciseName;
  }

  @Nullable
  public final Integer getGrade() {
    return this.grade;
  }

  @Nullable
  public final ItemActionEntity getItemAction() {
    return this.itemAction;
  }

  @Nullable
  public final Integer getItemNo() {
    return this.itemNo;
  }

  public final long getItemId() {
    return this.itemId;
  }

  @Nullable
  public final String getLogId() {
    return this.logId;
  }

  @Nullable
  public final Long getPreloadSize() {
    return this.preloadSize;
  }

  @Nullable
  public final Integer getProgress() {
    return this.progress;
  }

  @Nullable
  public final String getSubject() {
    return this.subject;
  }

  @Nullable
  public final Integer getSubjectId() {
    return this.subjectId;
  }

  public final int getVersion() {
    return this.version;
  }

  // The arguments are stored as given, and the list is not copied. createFromParcel uses this
  // constructor, so none of the mask defaults apply to parcelled data: a null grade stays null.
  public SolutionItemEntity(
      long itemId,
      int version,
      @Nullable ItemBundlerEntity bundlerEntity,
      @Nullable List<String> videoInfos,
      @Nullable Boolean collected,
      @Nullable String subject,
      @Nullable Integer subjectId,
      @Nullable Integer progress,
      @Nullable Long duration,
      @Nullable Long bookId,
      @Nullable String bookName,
      @Nullable Long chapterId,
      @Nullable String chapterName,
      @Nullable Long catalogId,
      @Nullable String exerciseName,
      @Nullable Integer itemNo,
      @Nullable Integer grade,
      @Nullable String logId,
      @Nullable Long preloadSize,
      @Nullable ItemActionEntity itemAction,
      @Nullable String videoWatermark,
      @Nullable Model_Item$ItemVideo pointVideo,
      @Nullable Model_Item$ItemVideo similarItemVideo) {
    this.itemId = itemId;
    this.version = version;
    this.bundlerEntity = bundlerEntity;
    this.videoInfos = videoInfos;
    this.collected = collected;
    this.subject = subject;
    this.subjectId = subjectId;
    this.progress = progress;
    this.duration = duration;
    this.bookId = bookId;
    this.bookName = bookName;
    this.chapterId = chapterId;
    this.chapterName = chapterName;
    this.catalogId = catalogId;
    this.exerciseName = exerciseName;
    this.itemNo = itemNo;
    this.grade = grade;
    this.logId = logId;
    this.preloadSize = preloadSize;
    this.itemAction = itemAction;
    this.videoWatermark = videoWatermark;
    this.pointVideo = pointVideo;
    this.similarItemVideo = similarItemVideo;
  }

  // Each set bit in the mask replaces the matching argument with its default value.
  public SolutionItemEntity(
      long itemId,
      int version,
      ItemBundlerEntity bundlerEntity,
      List videoInfos,
      Boolean collected,
      String subject,
      Integer subjectId,
      Integer progress,
      Long duration,
      Long bookId,
      String bookName,
      Long chapterId,
      String chapterName,
      Long catalogId,
      String exerciseName,
      Integer itemNo,
      Integer grade,
      String logId,
      Long preloadSize,
      ItemActionEntity itemAction,
      String videoWatermark,
      Model_Item$ItemVideo pointVideo,
      Model_Item$ItemVideo similarItemVideo,
      int mask,
      DefaultConstructorMarker marker) {
    // For example, a mask of 16 | 65536 keeps every given argument except collected, which becomes
    // false, and grade, which becomes 0. The marker argument is never read.
    this(
        (mask & 1) != 0 ? 0L : itemId,
        (mask & 2) != 0 ? 0 : version,
        (mask & 4) != 0 ? null : bundlerEntity,
        (mask & 8) != 0 ? null : videoInfos,
        (mask & 16) != 0 ? Boolean.valueOf(false) : collected,
        (mask & 32) != 0 ? null : subject,
        (mask & 64) != 0 ? null : subjectId,
        (mask & 128) != 0 ? null : progress,
        (mask & 256) != 0 ? null : duration,
        (mask & 512) != 0 ? null : bookId,
        (mask & 1024) != 0 ? null : bookName,
        (mask & 2048) != 0 ? null : chapterId,
        (mask & 4096) != 0 ? null : chapterName,
        (mask & 8192) != 0 ? null : catalogId,
        (mask & 16384) != 0 ? null : exerciseName,
        (mask & 32768) != 0 ? null : itemNo,
        (mask & 65536) != 0 ? Integer.valueOf(0) : grade,
        (mask & 131072) != 0 ? null : logId,
        (mask & 262144) != 0 ? Long.valueOf(0L) : preloadSize,
        (mask & 524288) != 0 ? null : itemAction,
        (mask & 1048576) != 0 ? null : videoWatermark,
        (mask & 2097152) != 0 ? null : pointVideo,
        (mask & 4194304) != 0 ? null : similarItemVideo);
  }

  public SolutionItemEntity() {
    // 8388607 is 2^23 − 1, which sets all 23 mask bits. Every argument is therefore replaced by
    // its default: 0 for itemId, version and grade, false for collected, 0L for preloadSize, and
    // null for the rest.
    this(0L, 0, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 8388607, null);
  }

  @Override
  public int describeContents() {
    // Returns 0 because no field is marked as holding a file descriptor.
    return 0;
  }

  @Override
  public void writeToParcel(@NotNull Parcel parcel, int flags) {
    // A null parcel throws here before any write, so nothing is half-written.
    Intrinsics.checkNotNullParameter(parcel, "parcel");
    parcel.writeLong(this.itemId);
    parcel.writeInt(this.version);
    ItemBundlerEntity bundler = this.bundlerEntity;
    if (bundler != null) {
      // A nested entity or boxed number is preceded by a presence int: 1 followed by the value, or
      // a lone 0 for null. createFromParcel reads that flag first.
      parcel.writeInt(1);
      bundler.writeToParcel(parcel, 0);
    } else {
      parcel.writeInt(0);
    }

    // Parcel's own list encoding also marks a null list, so no presence flag is written here.
    parcel.writeStringList(this.videoInfos);
    Boolean collectedValue = this.collected;
    if (collectedValue != null) {
      parcel.writeInt(1);
      // For example, false is written as 1 then 0, true as 1 then 1, and null as a single 0.
      parcel.writeInt(collectedValue.booleanValue() ? 1 : 0);
    } else {
      parcel.writeInt(0);
    }

    // writeString can record null itself, so strings go in without a flag.
    parcel.writeString(this.subject);
    Integer subjectIdValue = this.subjectId;
    if (subjectIdValue != null) {
      parcel.writeInt(1);
      parcel.writeInt(subjectIdValue);
    } else {
      parcel.writeInt(0);
    }

    Integer progressValue = this.progress;
    if (progressValue != null) {
      parcel.writeInt(1);
      parcel.writeInt(progressValue);
    } else {
      parcel.writeInt(0);
    }

    Long durationValue = this.duration;
    if (durationValue != null) {
      parcel.writeInt(1);
      parcel.writeLong(durationValue);
    } else {
      parcel.writeInt(0);
    }

    Long bookIdValue = this.bookId;
    if (bookIdValue != null) {
      parcel.writeInt(1);
      parcel.writeLong(bookIdValue);
    } else {
      parcel.writeInt(0);
    }

    parcel.writeString(this.bookName);
    Long chapterIdValue = this.chapterId;
    if (chapterIdValue != null) {
      parcel.writeInt(1);
      parcel.writeLong(chapterIdValue);
    } else {
      parcel.writeInt(0);
    }

    parcel.writeString(this.chapterName);
    Long catalogIdValue = this.catalogId;
    if (catalogIdValue != null) {
      parcel.writeInt(1);
      parcel.writeLong(catalogIdValue);
    } else {
      parcel.writeInt(0);
    }

    parcel.writeString(this.exerciseName);
    Integer itemNoValue = this.itemNo;
    if (itemNoValue != null) {
      parcel.writeInt(1);
      parcel.writeInt(itemNoValue);
    } else {
      parcel.writeInt(0);
    }

    Integer gradeValue = this.grade;
    if (gradeValue != null) {
      parcel.writeInt(1);
      parcel.writeInt(gradeValue);
    } else {
      parcel.writeInt(0);
    }

    parcel.writeString(this.logId);
    Long preloadSizeValue = this.preloadSize;
    if (preloadSizeValue != null) {
      parcel.writeInt(1);
      parcel.writeLong(preloadSizeValue);
    } else {
      parcel.writeInt(0);
    }

    ItemActionEntity action = this.itemAction;
    if (action != null) {
      parcel.writeInt(1);
      action.writeToParcel(parcel, 0);
    } else {
      parcel.writeInt(0);
    }

    parcel.writeString(this.videoWatermark);
    // These two are written last and carried with Java serialization, so their type must implement
    // Serializable.
    parcel.writeSerializable(this.pointVideo);
    parcel.writeSerializable(this.similarItemVideo);
  }

  public static final class ParcelCreator implements Parcelable.Creator<SolutionItemEntity> {
    @Override
    @NotNull
    public final SolutionItemEntity createFromParcel(@NotNull Parcel in) {
      Intrinsics.checkNotNullParameter(in, "in");
      long itemId = in.readLong();
      int version = in.readInt();

      ItemBundlerEntity bundlerEntity;
      // The reads must match writeToParcel's order exactly. One read out of place shifts every
      // later value and corrupts the rebuilt entity.
      if (in.readInt() != 0) {
        bundlerEntity = ItemBundlerEntity.CREATOR.createFromParcel(in);
      } else {
        bundlerEntity = null;
      }

      // Returns null when a null list was written, matching writeStringList.
      List<String> videoInfos = in.createStringArrayList();

      Boolean collected;
      if (in.readInt() != 0) {
        // The inner int is 1 for true and 0 for false, so 1,0 rebuilds false and a lone 0 rebuilds
        // null.
        collected = Boolean.valueOf(in.readInt() != 0);
      } else {
        collected = null;
      }

      String subject = in.readString();

      Integer subjectId;
      if (in.readInt() != 0) {
        subjectId = Integer.valueOf(in.readInt());
      } else {
        subjectId = null;
      }

      Integer progress;
      if (in.readInt() != 0) {
        progress = Integer.valueOf(in.readInt());
      } else {
        progress = null;
      }

      Long duration;
      if (in.readInt() != 0) {
        duration = Long.valueOf(in.readLong());
      } else {
        duration = null;
      }

      Long bookId;
      if (in.readInt() != 0) {
        bookId = Long.valueOf(in.readLong());
      } else {
        bookId = null;
      }

      String bookName = in.readString();

      Long chapterId;
      if (in.readInt() != 0) {
        chapterId = Long.valueOf(in.readLong());
      } else {
        chapterId = null;
      }

      String chapterName = in.readString();

      Long catalogId;
      if (in.readInt() != 0) {
        catalogId = Long.valueOf(in.readLong());
      } else {
        catalogId = null;
      }

      String exerciseName = in.readString();

      Integer itemNo;
      if (in.readInt() != 0) {
        itemNo = Integer.valueOf(in.readInt());
      } else {
        itemNo = null;
      }

      Integer grade;
      if (in.readInt() != 0) {
        grade = Integer.valueOf(in.readInt());
      } else {
        grade = null;
      }

      String logId = in.readString();

      Long preloadSize;
      if (in.readInt() != 0) {
        preloadSize = Long.valueOf(in.readLong());
      } else {
        preloadSize = null;
      }

      ItemActionEntity itemAction;
      if (in.readInt() != 0) {
        itemAction = ItemActionEntity.CREATOR.createFromParcel(in);
      } else {
        itemAction = null;
      }

      String videoWatermark = in.readString();
      // Serialization rebuilds the object, and the cast fails with ClassCastException if the
      // stream holds another type.
      Model_Item$ItemVideo pointVideo = (Model_Item$ItemVideo) in.readSerializable();
      Model_Item$ItemVideo similarItemVideo = (Model_Item$ItemVideo) in.readSerializable();
      return new SolutionItemEntity(itemId, version, bundlerEntity, videoInfos, collected, subject, subjectId, progress,
          duration, bookId, bookName, chapterId, chapterName, catalogId, exerciseName, itemNo, grade, logId, preloadSize, itemAction,
          videoWatermark, pointVideo, similarItemVideo);
    }

    @Override
    @NotNull
    public final SolutionItemEntity[] newArray(int size) {
      // Returns an array of the requested size whose slots are all null, which Android fills as it
      // unparcels each element.
      return new SolutionItemEntity[size];
    }
  }
}
