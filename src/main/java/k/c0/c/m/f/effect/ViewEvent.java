/*
 * Defines view events for lecture subscription changes: subscribe, unsubscribe and replace, each
 * carrying a RoomWidgetInfoBean, plus the data-free Dismiss and Refresh singletons. The
 * data-carrying events compare by value through their fields, so their equality follows
 * RoomWidgetInfoBean.equals. That includes the mutable isSubscribed flag, so flipping it on a bean
 * changes the equality and hash of any event holding that bean.
 */
package k.c0.c.m.f.effect;

import app.callback.ImpressionFilter;
import k.c0.c.m.f.event.RoomWidgetInfoBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ViewEvent implements ImpressionFilter {
    /**
     * Carries a lecture bean together with a course id held in unSubscribedCourseId; both parts
     * take part in equality and hashing.
     */
    public static final class ReplaceSubscribeEvent extends ViewEvent {
        @NotNull
        public final RoomWidgetInfoBean subscribedLectureInfo;
        public final long unSubscribedCourseId;

        public ReplaceSubscribeEvent(@NotNull RoomWidgetInfoBean subscribedLectureInfo, long unSubscribedCourseId) {
            super(null);
            this.subscribedLectureInfo = subscribedLectureInfo;
            this.unSubscribedCourseId = unSubscribedCourseId;
        }

        @NotNull
        public final RoomWidgetInfoBean getSubscribedLectureInfo() {
            return this.subscribedLectureInfo;
        }

        public final long getUnSubscribedCourseId() {
            return this.unSubscribedCourseId;
        }

        public boolean equals(@Nullable Object o) {
            if (this != o) {
                if (o instanceof ViewEvent.ReplaceSubscribeEvent) {
                    ViewEvent.ReplaceSubscribeEvent other = (ViewEvent.ReplaceSubscribeEvent) o;
                    // Both the bean and the course id must match, so equal beans paired with
                    // different ids are different events.
                    if (Intrinsics.areEqual(this.subscribedLectureInfo, other.subscribedLectureInfo) && this.unSubscribedCourseId == other.unSubscribedCourseId) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        /**
         * Combines the parts as beanHash * 31 + Long.hashCode(id); for a small non-negative id
         * Long.hashCode is the id itself, so a bean hash of 2 and id 5 give 2 * 31 + 5 = 67.
         */
        public int hashCode() {
            RoomWidgetInfoBean info = this.subscribedLectureInfo;
            int hash = info != null ? info.hashCode() : 0;
            return hash * 31 + Long.hashCode(this.unSubscribedCourseId);
        }

        @NotNull
        public String toString() {
            return "ReplaceSubscribeEvent(subscribedLectureInfo=" + this.subscribedLectureInfo + ", unSubscribedCourseId=" + this.unSubscribedCourseId + ")";
        }
    }

    /**
     * SubscribeEvent and UnSubscribeEvent have the same shape and differ only by class: equals
     * checks instanceof, so a subscribe and an unsubscribe for the same bean are never equal.
     */
    public static final class SubscribeEvent extends ViewEvent {
        @NotNull
        public final RoomWidgetInfoBean lectureInfo;

        public SubscribeEvent(@NotNull RoomWidgetInfoBean lectureInfo) {
            super(null);
            this.lectureInfo = lectureInfo;
        }

        @NotNull
        public final RoomWidgetInfoBean getLectureInfo() {
            return this.lectureInfo;
        }

        public boolean equals(@Nullable Object o) {
            if (this != o) {
                if (o instanceof ViewEvent.SubscribeEvent) {
                    ViewEvent.SubscribeEvent other = (ViewEvent.SubscribeEvent) o;
                    if (Intrinsics.areEqual(this.lectureInfo, other.lectureInfo)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            RoomWidgetInfoBean info = this.lectureInfo;
            return info != null ? info.hashCode() : 0;
        }

        @NotNull
        public String toString() {
            return "SubscribeEvent(lectureInfo=" + this.lectureInfo + ")";
        }
    }

    public static final class UnSubscribeEvent extends ViewEvent {
        @NotNull
        public final RoomWidgetInfoBean lectureInfo;

        public UnSubscribeEvent(@NotNull RoomWidgetInfoBean lectureInfo) {
            super(null);
            this.lectureInfo = lectureInfo;
        }

        @NotNull
        public final RoomWidgetInfoBean getLectureInfo() {
            return this.lectureInfo;
        }

        public boolean equals(@Nullable Object o) {
            if (this != o) {
                if (o instanceof ViewEvent.UnSubscribeEvent) {
                    ViewEvent.UnSubscribeEvent other = (ViewEvent.UnSubscribeEvent) o;
                    if (Intrinsics.areEqual(this.lectureInfo, other.lectureInfo)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            RoomWidgetInfoBean info = this.lectureInfo;
            return info != null ? info.hashCode() : 0;
        }

        @NotNull
        public String toString() {
            return "UnSubscribeEvent(lectureInfo=" + this.lectureInfo + ")";
        }
    }

    /**
     * Dismiss and Refresh carry no data and do not override equals, so only INSTANCE should be
     * used where events are compared.
     */
    public static final class Dismiss extends ViewEvent {
        @NotNull
        public static final ViewEvent.Dismiss INSTANCE = new ViewEvent.Dismiss();

        public Dismiss() {
            super(null);
        }
    }

    public static final class Refresh extends ViewEvent {
        @NotNull
        public static final ViewEvent.Refresh INSTANCE = new ViewEvent.Refresh();

        public Refresh() {
            super(null);
        }
    }

    public ViewEvent() {
    }

    /**
     * The marker is ignored; each subclass calls this with null, and it simply runs the
     * no-argument constructor.
     */
    public ViewEvent(DefaultConstructorMarker marker) {
        this();
    }
}
