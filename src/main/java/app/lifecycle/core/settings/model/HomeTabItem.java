/*
 * Describes one home tab: a room type number, a display name and a list of course types, mapped
 * from JSON through Gson and searched by HomeSettings. The nested Companion's create method builds
 * a tab through the setters, which reject a null name or list. The single static factory instance
 * is how HomeSettings builds its default tabs.
 */
package app.lifecycle.core.settings.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HomeTabItem {

    @NotNull
    public static final Companion factory = new Companion(null);

    @SerializedName(
        value = "studyRoomType"
    )
    public int studyRoomType;


    @SerializedName(value ="tabName")
    @NotNull
    public String tabName=  "";

    /**
     * The JSON key is the singular courseType even though it holds a list. The empty default means
     * this tab matches no course-type lookup.
     */
    @SerializedName("courseType")
    @NotNull
    public List<Integer> courseTypes = CollectionsKt.emptyList();

    public final int getStudyRoomType() {
        return this.studyRoomType;
    }


    @NotNull
    public final String getTabName() {
        return this.tabName;
    }

    public final void setStudyRoomType(int studyRoomType) {
        this.studyRoomType = studyRoomType;
    }

    public final void setTabName(@NotNull String tabName) {
        // Kotlin's Intrinsics check throws on a null argument, so no null name can enter through
        // this setter; Gson sets the field reflectively and does not pass through here.
        Intrinsics.checkNotNullParameter(tabName, "<set-?>");
        this.tabName = tabName;
    }


    @NotNull
    public final List<Integer> getCourseTypes() {
        return this.courseTypes;
    }

    public final void setCourseTypes(@NotNull List<Integer> courseTypes) {
        Intrinsics.checkNotNullParameter(courseTypes, "<set-?>");
        this.courseTypes = courseTypes;
    }

    public static final class Companion {


        public Companion() {
        }

        @NotNull
        public final HomeTabItem create(@NotNull String tabName, int studyRoomType, @NotNull List<Integer> courseTypeList) {
            Intrinsics.checkNotNullParameter(tabName , "tabName");
            Intrinsics.checkNotNullParameter(courseTypeList, "courseTypeList");
            HomeTabItem item = new HomeTabItem();
            item.setTabName(tabName);
            item.setStudyRoomType(studyRoomType);
            item.setCourseTypes(courseTypeList);
            return item;
        }

        /**
         * This extra constructor ignores its marker and hands off to the no-argument one; the
         * factory field is built through it.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
