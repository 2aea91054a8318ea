package com.fenrozo.commonbusiness.service.studyroom.widget;

import android.view.View;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 新手引导，要实现的最小化接口
 */
public interface INewbieWidget {
    /**
     * 展示时的callback
     */
    void doWhenImpression(@NotNull Function0<Unit>  callback);
    /**
     * 在进入直播房间前的callback，可能并未真的进入直播房间
     */
    void doWhenEnterRoom(@NotNull Function0<Unit>  callback);

    /**
     * 子元素View
     * @return View
     */
    @NotNull
    View getWidgetView();
}
