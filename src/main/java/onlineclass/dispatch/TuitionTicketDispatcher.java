/*
 * Routes tuition-ticket push messages by numeric type: types 1 and 6 go to every registered
 * TuitionTicketListener, type 5 may open the teacher-matched screen, and all other types only log.
 * Listeners live in one static list behind the single instance, so a listener sees only pushes
 * that arrive after its addListener call.
 */
package onlineclass.dispatch;

import android.app.Activity;

import com.bytedance.eh.onlineclass.matchteacher.MatchTeacherSuccessActivity;
import com.bytedance.eh.onlineclass.wrapper.widget.toast.IOnlineClassToast;
import com.welsato.h.model_tuition_ticket.proto.Model_Tuition_Ticket$TuitionTicketInboxBody;
import com.welsato.h.model_user.proto.Model_User$LiteUserInfo;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import onlineclass.manager.OnlineClassManager;
import online.drariza.trace.LoggerFactory;
import app.context2.AppConfig;
import app.service.ServiceLocator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class TuitionTicketDispatcher {
    @NotNull
    public static final TuitionTicketDispatcher instance;
    /**
     * Dispatch iterates a snapshot, so a callback may add or remove listeners without a
     * ConcurrentModificationException; a listener removed mid-dispatch still gets the current
     * push.
     */
    public static final CopyOnWriteArrayList<TuitionTicketListener> listeners;

    public final void addListener(@NotNull TuitionTicketListener listener) {
        // Duplicates are kept, so a listener added twice is called twice per push; remove drops
        // only one occurrence.
        listeners.add(listener);
    }

    public final void removeListener(@NotNull TuitionTicketListener listener) {
        listeners.remove(listener);
    }

    static {
        TuitionTicketDispatcher tuitionTicketDispatcher = new TuitionTicketDispatcher();
        instance = tuitionTicketDispatcher;
        listeners = new CopyOnWriteArrayList<>();
    }

    public final void dispatchPush(@Nullable Model_Tuition_Ticket$TuitionTicketInboxBody body) {
        // A null body gives a null type, which matches no branch and falls to the final else log.
        Integer type = body != null ? Integer.valueOf(body.type) : null;
        if (type != null && type.intValue() == 0) {
            LoggerFactory.getLogger("OnlineClass.TuitionTicketDispatcher").info("dispatchPush type Unknown");
        } else if (type != null && type.intValue() == 1) {
            LoggerFactory.getLogger("OnlineClass.TuitionTicketDispatcher").info("dispatchPush type TeacherPickTimeout");
            Iterator<TuitionTicketListener> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                iterator.next().onTuitionTicketPush(body);
            }
        } else if (type != null && type.intValue() == 2) {
            LoggerFactory.getLogger("OnlineClass.TuitionTicketDispatcher").info("dispatchPush type TeacherPick");
        } else if (type != null && type.intValue() == 3) {
            LoggerFactory.getLogger("OnlineClass.TuitionTicketDispatcher").info("dispatchPush type TeacherTicketSwitch");
        } else if (type != null && type.intValue() == 4) {
            LoggerFactory.getLogger("OnlineClass.TuitionTicketDispatcher").info("dispatchPush type StudentCancel");
        } else if (type != null && type.intValue() == 5) {
            LoggerFactory.getLogger("OnlineClass.TuitionTicketDispatcher").info("dispatchPush type AssignSuccess");
            // If the room state is not ready, the push is dropped after the type log above.
            if (OnlineClassManager.INSTANCE.getRoomState().isReady()) {
                Activity topActivity = AppConfig.INSTANCE.getTopActivity();
                boolean onVideoCall;
                if (topActivity != null) {
                    String simpleName = topActivity.getClass().getSimpleName();
                    // Case-sensitive suffix test on the simple class name: a top activity named
                    // TutorVideoCallActivity counts as on a call, and no top activity counts as
                    // not.
                    onVideoCall = StringsKt.endsWith(simpleName, "VideoCallActivity", false);
                } else {
                    onVideoCall = false;
                }
                if (!onVideoCall) {
                    IOnlineClassToast.ToastDefaults.showToastWithDefaults((IOnlineClassToast) ServiceLocator.claymoreImpl(Reflection.getOrCreateKotlinClass(IOnlineClassToast.class)), "已为你匹配到老师", 0, 0, 6, null);
                    Model_User$LiteUserInfo teacherInfo = body.assignSuccessContent.teacherInfo;
                    // Passes the matched teacher's user id to setDeadline on the room state before
                    // the success screen opens.
                    OnlineClassManager.INSTANCE.getRoomState().setDeadline(teacherInfo.userId);
                    MatchTeacherSuccessActivity.Navigator navigator = MatchTeacherSuccessActivity.navigator;
                    String nickName = teacherInfo.nickName;
                    List<String> urlList = teacherInfo.icon.urlList;
                    // An empty URL list gives null here, replaced by an empty string so the screen
                    // gets a non-null avatar URL.
                    String firstUrl = CollectionsKt.getOrNull(urlList, 0);
                    if (firstUrl == null) {
                        firstUrl = "";
                    }
                    navigator.launch(nickName, firstUrl, body.assignSuccessContent.subject);
                    // Returning keeps the on-video-call log below for the case where the screen
                    // was not launched.
                    return;
                }
                LoggerFactory.getLogger("OnlineClass.TuitionTicketDispatcher").info("is on VideoCallActivity");
            }
        } else if (type != null && type.intValue() == 6) {
            LoggerFactory.getLogger("OnlineClass.TuitionTicketDispatcher").info("dispatchPush type TeacherReject");
            // Same forwarding as type 1, passing the whole body through.
            Iterator<TuitionTicketListener> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                iterator.next().onTuitionTicketPush(body);
            }
        } else {
            LoggerFactory.getLogger("OnlineClass.TuitionTicketDispatcher").info("dispatchPush type else");
        }
    }
}
