/*
 * Builds the display data for one lecture room card from a combined course-lecture response and
 * holds it as a value object. Factory.createInfo reads the lecture, room, course and teacher parts
 * of the response and works out subscribed, online and full flags. It turns grade and subject ids
 * into display strings through IUserService and app resources, then builds a tag list;
 * createInfoList runs it over a list and numbers positions. The factory also stores the latest
 * config and subject map in two shared static fields. Every field is final except isSubscribed,
 * which setSubscribed can change after construction.
 */
package k.c0.c.m.f.event;

import com.welsato.h.model_self_learning.proto.Model_Self_Learning$CombCourseLecture;
import com.welsato.h.model_self_learning.proto.Model_Self_Learning$TorneLorConfig;
import com.welsato.h.model_tuition_course.proto.Model_Tuition_Course$Course;
import com.welsato.h.model_tuition_course.proto.Model_Tuition_Course$Lecture;
import com.welsato.h.model_tuition_room.proto.Model_Tuition_Room$TuitionRoom;
import com.welsato.h.model_user.proto.Model_User$UserIcon;
import com.welsato.h.model_user.proto.Model_User$UserInfo;
import com.fenrozo.commonbusiness.service.account.IUserService;
import com.belnodex.edu.ei.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.common.ViewContextKt;
import app.service.locator.ServiceLocator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RoomWidgetInfoBean {
    @NotNull
    public static final RoomWidgetInfoBean.Factory Factory = new RoomWidgetInfoBean.Factory((DefaultConstructorMarker) null);
    /** The same Factory under the lower-case name that the Kotlin callers reach it by. */
    public static final RoomWidgetInfoBean.Factory factory = Factory;
    public final long courseId;
    @NotNull
    public final List<String> subjectList;
    public final boolean fullStatus;
    @NotNull
    public final List<String> gradeList;
    public final long roomId;
    @NotNull
    public final String teacherAvatar;
    public final boolean teacherVisible;
    public final int onlineCount;
    public final boolean onlineStatus;

    @NotNull
    public final List<String> tags;
    public final long teacherId;
    public final long startTime;
    public final long lectureId;
    public final long endTime;
    /**
     * The only mutable field; equals and hashCode include it, so calling setSubscribed on a bean
     * held in a HashSet or used as a map key leaves it unfindable there.
     */
    public boolean isSubscribed;
    public final int position;
    public final int roomType;
    @NotNull
    public final String title;
    @NotNull
    public final String teacherName;
    /**
     * Shared by all beans and threads: written by Factory.setTorneLorConfig and by each createInfo
     * call that gets a non-null config; volatile, so a write on one thread is visible to readers
     * on others.
     */
    @Nullable
    public static volatile Model_Self_Learning$TorneLorConfig torneLorConfig;
    /**
     * Written by setSubjectNameCache and by createInfo whenever it gets a subject map; a null map
     * passed to createInfo leaves the previous cache in place.
     */
    @Nullable
    public static volatile Map<Integer, String> subjectNameCache;

    public final long getCourseId() {
        return this.courseId;
    }

    public final boolean isFullStatus() {
        return this.fullStatus;
    }

    @NotNull
    public final List<String> getGradeList() {
        return this.gradeList;
    }

    public final long getLectureId() {
        return this.lectureId;
    }

    public final int getOnlineCount() {
        return this.onlineCount;
    }

    public final boolean isOnlineStatus() {
        return this.onlineStatus;
    }

    public final int getPosition() {
        return this.position;
    }

    public final long getRoomId() {
        return this.roomId;
    }

    public final int getRoomType() {
        return this.roomType;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    @NotNull
    public final List<String> getSubjectList() {
        return this.subjectList;
    }

    @NotNull
    public final List<String> getTags() {
        return this.tags;
    }

    @NotNull
    public final String getTeacherAvatar() {
        return this.teacherAvatar;
    }

    public final long getTeacherId() {
        return this.teacherId;
    }

    @NotNull
    public final String getTeacherName() {
        return this.teacherName;
    }

    public final boolean isTeacherVisible() {
        return this.teacherVisible;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    /**
     * The names the widgets and the subscribe tracker call: index is the position, the room name and
     * title2 are the title, isSubscribed2 is isSubscribed.
     */
    public final int getIndex() {
        return getPosition();
    }

    public final String getRoomName() {
        return getTitle();
    }

    /**
     * The name the widgets read the avatar url under.
     */
    public final String getTeacherAvatar2() {
        return getTeacherAvatar();
    }

    public final String getTitle2() {
        return getTitle();
    }

    public final boolean isSubscribed2() {
        return isSubscribed();
    }

    public final boolean isSubscribed() {
        return this.isSubscribed;
    }

    public final void setSubscribed(boolean isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    /**
     * Stores the lists exactly as passed, without copying, so later changes to a caller's list
     * show through the getters, equals and hashCode.
     */
    public RoomWidgetInfoBean(long lectureId, long courseId, long teacherId, long roomId, @NotNull String teacherAvatar, @NotNull String teacherName, @NotNull String title, boolean isSubscribed, @NotNull List<String> tags, long startTime, long endTime, @NotNull List<String> gradeList, @NotNull List<String> subjectList, int onlineCount, boolean onlineStatus, boolean fullStatus, boolean teacherVisible, int roomType, int position) {
        this.lectureId = lectureId;
        this.courseId = courseId;
        this.teacherId = teacherId;
        this.roomId = roomId;
        this.teacherAvatar = teacherAvatar;
        this.teacherName = teacherName;
        this.title = title;
        this.isSubscribed = isSubscribed;
        this.tags = tags;
        this.startTime = startTime;
        this.endTime = endTime;
        this.gradeList = gradeList;
        this.subjectList = subjectList;
        this.onlineCount = onlineCount;
        this.onlineStatus = onlineStatus;
        this.fullStatus = fullStatus;
        this.teacherVisible = teacherVisible;
        this.roomType = roomType;
        this.position = position;
    }

    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof RoomWidgetInfoBean) {
                RoomWidgetInfoBean other = (RoomWidgetInfoBean) o;
                // Compares every field, including isSubscribed and position, so the same lecture
                // at two list positions, or before and after a subscribe, is not equal.
                if (this.lectureId == other.lectureId && this.courseId == other.courseId && this.teacherId == other.teacherId && this.roomId == other.roomId && Intrinsics.areEqual(this.teacherAvatar, other.teacherAvatar) && Intrinsics.areEqual(this.teacherName, other.teacherName) && Intrinsics.areEqual(this.title, other.title) && this.isSubscribed == other.isSubscribed && Intrinsics.areEqual(this.tags, other.tags) && this.startTime == other.startTime && this.endTime == other.endTime && Intrinsics.areEqual(this.gradeList, other.gradeList) && Intrinsics.areEqual(this.subjectList, other.subjectList) && this.onlineCount == other.onlineCount && this.onlineStatus == other.onlineStatus && this.fullStatus == other.fullStatus && this.teacherVisible == other.teacherVisible && this.roomType == other.roomType && this.position == other.position) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Folds each field in the same order as equals with the multiplier 31; booleans add 1 or 0,
     * and null references add 0.
     */
    public int hashCode() {
        int result = Long.hashCode(this.lectureId);
        result = result * 31 + Long.hashCode(this.courseId);
        result = result * 31 + Long.hashCode(this.teacherId);
        result = result * 31 + Long.hashCode(this.roomId);
        result = result * 31 + (this.teacherAvatar != null ? this.teacherAvatar.hashCode() : 0);
        result = result * 31 + (this.teacherName != null ? this.teacherName.hashCode() : 0);
        result = result * 31 + (this.title != null ? this.title.hashCode() : 0);
        result = result * 31 + (this.isSubscribed ? 1 : 0);
        result = result * 31 + (this.tags != null ? this.tags.hashCode() : 0);
        result = result * 31 + Long.hashCode(this.startTime);
        result = result * 31 + Long.hashCode(this.endTime);
        result = result * 31 + (this.gradeList != null ? this.gradeList.hashCode() : 0);
        result = result * 31 + (this.subjectList != null ? this.subjectList.hashCode() : 0);
        result = result * 31 + Integer.hashCode(this.onlineCount);
        result = result * 31 + (this.onlineStatus ? 1 : 0);
        result = result * 31 + (this.fullStatus ? 1 : 0);
        result = result * 31 + (this.teacherVisible ? 1 : 0);
        result = result * 31 + Integer.hashCode(this.roomType);
        result = result * 31 + Integer.hashCode(this.position);
        return result;
    }

    @NotNull
    public String toString() {
        return "RoomWidgetInfoBean(lectureId=" + this.lectureId + ", courseId=" + this.courseId + ", teacherId=" + this.teacherId + ", roomId=" + this.roomId + ", teacherAvatar=" + this.teacherAvatar + ", teacherName=" + this.teacherName + ", title=" + this.title + ", isSubscribed=" + this.isSubscribed + ", tags=" + this.tags + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ", gradeList=" + this.gradeList + ", subjectList=" + this.subjectList + ", onlineCount=" + this.onlineCount + ", onlineStatus=" + this.onlineStatus + ", fullStatus=" + this.fullStatus + ", teacherVisible=" + this.teacherVisible + ", roomType=" + this.roomType + ", position=" + this.position + ")";
    }

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final void setSubjectNameCache(@Nullable Map<Integer, String> subjectNameCache) {
            RoomWidgetInfoBean.subjectNameCache = subjectNameCache;
        }

        public final void setTorneLorConfig(@Nullable Model_Self_Learning$TorneLorConfig torneLorConfig) {
            RoomWidgetInfoBean.torneLorConfig = torneLorConfig;
        }

        /**
         * Fills in defaults picked by mask flags before delegating: flag 1 sets position to -1,
         * flag 2 clears config, flag 4 clears subjectMap and flag 16 sets teacherVisible to true;
         * respLecture has no default and is always passed through. For example, mask 5 gives
         * position -1 and no subject map, so the bean gets no subject names. The last argument is
         * ignored.
         */
        public static RoomWidgetInfoBean createInfo$default(RoomWidgetInfoBean.Factory factory, int position, Model_Self_Learning$TorneLorConfig config, Map subjectMap, Model_Self_Learning$CombCourseLecture respLecture, boolean teacherVisible, int mask, Object unused) {
            if ((mask & 1) != 0) {
                position = -1;
            }

            if ((mask & 2) != 0) {
                config = null;
            }

            if ((mask & 4) != 0) {
                subjectMap = null;
            }

            if ((mask & 16) != 0) {
                teacherVisible = true;
            }

            return factory.createInfo(position, config, subjectMap, respLecture, teacherVisible);
        }

        @NotNull
        public final RoomWidgetInfoBean createInfo(int position, @Nullable Model_Self_Learning$TorneLorConfig config,
                                                   @Nullable Map<Integer, String> subjectMap, @NotNull Model_Self_Learning$CombCourseLecture respLecture, boolean teacherVisible) {
            // A non-null config is stored in the shared static field before anything else is read;
            // a null config leaves the earlier value in place.
            if (config != null) {
                RoomWidgetInfoBean.Factory.setTorneLorConfig(config);
            }
            Model_Tuition_Course$Lecture lecture = respLecture.lecture;
            long lectureId = lecture.lectureId;
            Model_Tuition_Room$TuitionRoom room = respLecture.roomInfo.room;
            long roomId = room.roomId;
            Model_Tuition_Course$Course courseInfo = lecture.courseInfo;
            long courseId = courseInfo.courseId;
            int courseType = courseInfo.courseType;
            // The online student count is narrowed to int with a cast, so a value outside the int
            // range wraps.
            int onlineCount = (int) room.onlineStudentCount;
            int roomUserLimit = courseInfo.roomUserLimit;
            // A course limit of zero or below means the course sets no limit: the config's online
            // participant limit is used, or Integer.MAX_VALUE when there is no config, which an
            // int count can never reach.
            if (roomUserLimit <= 0) {
                if (config != null) {
                    roomUserLimit = (int) config.onlineLearningParticipantLimit;
                } else {
                    roomUserLimit = Integer.MAX_VALUE;
                }
            }
            // Only a reservation status of exactly 1 counts as subscribed; any other value gives
            // false.
            boolean isSubscribed = respLecture.reservationStatus == 1;
            long reservationParticipantCount = respLecture.reservationParticipantCount;
            // Without a config the reservation limit is Long.MAX_VALUE, so a room that is not
            // online is never full.
            long reservationLimit = config != null ? config.reservationLimit : Long.MAX_VALUE;
            boolean onlineStatus;
            // onlineStatus is true only when the room status equals 3. For the full check that
            // follows: status 3, 40 online, course limit 0 and no config gives a limit of
            // Integer.MAX_VALUE, so not full; status 2 with 120 reservations against a config
            // limit of 100 is full.
            if (respLecture.roomInfo.room.status == 3) {
                onlineStatus = true;
            } else {
                onlineStatus = false;
            }
            // 在线时按在线人数判断是否满员，否则按预约人数判断
            boolean fullStatus = onlineStatus ? onlineCount >= roomUserLimit : reservationParticipantCount >= reservationLimit;
            Model_Tuition_Course$Lecture currentLecture = respLecture.lecture;
            String courseName = currentLecture.courseInfo.courseName;
            Model_User$UserInfo teacher = currentLecture.teacher;
            Model_User$UserIcon userIcon;
            String middleIconUrl;
            // The avatar falls back in order: the teacher's middle icon url, then teacher.icon,
            // then an empty string when there is no teacher or both are null.
            if (teacher == null || (userIcon = teacher.userIcon) == null
                    || (middleIconUrl = userIcon.middleIconUrl) == null) {
                if (teacher != null) {
                    middleIconUrl = teacher.icon;
                } else {
                    middleIconUrl = null;
                }
            }
            String teacherAvatar = middleIconUrl != null ? middleIconUrl : "";
            String nickName;
            // A missing teacher or nickname becomes an empty name, and a missing teacher gives
            // teacherId 0.
            if (teacher == null || (nickName = teacher.nickName) == null) {
                nickName = "";
            }
            long teacherId = teacher != null ? teacher.userId : 0L;
            Model_Tuition_Course$Lecture timeLecture = respLecture.lecture;
            long startTimeMsec = timeLecture.startTimeMsec;
            long endTimeMsec = timeLecture.endTimeMsec;
            // The service is looked up once for all grades; each grade id becomes a resource id
            // and then the app string for it.
            IUserService service = ServiceLocator.getService(IUserService.class);
            Iterable gradeList = respLecture.lecture.courseInfo.gradeList;
            // Presizes the list to the grade count, or to 10 when gradeList is not a Collection.
            int capacity = CollectionsKt.collectionSizeOrDefault(gradeList, 10);
            ArrayList<String> gradeNames = new ArrayList<>(capacity);
            for (Integer grade : (Iterable<Integer>) gradeList) {
                gradeNames.add(ViewContextKt.getAppString(service.getGradeResId(grade)));
            }
            List<String> subjectNames;
            // Subject names are built only when a map is given; a null map yields an empty list,
            // so the tags hold only the grade.
            if (subjectMap != null) {
                setSubjectNameCache(subjectMap);
                Iterable subjectList = respLecture.lecture.courseInfo.subjectList;
                ArrayList<String> names = new ArrayList<>();
                for (Integer subject : (Iterable<Integer>) subjectList) {
                    // Each subject id is looked up in the map first. On a miss, its resource
                    // string is used, unless the service maps it to the unspecified-subject
                    // string, in which case the subject is dropped. Duplicate ids give duplicate
                    // names.
                    String name = subjectMap.get(subject);
                    if (name == null) {
                        IUserService subjectService = ServiceLocator.getService(IUserService.class);
                        int subjectResId = subjectService.getSubjectResId(subject);
                        if (subjectResId == R.string.login_account_subject_unspecified) {
                            name = null;
                        } else {
                            name = ViewContextKt.getAppString(subjectResId);
                        }
                    }
                    if (name != null) {
                        names.add(name);
                    }
                }
                subjectNames = names;
            } else {
                subjectNames = CollectionsKt.emptyList();
            }
            IUserService userService = ServiceLocator.getService(IUserService.class);
            // The grade in the tags is the grade IUserService reports for the user, not one of the
            // course's grades.
            String userGradeName = ViewContextKt.getAppString(userService.getGradeResId(userService.getUserGrade()));
            // Only the first three subject names become tags; for subjects A, B, C, D the tags are
            // the user's grade name, then A, B and C.
            List subjectTags = CollectionsKt.take((Iterable) subjectNames, 3);
            // 标签：用户年级在前，其后为科目
            List<String> tags = new ArrayList<>();
            tags.add(userGradeName);
            tags.addAll(subjectTags);
            // roomType is filled from the course type, and position is passed through unchanged,
            // so a call using the default mask leaves it at -1.
            return new RoomWidgetInfoBean(lectureId, courseId, teacherId, roomId, teacherAvatar, nickName, courseName, isSubscribed, tags, startTimeMsec,
                    endTimeMsec, gradeNames, subjectNames, onlineCount, onlineStatus, fullStatus, teacherVisible, courseType, position);
        }

        /**
         * Defaults by mask flags: flag 1 sets startPosition to 0, and flag 16 sets teacherVisible
         * to true; config, subjectMap and the list have no defaults. The last argument is ignored.
         */
        public static List createInfoList$default(RoomWidgetInfoBean.Factory factory, int startPosition, Model_Self_Learning$TorneLorConfig config, Map subjectMap, List lectureList, boolean teacherVisible, int mask, Object unused) {
            if ((mask & 1) != 0) {
                startPosition = 0;
            }

            if ((mask & 16) != 0) {
                teacherVisible = true;
            }

            return factory.createInfoList(startPosition, config, subjectMap, lectureList, teacherVisible);
        }

        /**
         * Builds one bean per lecture in list order with a non-null config and subject map, so
         * every element rewrites both shared static fields; an empty list returns an empty list.
         */
        @NotNull
        public final List<RoomWidgetInfoBean> createInfoList(int startPosition, @NotNull Model_Self_Learning$TorneLorConfig config,
                                                             @NotNull Map<Integer, String> subjectMap, @NotNull List<Model_Self_Learning$CombCourseLecture> lectureList,
                                                             boolean teacherVisible) {
            List<RoomWidgetInfoBean> list = new ArrayList<>();
            int index = 0;
            Iterator<Model_Self_Learning$CombCourseLecture> iterator = lectureList.iterator();

            while(iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                // index turns negative only after passing Integer.MAX_VALUE; the loop then throws
                // instead of handing out wrapped positions.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }

                Model_Self_Learning$CombCourseLecture lecture = (Model_Self_Learning$CombCourseLecture)next;
                // Positions run upward from startPosition: startPosition 10 and three lectures
                // give 10, 11 and 12.
                list.add(RoomWidgetInfoBean.Factory.createInfo(startPosition + index, config, subjectMap, lecture, teacherVisible));
                index = nextIndex;
            }

            return list;
        }
    }

}
