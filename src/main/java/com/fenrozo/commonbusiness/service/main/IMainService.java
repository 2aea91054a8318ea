package com.fenrozo.commonbusiness.service.main;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.model.home.HomeData;
import popup.state.Task2;

import io.reactivex.subjects.BehaviorSubject;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Cross-module entry point for app-wide actions. Callers reach these through this interface, so
 * every implementation must accept the same nullability: jumpToGp and the popup callback may get
 * null, and getNotificationPopTask may return null.
 */
public interface IMainService {

    /**
     * 预初始化
     */
    void asyncInflate();

    /**
     * 根据用户 id 和用户昵称设置 feelGood 身份标签
     *
     * @param userId   userId
     * @param userName userName
     */
    void setFeelGoodUserIdentity(@NotNull String userId, @NotNull String userName);

    /**
     * 是否使用 TTwebivew
     */
    boolean isTTWebView();

    /**
     * 启动隐私政策页面
     *
     * @param context context
     * @param url     url
     */
    void startPrivacyActivity(@NotNull Context context, @NotNull String url);

    /**
     * Takes no arguments and returns nothing. Any result has to reach callers by other means, such
     * as getHomeStartUpResSubject.
     */
    void loadStartUpInterface();

    /**
     * 主页tab切换时，调用
     *
     * @param selectTabIndex     这次选择的Tab
     */
    void setTabIndex(@NotNull FragmentActivity activity, int selectTabIndex);

    /**
     * 获取当前服务器时间
     */
    long getCurrentServerTime();

    /**
     * 跳转到 GP 页面
     */
    void jumpToGp(@Nullable Context context);

    /**
     * 启动时获取的数据
     */
    @NotNull
    BehaviorSubject<HomeData> getHomeStartUpResSubject();

    /**
     * 清除用户第一次登陆标签
     */
    void clearFirstLoginFlag();

    /**
     * 清理后台过期标签
     */
    void clearSessionExpireFlag();

    /**
     * 通知弹窗任务
     */
    @Nullable
    Task2 getNotificationPopTask(@NotNull FragmentActivity activity, @Nullable Function1<? super Boolean, Unit> callback);

    /**
     * 触发 feelgood 事件
     */
    void triggerFeelGoodEvent(@NotNull String eventID, @NotNull HashMap<String, String> extraParams, @NotNull Function0<Unit> reportHasFeedBack);
}
