/*
 * Fetches the home page operation resources for the current user and hands them to StartUpManager.
 * It reads grade and role when logged in, packs them with tuition-course visibility into the
 * request's JSON custom variables, asks for the two resource keys, and calls EhsApi.listResource
 * on the calling thread, which fetchStartUpData makes an IO executor thread.
 */
package app.startup2;

import com.bytedance.common.utility.Logger;
import com.welsato.h.bmw.proto.Model_Bmw$Resource;
import com.welsato.h.bmw.proto.PB_Bmw$ListResourceReq;
import com.fenrozo.commonbusiness.service.account.ILoginService;
import com.fenrozo.commonbusiness.service.account.IUserService;
import com.fenrozo.commonbusiness.service.studyroom.IStudyRoomService;

import java.util.List;

import app.service.locator.ServiceLocator;

import ehs.rpc.EhsApi;

import org.json.JSONObject;

import kotlin.collections.CollectionsKt;

public final class FetchOperationTask implements Runnable {
    public static final FetchOperationTask INSTANCE = new FetchOperationTask();

    @Override
    public final void run() {
        // These stay 0 when no user is logged in, so the request still goes out with role 0 and
        // grade 0.
        int role = 0;
        int grade = 0;
        List<Model_Bmw$Resource> resourceList;
        try {
            if (ServiceLocator.getService(ILoginService.class).isLogin()) {
                IUserService userService = ServiceLocator.getService(IUserService.class);
                grade = userService.getUserGrade();
                role = userService.getUserRole();
            }

            Logger.i("StartUpManager", "fetchOperationData grade:" + grade + ", role:" + role);
            PB_Bmw$ListResourceReq req = new PB_Bmw$ListResourceReq();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userRole", role);
            jsonObject.put("stuGrade", grade);
            jsonObject.put("needShowTuitionCourse", ServiceLocator.getService(IStudyRoomService.class).isTuitionCourseVisible());
            req.customVars = jsonObject.toString();

            req.resourceMetaKeys = CollectionsKt.listOf(new String[]{"ehp_pad_home_page_op", "JIN_GANG_POS"});
            resourceList = EhsApi.listResource(req).resourceList;

            StartUpManager startUpManager = StartUpManager.INSTANCE;
            startUpManager.handleOperationResources(resourceList);
        } catch (Exception e) {
            Logger.e("StartUpManager", "featOperationData err: " + e, e);
        }
    }
}
