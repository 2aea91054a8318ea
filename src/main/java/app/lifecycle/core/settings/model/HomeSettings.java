/*
 * Holds home settings mapped from JSON through Gson, built around a list of HomeTabItem tabs that
 * each tie a study room type and a set of course types to a tab name. The two lookup methods scan
 * that list in order and return the name of the first matching tab, or null when no tab matches.
 * getRoomTypeName passes straight through to the room-type lookup. The other fields are plain
 * values with initializer defaults.
 */
package app.lifecycle.core.settings.model;

import com.google.gson.annotations.SerializedName;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.infra.settings.api.core.config.defaults.SettingsDefault;
import kotlin.collections.CollectionsKt;

public final class HomeSettings  implements SettingsDefault<HomeSettings> {

    @SerializedName("is_high_end_device")
    public boolean isHighEndDevice;

    /**
     * Defaults to a one-element list holding 5.
     */
    @SerializedName(value = "available_grades")
    @NotNull
    public List<Integer> availableGrades = CollectionsKt.listOf(5);

    @SerializedName(value = "polling_interval_seconds")
    public int pollingIntervalSeconds = 60;

    @SerializedName(value = "polling_interval_seconds_v2")
    public int pollingIntervalSecondsV2 = 20;

    /**
     * Sets four default tabs: room type 0 with no course types, room type 1 covering course types
     * 1 to 4, and room types 5 and 6, each covering the course type with its own number.
     */
    @SerializedName("home_tab")
    @NotNull
    public List<HomeTabItem> homeTabs = CollectionsKt.listOf(new HomeTabItem[]{HomeTabItem.factory.create("全部", 0, CollectionsKt.emptyList()), HomeTabItem.factory.create("写作业", 1, CollectionsKt.listOf(new Integer[]{1, 2, 3, 4})), HomeTabItem.factory.create("好习惯", 5, CollectionsKt.listOf(5)), HomeTabItem.factory.create("兴趣屋", 6, CollectionsKt.listOf(6))});

    @SerializedName(value = "rtc_level")
    @NotNull
    public String rtcLevel = "l1";

    /** The study room's page-correct button; the setting can only hide it (BottomButtonContainer). */
    public boolean pageCorrectEnabled = true;

    public final boolean isPageCorrectEnabled() {
        return this.pageCorrectEnabled;
    }


    @Nullable
    /** The name the study room widgets and tracker call: the tab name of the room type. */
    public final String getRoomTypeName(int roomType) {
        return getTabNameByType(roomType);
    }

    public final String getTabNameByType(int studyRoomType) {
        // Scans the tabs in list order, so when two tabs share a room type the earlier one wins.
        // With the defaults, type 5 gives 好习惯, and type 2 gives null because no tab carries room
        // type 2.
        Iterator<HomeTabItem> iterator = this.homeTabs.iterator();

        HomeTabItem result = null;
        while (iterator.hasNext()) {
            HomeTabItem tab = iterator.next();
            if (tab.getStudyRoomType() == studyRoomType) {
                result = tab;
                break;
            }
        }

        if (result != null) {
            return result.getTabName();
        }
        return null;
    }

    @Nullable
    public final String getTabNameByCourseType(int courseType) {
        // Matches on membership in each tab's course list, so the first tab listing the course
        // type wins. With the defaults, course 3 gives 写作业, while course 0 gives null because the
        // 全部 tab's list is empty.
        Iterator<HomeTabItem> iterator = this.homeTabs.iterator();

        HomeTabItem result = null;

        while(iterator.hasNext()) {
            HomeTabItem tab = iterator.next();
            if (tab.getCourseTypes().contains(courseType)) {
                result = tab;
                break;
            }
        }

        if (result != null) {
            return result.getTabName();
        }

        return null;
    }

    public final boolean isHighEndDevice() {
        return this.isHighEndDevice;
    }

    @NotNull
    public final List<HomeTabItem> getHomeTabs() {
        return this.homeTabs;
    }

    public final int getPollingIntervalSecondsV2() {
        return this.pollingIntervalSecondsV2;
    }

    @NotNull
    public final String getRtcLevel() {
        return this.rtcLevel;
    }

    @Override
    @NotNull
    public HomeSettings createDefault() {
        return new HomeSettings();
    }
}
