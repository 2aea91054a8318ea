/*
 * Requests a QR code that invites a parent to manage the student, polls that code's status, and
 * reloads the student's relation records when relations change. Network calls go through a
 * RemoteRelationService, fetched lists are handed to a LocalRelationService, and a successful
 * reload is broadcast through a NotifyRelationService; each helper is built lazily on first use.
 * Callers must run init once so the login service holds this object as a listener. Each failure
 * path reports to the caller's callback, or the log for reloads, and to EventReporter under a
 * fixed event name.
 */
package app.account.relation.invite;

import android.annotation.SuppressLint;
import android.content.Context;

import com.taldatec.user.comm_base.proto.PB_Base$BaseResp;
import com.h.edu.account.api.callback.GetInviteParentRelationQRCodeCallback;
import com.welsato.dali.stu_manage.proto.PB_Stu_Manage$CheckManageStudentQRCodeStatusResp;
import com.welsato.dali.stu_manage.proto.PB_Stu_Manage$GetManageStudentQRCodeResp;
import com.welsato.dali.stu_manage.proto.PB_Stu_Manage$ManageRelationInfo;
import com.welsato.dali.stu_manage.proto.PB_Stu_Manage$StuGetStudentManageInfoResp;
import com.welsato.dali.stu_manage.proto.PB_Stu_Manage$StudentManageInfo;

import app.account.event.EventReporter;
import app.util.NetworkUtils;
import app.disposable.EmptyDisposable;
import app.disposable.RxDisposable;
import app.disposable.ValueDisposable;
import app.login.api.listener.AccountStateListener;
import app.login.api.listener.LoginStatusService;
import app.login.api.relation.RelationService;
import app.user.api.CancellableTask;
import app.user.api.RelationApi;
import app.user.api.callback.QrCodeCallback;
import app.user.api.callback.QrCodeStatusCallback;
import app.user.model.QrCodeInfo;
import app.user.model.RelationInfo;
import app.user.transform.RelationMapper;

import account.sdk.util.AccountLogger;
import account.sdk.util.ErrorUtils;
import account.sdk.util.MainHandler;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Without this, lint's CheckResult check would flag onRelationChanged, which drops the Disposable
 * that subscribe returns.
 */
@SuppressLint("CheckResult")
public final class InviteRelationService implements RelationApi, RelationService, AccountStateListener {
    /**
     * Used only to ask NetworkUtils whether a network is available before a QR code is requested.
     */
    public final Context appContext;
    /**
     * Checked with isLogin before each reload, and given this object as a listener in init.
     */
    public final LoginStatusService loginService;
    /**
     * Each Lazy builds its helper on the first getValue; read them through the typed getters at
     * the end of the class, which cast the untyped value.
     */
    public final Lazy localService;
    public final Lazy notifyService;
    public final Lazy remoteService;

    /**
     * Stores its two arguments and wraps each helper in a Lazy, so no helper exists until a getter
     * first reads it.
     */
    public InviteRelationService(@NotNull Context context, @NotNull LoginStatusService loginService) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(loginService, "loginService");
        this.appContext = context;
        this.loginService = loginService;
        localService = LazyKt.lazy(new Function0<LocalRelationService>() {
            @Override
            @NotNull
            public final LocalRelationService invoke() {
                return new LocalRelationService();
            }
        });

