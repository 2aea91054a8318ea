/*
 * Declares sign-in state queries, a loader, two update entry points that take either a resource
 * material or a JSON object, and UI actions for a dialog and a share flow.
 */
package com.fenrozo.commonbusiness.service.encourage;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.welsato.h.bmw.proto.Model_Bmw$ResourceMaterial;

import java.util.Map;

import app.albedor.EventHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public interface ISignInService {

    void loadSignIn();

    /**
     * 今天是否打卡
     */
    boolean isSignInToday();

    /**
     * 连续打卡多少天
     */
    int getConsecutiveSignInDays();

    /**
     * 打卡天数
     */
    int getAccumulateSignInDays();


    /**
     * 从招御馆获取到打卡的物料信息
     */
    void setSignInDialogMaterial(@NotNull Model_Bmw$ResourceMaterial it);

    /**
     * 处理数据更新信息
     */
    void updateSignIn(@Nullable JSONObject data);


    /**
     * Only eventHandler and params may be null; activity and lifecycleOwner are required.
     */
    void showSignInDialog(@NotNull Activity activity, @NotNull LifecycleOwner lifecycleOwner, @Nullable EventHandler eventHandler, @Nullable Map<String, String> params);

    /**
     * Takes a long identifier plus the FragmentActivity used for sharing.
     */
    void shareForRedPacket(long lessonId, @NotNull FragmentActivity fragmentActivity);
}
