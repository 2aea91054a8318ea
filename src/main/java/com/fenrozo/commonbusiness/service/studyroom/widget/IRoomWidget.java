/*
 * Defines what a study-room widget must offer its host: full or partial RoomWidgetInfoBean
 * updates, wiring of a subscribe callback and an EventHandler for tracking, callbacks run on
 * impression and before entering a room, and the View to embed.
 */
package com.fenrozo.commonbusiness.service.studyroom.widget;

import android.view.View;

import app.albedor.EventHandler;
import k.c0.c.m.f.event.RoomWidgetInfoBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * getWidgetInfo is nullable, so callers reading it must handle a widget that holds no info.
 */
public interface IRoomWidget {
    /**
     * UI更新
     */
    void updateUI(@NotNull RoomWidgetInfoBean widgetInfo);
    /**
     * 局部更新
     */
    void partialUpdate(@NotNull RoomWidgetInfoBean widgetInfo);
    /**
     * 设置预约回调
     */
    void setSubscribeCallback(@NotNull ISubscribeCallback subscribeCallback);
    /**
     * 设置事件处理
     */
    void setTrackHandler(@NotNull EventHandler eventHandler);
    /**
     * 获取WidgetInfo
     */
    @Nullable
    RoomWidgetInfoBean getWidgetInfo();
    /**
     * 展示时callback
     */
    void doWhenImpression(@NotNull Function0<Unit>  callback);
    /**
     * 进入直播房间前callback，可能并未真的进入直播房间
     */
    void doBeforeEnterRoom(@NotNull Function0<Unit>  callback);
    /**
     * 子元素View
     * @return View
     */
    @NotNull
    View getWidgetView();
}
