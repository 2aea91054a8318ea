/*
 * Holds the data for one study room: four ids and a duration fixed at construction, plus mutable
 * descriptive strings, a room type and a course id. Equality, hashing and the string form all
 * cover the same thirteen fields. An instance travels between Android components by being written
 * field by field into a Parcel, and the nested Creator rebuilds it by reading those fields back in
 * exactly the same order. The no-argument and mask constructors fill in zero and empty-string
 * defaults.
 */
package com.fenrozo.business.studyroom.bean;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.android.parcel.Parcelize;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Parcelize
public final class StudyRoomBean implements Parcelable {
    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances from a
     * Parcel, so it must keep that name and stay public.
     */
    public static final Parcelable.Creator<StudyRoomBean> CREATOR = new Creator();
    /**
     * The first three fields are final and set once in the constructor, while every field from
     * lectureId onward can be reassigned by callers.
     */
    public final long localDurationMillis;
    public final long roomId;
    public final long teacherId;
    public long lectureId;
    @NotNull
    public String teacherName;
    @NotNull
    public String teacherAvatarUrl;
    @NotNull
    public String roomName;
    public int roomType;
    @NotNull
    public String fromSource;
    @NotNull
    public String grade;
    public long courseId;
    @NotNull
    public String subject;
    /**
     * This is the only reference field that may hold null, because the constructor does not check
     * it and equals and hashCode both handle null here.
     */
    @Nullable
    public String nikenameInRoom;

