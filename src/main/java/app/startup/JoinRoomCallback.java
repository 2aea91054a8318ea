/*
 * Handles the result of a student's request to join the online classroom by logging it and telling
 * the user through toasts.
 */
package app.startup;

import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.fenrozo.commonbusiness.service.onlineclass.IOnlineClassService;
import com.fenrozo.commonbusiness.service.onlineclass.IStudentJoinOnlineClassRoomCallback;

import org.jetbrains.annotations.NotNull;

import app.service.locator.ServiceLocator;
import app.toast.ToastUtil;

public final class JoinRoomCallback implements IStudentJoinOnlineClassRoomCallback {
    @Override
    public void onFail(int code, @NotNull String eMessage) {
        Logger.i("RouteHelper", "studentJoinOnlineClassRoom(fail: " + code + ", " + eMessage + ")");
        // The entrance error code (2318) makes the online class entrance open with launcher as the
        // source. The message toast below still follows, so both can happen on one failure.
        if (code == RoomErrorCodes.getEntranceErrorCode()) {
            IOnlineClassService onlineClassService = ServiceLocator.getService(IOnlineClassService.class);
            onlineClassService.openOnlineClassEntrance("launcher", "launcher_tutor");
        }
        if (!TextUtils.isEmpty(eMessage)) {
            ToastUtil.INSTANCE.showShort(eMessage);
        }
    }

    @Override
    public void onSuccess() {
        Logger.i("RouteHelper", "studentJoinOnlineClassRoom(success)");
        ToastUtil.INSTANCE.showShort("进入教室成功");
    }
}