        notifyService = LazyKt.lazy(new Function0<NotifyRelationService>() {
            @Override
            @NotNull
            public final NotifyRelationService invoke() {
                return new NotifyRelationService();
            }
        });
        remoteService = LazyKt.lazy(new Function0<RemoteRelationService>() {
            @Override
            @NotNull
            public final RemoteRelationService invoke() {
                return new RemoteRelationService();
            }
        });
    }

    /**
     * With no network, the callback gets a default error at once and an EmptyDisposable is
     * returned, so callers get a cancellable task on both paths. Otherwise it subscribes to the
     * remote QR request, and the returned RxDisposable cancels that subscription.
     */
    @Override
    @NotNull
    public CancellableTask getInviteParentRelationQRCode(@NotNull final GetInviteParentRelationQRCodeCallback callback) {
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        AccountLogger.debug("RelationService, getInviteParentRelationQRCode start");
        if (!NetworkUtils.isNetworkAvailable(this.appContext)) {
            callback.onFailure(GetInviteParentRelationQRCodeCallback.Error.factory.create());
            AccountLogger.warn("RelationService, getInviteParentRelationQRCode, network not available");
            return new EmptyDisposable();
        }
        // Runs once per response; RemoteRelationService delivers it on the Android main thread.
        Consumer<PB_Stu_Manage$GetManageStudentQRCodeResp> onResponse = new Consumer<PB_Stu_Manage$GetManageStudentQRCodeResp>() {
            @Override
            public final void accept(@NotNull PB_Stu_Manage$GetManageStudentQRCodeResp resp) {
                // success becomes 1 only when the server code is 0 and isQrCodeValid passes; code
                // 0 with an empty token leaves it 0 and falls through to the failure path.
                int success = 0;
                if (ErrorUtils.getErrorCode(resp.baseResp) == 0) {
                    Intrinsics.checkNotNullExpressionValue((Object) resp, "resp");
                    if (isQrCodeValid(resp)) {
                        success = 1;
                    }
                }
                // service is only a non-null marker for success, this object on success and null
                // otherwise.
                InviteRelationService service;
                if (success == 0) {
                    service = null;
                } else {
                    service = InviteRelationService.this;
                }
                if (service != null) {
                    // The null checks below cannot throw, because isQrCodeValid already rejected
                    // null or empty content and token.
                    QrCodeCallback qrCodeCallback = callback;
                    String qrCodeContent = resp.qrCodeContent;
                    Intrinsics.checkNotNullExpressionValue((Object) qrCodeContent, "resp.qrCodeContent");
                    String token = resp.token;
                    Intrinsics.checkNotNullExpressionValue((Object) token, "resp.token");
                    qrCodeCallback.onSuccess(new QrCodeInfo(qrCodeContent, token));
                    return;
                }
                // Both a server error and a code-0 response with bad content land here, so in the
                // second case the callback receives error code 0.
                AccountLogger.warn("RelationService, invite parent relation api error, eMsg is " + ErrorUtils.getErrorMessage(resp.baseResp));
                callback.onFailure(GetInviteParentRelationQRCodeCallback.Error.factory.create(ErrorUtils.getErrorCode(resp.baseResp), ErrorUtils.getErrorMessage(resp.baseResp)));
                EventReporter.reportResponse("get_invite_qr_code", resp.baseResp);
            }
        };
        // Transport and parsing errors arrive here instead of in onResponse and are reported with
        // the Throwable rather than a server code.
        Disposable disposable = getRemoteService().getQrCode().subscribe(onResponse, new Consumer<Throwable>() {
            @Override
            public final void accept(@NotNull Throwable error) {
                AccountLogger.warn("RelationService, invite parent relation code exception, msg is " + error.getMessage());
                callback.onFailure(GetInviteParentRelationQRCodeCallback.Error.factory.create(error));
                Intrinsics.checkNotNullExpressionValue((Object) error, "it");
                EventReporter.reportError("get_invite_qr_code", error);
            }
        });
        return new RxDisposable(disposable);
    }

    /**
     * Reloads all relation records, doing nothing when no user is logged in. Loading is set true
     * before the request; failure and error set it false again, while on success it stays true
     * here and only listeners are told.
     */
    @Override
    public void onRelationChanged() {
        AccountLogger.debug("RelationService, reloadRelationInfoWhenChange start");
        if (!this.loginService.isLogin()) {
            AccountLogger.info("RelationService, reloadRelationInfoWhenChange not login");
            return;
        }
        getLocalService().setLoading(true);
        getAllRelationInfo().subscribe(new Consumer<Pair<PB_Base$BaseResp, List<RelationInfo>>>() {
            @Override
            public final void accept(@NotNull Pair<PB_Base$BaseResp, List<RelationInfo>> pair) {
                // A zero code means getAllRelationInfo already handed the new list to the local
                // service, so only the change broadcast is left.
                if (ErrorUtils.getErrorCode(pair.getFirst()) == 0) {
                    getNotifyService().notifyChanged();
                    return;
                }
                getLocalService().setLoading(false);
                AccountLogger.warn("RelationService, reloadRelationInfoWhenChange error is " + ErrorUtils.getErrorCode(pair.getFirst()) + ' ' + ErrorUtils.getErrorMessage(pair.getFirst()));
                EventReporter.reportResponse("reload_relation_info", pair.getFirst());
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(@NotNull Throwable error) {
                getLocalService().setLoading(false);
                AccountLogger.error("RelationService, reloadRelationInfoWhenChange error: ", error);
                Intrinsics.checkNotNullExpressionValue((Object) error, "it");
                EventReporter.reportError("reload_relation_info", error);
            }
        });
    }

    /**
     * The Function handed to f turns each manage-info response into a pair of its BaseResp and a
     * converted relation list. On code 0 every ManageRelationInfo goes through RelationMapper and
     * the list is passed to updateRelationInfo; a null manageInfo or relationInfos yields an empty
     * list. On a non-zero code the list stays empty and the local service is not called.
     */
    public final Observable<Pair<PB_Base$BaseResp, List<RelationInfo>>> getAllRelationInfo() {
        Observable observable = getRemoteService().getStudentManageInfo().f(new Function<PB_Stu_Manage$StuGetStudentManageInfoResp, Pair<? extends PB_Base$BaseResp, ? extends List<? extends RelationInfo>>>() {
             @NotNull
             public final Pair<PB_Base$BaseResp, List<RelationInfo>> apply(@NotNull PB_Stu_Manage$StuGetStudentManageInfoResp resp) {
                 Intrinsics.checkParameterIsNotNull(resp, "resp");
                 List<RelationInfo> list = new ArrayList<>();
                 // service doubles as a success flag and is nulled on a non-zero code so the block
                 // below is skipped.
                 InviteRelationService service = InviteRelationService.this;
                 if (ErrorUtils.getErrorCode(resp.baseResp) != 0) {
                     service = null;
                 }
                 if (service != null) {
                     PB_Stu_Manage$StudentManageInfo manageInfo = resp.manageInfo;
                     if (!(manageInfo == null || manageInfo.relationInfos == null)) {
                         for (PB_Stu_Manage$ManageRelationInfo info : manageInfo.relationInfos) {
                             Intrinsics.checkNotNullExpressionValue(info, "it");
                             list.add(RelationMapper.toRelationInfo(info));
                         }
                     }
                     service.getLocalService().updateRelationInfo(list);
                 }
                 // The BaseResp is returned even on success so subscribers can test the error
                 // code, as onRelationChanged does.
                 return TuplesKt.to(resp.baseResp, list);
             }
         });
        Intrinsics.checkNotNullExpressionValue(observable, "remoteService.getAllRela\u2026o finalInfo\n            }");
        return observable;
    }

    /**
     * Registers this object as a listener with the login service, then calls onChange on the local
     * service, which also forces the local service to be built.
     */
    public final void init() {
        this.loginService.registerInnerListener(this);
        getLocalService().onChange();
    }

    /**
     * True only when qrCodeContent and token are both non-null and non-empty; content present with
     * an empty token gives false and logs a warning.
     */
    public final boolean isQrCodeValid(PB_Stu_Manage$GetManageStudentQRCodeResp resp) {
        CharSequence qrCodeContent = resp.qrCodeContent;
        if (qrCodeContent == null || qrCodeContent.length() == 0) {
            qrCodeContent = null;
        }
        if (qrCodeContent != null) {
            CharSequence token = resp.token;
            if (token == null || token.length() == 0) {
                token = null;
            }
            if (token != null) {
                return true;
            }
        }
        AccountLogger.warn("RelationService, invite parent relation qrCodeInfo Illegal");
        return false;
    }

    /**
     * Polls the status of the code with the given token and returns a ValueDisposable holding the
     * caller's callback plus, once attached, the polling subscription. A status reaches the
     * callback on the main thread only when it differs from the previous one, and each posted
     * Runnable reads the callback back from the task, skipping delivery when getValue returns
     * null.
     */
    @Override
    @NotNull
    public CancellableTask checkInviteParentRelationQRCodeStatus(@Nullable final String token, @NotNull final QrCodeStatusCallback callback) {
        // Held in an ObjectRef so the local listener class and its Runnable can reach the task.
        final ObjectRef<ValueDisposable<QrCodeStatusCallback>> taskRef = new ObjectRef<>();
        ValueDisposable<QrCodeStatusCallback> task = new ValueDisposable<>(callback);
        taskRef.element = task;

        AccountLogger.debug("RelationService, checkInviteParentRelationQRCodeStatus start");
        // Function2 adapter: startCheckQrCodeStatus calls invoke with the new and the previous
        // status, and invoke forwards both to checkQRCodeStatus.
        final class StatusChangeListener extends Lambda implements Function2 {
            StatusChangeListener() {
                super(2);
            }

            public void checkQRCodeStatus(@NotNull final String newStatus, @Nullable final String oldStatus) {
                Intrinsics.checkParameterIsNotNull(newStatus, "newStatus");
                AccountLogger.debug("RelationService, checkQRCodeStatus start, newStatus is " + newStatus + ", oldStatus is " + oldStatus);
                // Poll results arrive on an io thread, so changed statuses are posted to the main
                // Handler before the callback is read.
                if (isStatusChanged(newStatus, oldStatus)) {
                    MainHandler.instance.getMainHandler().post(new Runnable() {
                        @Override
                        public final void run() {
                            QrCodeStatusCallback statusCallback = (QrCodeStatusCallback) ((ValueDisposable) taskRef.element).getValue();
                            if (statusCallback != null) {
                                statusCallback.onStatusChanged(newStatus);
                            }
                        }
                    });
                }
            }

            @Override
            public Object invoke(Object newStatus, Object oldStatus) {
                checkQRCodeStatus((String) newStatus, (String) oldStatus);
                return Unit.INSTANCE;
            }
        }
        // The upstream is attached after subscribing, so the returned task can stop the polling.
        Disposable disposable = startCheckQrCodeStatus(token, new StatusChangeListener());
        ((ValueDisposable) taskRef.element).setUpstream(new RxDisposable(disposable));
        return (ValueDisposable<QrCodeStatusCallback>) taskRef.element;
    }

    /**
     * Turns each numeric status into a string for the callback, passing the previously recorded
     * status with it. Only 0 ("new") is recorded in lastStatus and keeps polling; 1 to 4 dispose
     * the subscription and report "succeed", "failed", "expired" or "managed". Unknown codes are
     * logged and reported while polling goes on. For responses 0, 0, 1 the callback sees (new,
     * null), (new, new), then (succeed, new).
     */
    public final Disposable startCheckQrCodeStatus(String token, final Function2<? super String, ? super String, Unit> callback) {
        // Last status that was reported to the callback
        final ObjectRef<String> lastStatus = new ObjectRef<>();
        lastStatus.element = null;
        // Kept in a ref so the consumer can dispose its own subscription once a final status
        // arrives.
        final ObjectRef<Disposable> disposableRef = new ObjectRef<>();
        disposableRef.element = null;
        disposableRef.element = getRemoteService().checkQrCodeStatus(token).subscribe(new Consumer<PB_Stu_Manage$CheckManageStudentQRCodeStatusResp>() {
            @Override
            public final void accept(PB_Stu_Manage$CheckManageStudentQRCodeStatusResp resp) {
                switch (resp.status) {
                    case 0:
                        callback.invoke("new", (String) lastStatus.element);
                        lastStatus.element = "new";
                        return;
                    case 1: {
                        // The null check covers a response that arrives before subscribe has
                        // returned and stored the Disposable.
                        Disposable disposable = disposableRef.element;
                        if (disposable != null && !disposable.isDisposed()) {
                            disposable.dispose();
                        }
                        callback.invoke("succeed", (String) lastStatus.element);
                        return;
                    }
                    case 2: {
                        Disposable disposable = disposableRef.element;
                        if (disposable != null && !disposable.isDisposed()) {
                            disposable.dispose();
                        }
                        callback.invoke("failed", (String) lastStatus.element);
                        return;
                    }
                    case 3: {
                        Disposable disposable = disposableRef.element;
                        if (disposable != null && !disposable.isDisposed()) {
                            disposable.dispose();
                        }
                        callback.invoke("expired", (String) lastStatus.element);
                        return;
                    }
                    case 4: {
                        Disposable disposable = disposableRef.element;
                        if (disposable != null && !disposable.isDisposed()) {
                            disposable.dispose();
                        }
                        callback.invoke("managed", (String) lastStatus.element);
                        return;
                    }
                    default:
                        AccountLogger.warn("RelationService, startCheckQRCodeStatus unknown status");
                        EventReporter.reportResponse("check_invite_qr_code_status", resp.baseResp);
                        return;
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                // An error ends the stream, so "failed" is the last status delivered and
                // lastStatus is left as it was.
                callback.invoke("failed", (String) lastStatus.element);
                Intrinsics.checkNotNullExpressionValue((Object) error, "it");
                EventReporter.reportError("check_invite_qr_code_status", error);
            }
        });
        Disposable disposable = disposableRef.element;
        Intrinsics.checkNotNullExpressionValue((Object) disposable, "dispose");
        return disposable;
    }

    /**
     * True when newStatus is non-empty and differs from oldStatus; a null oldStatus counts as
     * different, so the first "new" gets through and a repeated "new" does not.
     */
    public final boolean isStatusChanged(String newStatus, String oldStatus) {
        boolean empty = newStatus == null || newStatus.length() == 0;
        return !empty && !Intrinsics.areEqual((Object) oldStatus, (Object) newStatus);
    }

    /**
     * Asks the local service to clear relation records when the user logs out.
     */
    @Override
    public void onLogout() {
        AccountLogger.debug("RelationService, onLogout start");
        getLocalService().clearRelationInfo();
    }

    @Override
    public void onLogin() {
    }

    /**
     * Each getter forces its Lazy, building the helper on the first call.
     */
    public final LocalRelationService getLocalService() {
        Lazy lazy = localService;
        return (LocalRelationService) lazy.getValue();
    }

    public final NotifyRelationService getNotifyService() {
        Lazy lazy = this.notifyService;
        return (NotifyRelationService) lazy.getValue();
    }

    public final RemoteRelationService getRemoteService() {
        Lazy lazy = this.remoteService;
        return (RemoteRelationService) lazy.getValue();
    }
}