    /**
     * Each of the six non-null strings is checked before any field is assigned, so a null among
     * them throws and no half-built object escapes. nikenameInRoom is passed through unchecked.
     */
    public StudyRoomBean(long localDurationMillis, long roomId, long teacherId, long lectureId, @NotNull String teacherName, @NotNull String teacherAvatarUrl, @NotNull String roomName, int roomType, @NotNull String fromSource, @NotNull String grade, long courseId, @NotNull String subject, @Nullable String nikenameInRoom) {
        Intrinsics.checkParameterIsNotNull(teacherName, "teacherName");
        Intrinsics.checkParameterIsNotNull(teacherAvatarUrl, "teacherAvatarUrl");
        Intrinsics.checkParameterIsNotNull(roomName, "roomName");
        Intrinsics.checkParameterIsNotNull(fromSource, "fromSource");
        Intrinsics.checkParameterIsNotNull(grade, "grade");
        Intrinsics.checkParameterIsNotNull(subject, "subject");
        this.localDurationMillis = localDurationMillis;
        this.roomId = roomId;
        this.teacherId = teacherId;
        this.lectureId = lectureId;
        this.teacherName = teacherName;
        this.teacherAvatarUrl = teacherAvatarUrl;
        this.roomName = roomName;
        this.roomType = roomType;
        this.fromSource = fromSource;
        this.grade = grade;
        this.courseId = courseId;
        this.subject = subject;
        this.nikenameInRoom = nikenameInRoom;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public StudyRoomBean(long localDurationMillis, long roomId, long teacherId, long lectureId, String teacherName, String teacherAvatarUrl, String roomName, int roomType, String fromSource, String grade, long courseId, String subject, String nikenameInRoom, int mask, DefaultConstructorMarker marker) {
        // For example, mask 0x11 sets bits 1 and 0x10, so localDurationMillis becomes 0 and
        // teacherName becomes "" while every other argument is kept. The default for
        // nikenameInRoom is "", not null, and the marker argument is never read.
        this((mask & 1) != 0 ? 0L : localDurationMillis,
                (mask & 2) != 0 ? 0L : roomId,
                (mask & 4) != 0 ? 0L : teacherId,
                (mask & 8) != 0 ? 0L : lectureId,
                (mask & 0x10) != 0 ? "" : teacherName,
                (mask & 0x20) != 0 ? "" : teacherAvatarUrl,
                (mask & 0x40) != 0 ? "" : roomName,
                (mask & 0x80) != 0 ? 0 : roomType,
                (mask & 0x100) != 0 ? "" : fromSource,
                (mask & 0x200) != 0 ? "" : grade,
                (mask & 0x400) != 0 ? 0L : courseId,
                (mask & 0x800) != 0 ? "" : subject,
                (mask & 0x1000) != 0 ? "" : nikenameInRoom);
    }

    public final long getCourseId() {
        return courseId;
    }

    /**
     * Returning 0 declares that the parcelled contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @NotNull
    public final String getFromSource() {
        return fromSource;
    }

    @NotNull
    public final String getGrade() {
        return grade;
    }

    public final long getLectureId() {
        return lectureId;
    }

    public final long getLocalDurationMillis() {
        return localDurationMillis;
    }

    @Nullable
    public final String getNikenameInRoom() {
        return nikenameInRoom;
    }

    public final long getRoomId() {
        return roomId;
    }

    @NotNull
    public final String getRoomName() {
        return roomName;
    }

    public final int getRoomType() {
        return roomType;
    }

    @NotNull
    public final String getSubject() {
        return subject;
    }

    @NotNull
    public final String getTeacherAvatarUrl() {
        return teacherAvatarUrl;
    }

    public final long getTeacherId() {
        return teacherId;
    }

    @NotNull
    public final String getTeacherName() {
        return teacherName;
    }

    /**
     * Every field gets the same defaults as a full mask would give, so nikenameInRoom starts as ""
     * rather than null.
     */
    public StudyRoomBean() {
        this(0,
                0,
                0,
                0,
                "",
                "",
                "",
                0,
                "",
                "",
                0,
                "",
                "");
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Identical references return true at once, skipping the field comparisons.
        if (this != other) {
            if (other instanceof StudyRoomBean) {
                StudyRoomBean bean = (StudyRoomBean) other;
                // Intrinsics.areEqual treats two nulls as equal, so two beans that both have a
                // null nikenameInRoom still compare equal.
                if (this.localDurationMillis == bean.localDurationMillis
                        && this.roomId == bean.roomId
                        && this.teacherId == bean.teacherId
                        && this.lectureId == bean.lectureId
                        && Intrinsics.areEqual(this.teacherName, bean.teacherName)
                        && Intrinsics.areEqual(this.teacherAvatarUrl, bean.teacherAvatarUrl)
                        && Intrinsics.areEqual(this.roomName, bean.roomName)
                        && this.roomType == bean.roomType
                        && Intrinsics.areEqual(this.fromSource, bean.fromSource)
                        && Intrinsics.areEqual(this.grade, bean.grade)
                        && this.courseId == bean.courseId
                        && Intrinsics.areEqual(this.subject, bean.subject)
                        && Intrinsics.areEqual(this.nikenameInRoom, bean.nikenameInRoom)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // The hash folds in the same thirteen fields in the same order as equals, multiplying the
        // running total by 31 before adding each field's hash, which keeps equal beans at equal
        // hashes. Each long contributes Long.hashCode, which is the low 32 bits XOR the high 32
        // bits. A null string contributes 0. Traced for a bean from the no-argument constructor,
        // every long is 0 and every "" hashes to 0, so the result is 0.
        byte nullHash = 0;
        int head = (Long.valueOf(this.localDurationMillis).hashCode() * 31 + Long.valueOf(this.roomId).hashCode()) * 31 + Long.valueOf(this.teacherId).hashCode();
        int part = Long.valueOf(this.lectureId).hashCode();
        int result = (head * 31 + part) * 31;
        String value = this.teacherName;
        if (value != null) {
            part = value.hashCode();
        } else {
            part = 0;
        }

        result = (result + part) * 31;
        value = this.teacherAvatarUrl;
        if (value != null) {
            part = value.hashCode();
        } else {
            part = 0;
        }

        result = (result + part) * 31;
        value = this.roomName;
        if (value != null) {
            part = value.hashCode();
        } else {
            part = 0;
        }

        // From here part and result swap roles: part carries the running total while result
        // briefly holds the next string's hash, and they swap back again at the next two steps.
        part = (result + part) * 31 + Integer.valueOf(this.roomType).hashCode();
        value = this.fromSource;
        if (value != null) {
            result = value.hashCode();
        } else {
            result = 0;
        }

        result = (part * 31 + result) * 31;
        value = this.grade;
        if (value != null) {
            part = value.hashCode();
        } else {
            part = 0;
        }

        part = (result + part) * 31 + Long.valueOf(this.courseId).hashCode();
        value = this.subject;
        if (value != null) {
            result = value.hashCode();
        } else {
            result = 0;
        }

        result = (part * 31 + result) * 31;
        value = this.nikenameInRoom;
        part = nullHash;
        if (value != null) {
            part = value.hashCode();
        }

        return result + part;
    }

    @Override
    @NotNull
    public String toString() {
        // Lists all thirteen fields in declaration order; a null nikenameInRoom prints as the text
        // null.
        return "StudyRoomBean(localDurationMillis=" + this.localDurationMillis + ", roomId=" + this.roomId + ", teacherId=" + this.teacherId + ", lectureId=" + this.lectureId + ", teacherName=" + this.teacherName + ", teacherAvatarUrl=" + this.teacherAvatarUrl + ", roomName=" + this.roomName + ", roomType=" + this.roomType + ", fromSource=" + this.fromSource + ", grade=" + this.grade + ", courseId=" + this.courseId + ", subject=" + this.subject + ", nikenameInRoom=" + this.nikenameInRoom + ")";
    }

    /**
     * The write order here must match the read order in createFromParcel field for field, because
     * a Parcel has no field names. Swapping or inserting a write without the matching read shifts
     * every later value. The flags argument is not consulted.
     */
    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeLong(this.localDurationMillis);
        parcel.writeLong(this.roomId);
        parcel.writeLong(this.teacherId);
        parcel.writeLong(this.lectureId);
        parcel.writeString(this.teacherName);
        parcel.writeString(this.teacherAvatarUrl);
        parcel.writeString(this.roomName);
        parcel.writeInt(this.roomType);
        parcel.writeString(this.fromSource);
        parcel.writeString(this.grade);
        parcel.writeLong(this.courseId);
        parcel.writeString(this.subject);
        // Parcel.writeString accepts null, so a null nickname round-trips as null through
        // readString.
        parcel.writeString(this.nikenameInRoom);
    }

    /**
     * The Creator is stateless; it only turns a Parcel or a size into beans or arrays.
     */
    public static final class Creator implements Parcelable.Creator<StudyRoomBean> {
        @Override
        @NotNull
        public final StudyRoomBean createFromParcel(@NotNull Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // Java evaluates these arguments left to right, so the reads consume the Parcel in the
            // same sequence writeToParcel wrote it. If any of the six checked strings reads back
            // as null, the constructor's checks throw.
            return new StudyRoomBean(in.readLong(), in.readLong(), in.readLong(), in.readLong(), in.readString(),
                    in.readString(), in.readString(), in.readInt(), in.readString(), in.readString(), in.readLong(),
                    in.readString(), in.readString());
        }

        @Override
        @NotNull
        public final StudyRoomBean[] newArray(int size) {
            // The array elements all start as null; the Parcel machinery fills them in afterwards.
            return new StudyRoomBean[size];
        }
    }
}
