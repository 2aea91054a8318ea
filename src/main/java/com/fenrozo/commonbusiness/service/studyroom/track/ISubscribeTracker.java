/*
 * Declares tracking hooks for timetable booking: logging a lecture request result and logging a
 * booking window shown for a widget.
 */
package com.fenrozo.commonbusiness.service.studyroom.track;

import k.c0.c.m.f.event.LectureResult;
import k.c0.c.m.f.event.RoomWidgetInfoBean;

import org.jetbrains.annotations.NotNull;

/**
 * 预约课表相关埋点
 */
public interface ISubscribeTracker {
    void logRequestResult(@NotNull LectureResult requestResult);
    public void logRoomBookWindowShow(@NotNull String type, @NotNull RoomWidgetInfoBean widgetInfo);
}
