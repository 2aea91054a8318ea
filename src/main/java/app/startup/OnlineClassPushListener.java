/*
 * Receives inbox payloads from the persistent connection and routes the online-class ones to
 * IOnlineClassService by payload type. Type 42 forwards the study room push content. Type 82 with
 * sub-type 1 decodes binaryBody as protobuf into homework flow content. Type 85 passes its
 * sub-type on as a class-begin push. Any other type, or type 82 with another sub-type, is ignored.
 * Checked failures are rethrown unchecked through sneakyThrow, so onReceiveMsg needs no throws
 * clause.
 */
package app.startup;

import com.bytedance.common.utility.Logger;
import com.welsato.h.inbox_payload.proto.PB_InboxPayload$InboxPayload;
import com.welsato.h.inbox_payload.proto.PB_InboxPayload$PayloadBody;
import com.welsato.h.model_study_room.proto.Model_Study_Room$HomeworkFlowElementUpdateInboxPayloadContent;
import com.welsato.h.model_study_room.proto.Model_Study_Room$StudyRoomPushContent;
import com.fenrozo.commonbusiness.service.onlineclass.IOnlineClassService;
import com.fenrozo.commonbusiness.service.push.OnPersistentConnMsgListener;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

import app.service.locator.ServiceLocator;
import rpc.core.ServiceFactory;
import rpc.core.serialization.CharsetUtils;
import lib.rpc.core.meta.RequestMeta;

public final class OnlineClassPushListener implements OnPersistentConnMsgListener {
    private static final String TAG = "OnlineClass.OnlineClassWsListener";

    @Override
    public void onReceiveMsg(@NotNull PB_InboxPayload$InboxPayload payload) {
        int type = payload.type;
        int subType = payload.subType;
        switch (type) {
            case 42: // StudyRoom
                Logger.i(TAG, "StudyRoom_VALUE " + subType);
                IOnlineClassService service1 = ServiceLocator.getService(IOnlineClassService.class);
                PB_InboxPayload$PayloadBody payloadBody = payload.body;
                // A payload without a body yields null push content, which is still passed to
                // dispatchPush.
                Model_Study_Room$StudyRoomPushContent pushMsg = payloadBody != null ? payloadBody.studyRoomPushContent : null;
                try {
                    service1.dispatchPush(pushMsg);
                } catch (JSONException e) {
                    // sneakyThrow never returns; the throw keyword only tells the compiler that
                    // this branch ends.
                    throw sneakyThrow(e);
                }
                break;
            case 82: // TuitionHomework
                if (subType == 1) {
                    Logger.i(TAG, "TuitionHomework_VALUE");
                    CharsetUtils supplier = ServiceFactory.getCharsetUtils();
                    Object homeworkContent;
                    try {
                        // binaryBody is wrapped and read with the PB converter into the homework
                        // content class. Any failure while wrapping or decoding propagates out of
                        // onReceiveMsg.
                        homeworkContent = supplier.getConverter(RequestMeta.PB).getDeserializer(
                                supplier.wrapBytes(payload.binaryBody, RequestMeta.PB),
                                Model_Study_Room$HomeworkFlowElementUpdateInboxPayloadContent.class).deserialize();
                    } catch (Exception e) {
                        throw sneakyThrow(e);
                    }
                    Model_Study_Room$HomeworkFlowElementUpdateInboxPayloadContent content = null;
                    // If the decoder returns some other type, content stays null and
                    // updateHomeworkFlowStatus receives null.
                    if (homeworkContent instanceof Model_Study_Room$HomeworkFlowElementUpdateInboxPayloadContent)
                        content = (Model_Study_Room$HomeworkFlowElementUpdateInboxPayloadContent) homeworkContent;
                    IOnlineClassService service2 = ServiceLocator.getService(IOnlineClassService.class);
                    service2.updateHomeworkFlowStatus(content);
                }
                break;
            case 85: // TuitionCourse
                Logger.i(TAG, "TuitionCourse_VALUE " + subType);
                IOnlineClassService onlineClassService = ServiceLocator.getService(IOnlineClassService.class);
                onlineClassService.dispatchOnlineClassBeginPush(subType);
                break;
        }
    }

    // Rethrows a failure to read the push content unchanged, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased, so this cast is not checked at runtime and the original
        // exception is thrown as it is.
        throw (T) thrown;
    }
}
