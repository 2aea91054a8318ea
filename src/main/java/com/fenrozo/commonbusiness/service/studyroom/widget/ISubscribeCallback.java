package com.fenrozo.commonbusiness.service.studyroom.widget;

import k.c0.c.m.f.event.RoomWidgetInfoBean;

import org.jetbrains.annotations.Nullable;

/**
 * 预约结果回调，统一用于各个Widget向上传递
 */
public interface ISubscribeCallback {
    /**
     *  回调预约
     * @param widgetInfoBean 当前widget的信息
     */
    void onClickSubscribe(@Nullable RoomWidgetInfoBean widgetInfoBean);

    /**
     *  回调取消预约
     * @param widgetInfoBean 当前widget的信息
     */
    void onClickUnSubscribe(@Nullable RoomWidgetInfoBean widgetInfoBean);
}
