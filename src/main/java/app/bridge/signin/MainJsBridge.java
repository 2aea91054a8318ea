/*
 * Handles page calls for login, notification permission, a sign-in dialog, sharing and a
 * task-finish flag, and answers each with a JSON or message result. Asynchronous calls are
 * answered later from callback classes: the two login callbacks, NotificationPermissionCallback
 * run by a pop task, and SharePanelListener. SharePanelListener reports the clicked platform and
 * then may run shareSignIn. Services are fetched from ServiceLocator on each call. Calls that open
 * UI first need the context's activity; without it they either reply with a failure value or
 * return with no reply. Analytics events record the push status and sign-in shares.
 */
package app.bridge.signin;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;

import app.analytics.AnalyticsLogger;
import app.sdk.bridge.core.model.JsBridgeContext;
import app.sdk.bridge.core.model.BridgeResult;
import app.common.JsonUtils;
import app.albedor.EventBuilder;
import app.albedor.EventHandler;
import app.albedor.EventLogger;
import app.prefs.store.DefaultPrefs;
import app.service.locator.ServiceLocator;
import app.share.MiniProgramShareParser;
import k.c0.c.m.miniprogram.MiniProgramShareInfo;
import k.c0.c.m.miniprogram.ShareHandler;
import k.i.f1.a.b.b.share.ChannelItem;
import k.i.f1.a.b.b.share.ChannelType;
import app.share.sdk.lib.core.api.channel.ShareChannel;
import app.sdk.share.core.api.model.content.ShareContentType;
import lib.social.share.sdk.core.api.callback.ShareCallback;
import lib.social.share.sdk.core.api.model.ShareContent;
import app.util.AppInstallChecker;
import popup.state.Task2;

import com.bytedance.common.utility.Logger;
import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.fenrozo.common.popqueue.PopTaskManager;
import com.fenrozo.commonbusiness.account.LoginExtra;
import com.fenrozo.commonbusiness.service.account.ILoginService;
import com.fenrozo.commonbusiness.service.encourage.ISignInService;
import com.fenrozo.commonbusiness.service.main.IMainService;
import com.fenrozo.commonbusiness.service.share.IShareService;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton holding the bridge methods exposed to web pages. Each reply goes back through the
 * JsBridgeContext the call arrived with.
 */
public final class MainJsBridge {

    /**
     * Callbacks reach getUserInfo, failureResult, reportPushStatus and shareSignIn through this
     * instance.
     */
    @NotNull
    public static final MainJsBridge INSTANCE = new MainJsBridge();

    /**
     * Synchronous: returns {"finish": flag} at once, with the flag read from DefaultPrefs. type is
     * only logged and never changes the answer.
     */
    @BridgeMethod(value = "checkNewerTaskFinish", sync = "SYNC", privilege = "protected")
    @NotNull
    public final BridgeResult checkNewerTaskFinish$web_hdRelease(@BridgeContext @NotNull JsBridgeContext bridgeContext, @BridgeParam("type") @Nullable String type) throws JSONException {
        Intrinsics.checkParameterIsNotNull(bridgeContext, "bridgeContext");
        Logger.i("CommonJsBridgeFlavor", "biz.checkNewerTaskFinish " + type);
        JSONObject res = new JSONObject();
        res.put("finish", DefaultPrefs.INSTANCE.isPhotoSearchLimitTaskFinish2());
        return BridgeResult.JsResponses.build(res);
    }


    /**
     * Asynchronous: the reply comes later, either from LoginSuccessCallback with getUserInfo() or
     * from LoginFailureCallback with {"result": false}. If the context has no activity, no login
     * starts and the page gets no reply.
     */
    @BridgeMethod(value = "app.login", sync = "ASYNC", privilege = "protected")
    public final void login(@BridgeContext @NotNull final JsBridgeContext bridgeContext, @BridgeParam("data") @Nullable JSONObject params) {
        Intrinsics.checkParameterIsNotNull(bridgeContext, "bridgeContext");
        Logger.i("CommonJsBridgeFlavor", "login");
        final ILoginService loginService = ServiceLocator.getService(ILoginService.class);
        Activity activity = bridgeContext.getActivity();
        if (activity != null) {
            String scene;
            // A null params gives an empty scene. optString also yields "" when the key is absent,
            // so LoginExtra receives "" in both cases.
            if (params == null || (scene = params.optString("scene")) == null) {
                scene = "";
            }

            // Both callbacks hold the same bridgeContext, so whichever one fires answers this
            // call.
            final LoginSuccessCallback loginSuccessCallback = new LoginSuccessCallback(loginService, params, bridgeContext);
            final Function0 loginFailureCallback = new LoginFailureCallback(loginService, params, bridgeContext);

            ILoginService.LoginServiceDefaults.loginWithDefaults(
                    loginService,
                    activity,
                    new LoginExtra(scene, false),
                    loginSuccessCallback,
                    loginFailureCallback,
                    null, 16, null
            );
        }
    }

    /**
     * Shows the sign-in dialog only when the activity is a FragmentActivity and type equals
     * "sign_in"; every other type is ignored. Nothing is sent back to the page on any route.
     */
    @BridgeMethod(value = "openModal", sync = "SYNC", privilege = "protected")
    public final void openModal$web_hdRelease(
            @BridgeContext @NotNull JsBridgeContext bridgeContext,
            @BridgeParam("type") @Nullable String type,
            @BridgeParam("data") @Nullable JSONObject data
    ) {
        Intrinsics.checkParameterIsNotNull(bridgeContext, "bridgeContext");
        Logger.i("CommonJsBridgeFlavor", "view.openModal");
        Activity bridgeActivity = bridgeContext.getActivity();
        FragmentActivity activity = !(bridgeActivity instanceof FragmentActivity) ? null : (FragmentActivity) bridgeActivity;
        if (activity != null) {
            if (Intrinsics.areEqual("sign_in", type)) {
                Map<String, String> map = null;
                // The query object, if present, is converted through its JSON text into a string
                // map for the dialog. Without it the dialog gets a null map.
                JSONObject queryJson = data != null ? data.optJSONObject("query") : null;
                if (queryJson != null) {
                    map = JsonUtils.fromJsonToMap(queryJson.toString());
                }

                // The activity also serves as the event handler, but only if it implements
                // EventHandler; otherwise null is passed.
                EventHandler eventHandler = !(activity instanceof EventHandler) ? null : (EventHandler) activity;
                ServiceLocator.getService(ISignInService.class).showSignInDialog(activity, activity, eventHandler, map);
            }
        }

    }

    /**
     * Replies {"enable": bool} by one of three routes. Without a FragmentActivity it answers false
     * at once. If notifications are already enabled it answers true at once and logs the push
     * status. Otherwise the answer waits for NotificationPermissionCallback, which the queued pop
     * task fires.
     */
    @BridgeMethod(value = "requestNotification", sync = "ASYNC", privilege = "protected")
    public final void requestNotification$web_hdRelease(@BridgeContext @NotNull JsBridgeContext bridgeContext) throws JSONException {
        Intrinsics.checkParameterIsNotNull(bridgeContext, "bridgeContext");
        Logger.i("CommonJsBridgeFlavor", "biz.requestNotification");
        Activity bridgeActivity = bridgeContext.getActivity();
        FragmentActivity context = !(bridgeActivity instanceof FragmentActivity) ? null : (FragmentActivity) bridgeActivity;
        // The later steps need a FragmentActivity for the notification check and its lifecycle, so
        // without one the page is told false. No push-status event is logged on this route.
        if (context == null) {
            JSONObject res = new JSONObject();
            res.put("enable", false);
            Unit unit = Unit.INSTANCE;
            bridgeContext.sendResult(
                    BridgeResult.JsResponses.build(
                            res
                    )
            );
            return;
        }

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        if (notificationManager.areNotificationsEnabled()) {
            Logger.i("CommonJsBridgeFlavor", "has notification permission");
            JSONObject res = new JSONObject();
            res.put("enable", true);
            Unit unit = Unit.INSTANCE;

            bridgeContext.sendResult(
                    BridgeResult.JsResponses.build(
                            res
                    )
            );
            // A false answer is logged here only when it comes through
            // NotificationPermissionCallback; this route always reports true.
            reportPushStatus(true);
            return;
        }

        IMainService iMainService = ServiceLocator.getService(IMainService.class);
        // The callback keeps bridgeContext, so the permission result that arrives later answers
        // this same call.
        Function1 listener = new NotificationPermissionCallback(bridgeContext);
        Task2 notificationPopTask = iMainService.getNotificationPopTask(context, listener);

        // A null task means no prompt is queued, and this call then gets no reply.
        if (notificationPopTask != null) {
            // The task is added before the trigger so that the "resume" trigger can find it; both
            // calls use the activity's lifecycle.
            PopTaskManager.instance.addTask(notificationPopTask, context.getLifecycle());

            PopTaskManager.trigger$default(PopTaskManager.instance, "resume", context.getLifecycle(), false, 4, null);
            Logger.i("CommonJsBridgeFlavor", "acquire notification permission add pop task");
        }

    }

    /**
     * Sends an "auth_status" event with is_push set to "yes" or "no". Callers pass the same state
     * they have just replied with.
     */
    public final void reportPushStatus(boolean is_push) {
        String is_push_str;
        String pageName = "auth_status";
        EventBuilder eventBuilder = EventBuilder.create(pageName);
        String key = "is_push";
        is_push_str = is_push ? "yes" : "no";
        eventBuilder.putString(key, is_push_str);
        EventLogger.sendEvent(eventBuilder);
    }

    /**
     * Asynchronous share through a panel. The activity, linkUrl, content, title2 and modalTitle
     * must all be present and non-empty, or the page gets "share fail, something is null".
     * imageUri and extraMap may be null. Otherwise the replies come from SharePanelListener.
     */
    @BridgeMethod(value = "view.shareS", sync = "ASYNC", privilege = "protected")
    public final void share$web_hdRelease(
            @BridgeContext @NotNull JsBridgeContext bridgeContext,
            @BridgeParam("title") @Nullable String title2,
            @BridgeParam("content") @Nullable String content,
            @BridgeParam("enableChannel") boolean enableChannel,
            @BridgeParam("imageUri") @Nullable String imageUri,
            @BridgeParam("linkUrl") @Nullable String linkUrl,
            @BridgeParam("modalTitle") @Nullable String modalTitle,
            @BridgeParam("extraMap") @Nullable JSONObject extraMap) {

        Intrinsics.checkParameterIsNotNull(bridgeContext, "bridgeContext");

        StringBuilder logMsg = new StringBuilder();


        logMsg.append("main flavor ehs share: title: ");
        logMsg.append(title2);
        logMsg.append(", content: ");
        logMsg.append(content);
        logMsg.append(", image: ");
        logMsg.append(imageUri);
        logMsg.append(", linkUrl: ");
        logMsg.append(linkUrl);
        logMsg.append(", extraMap: ");
        logMsg.append(extraMap);
        Logger.i("CommonJsBridgeFlavor", logMsg.toString());

        Activity activity = bridgeContext.getActivity();

        // Example: an empty linkUrl fails here even when everything else is set, while an empty
        // imageUri passes because it is not checked.
        if (activity == null
                || linkUrl == null
                || linkUrl.length() == 0
                ||
                content == null
                || content.length() == 0
                ||
                title2 == null
                || title2.length() == 0
                ||
                modalTitle == null
                || modalTitle.length() == 0) {

            bridgeContext.sendResult(BridgeResult.JsResponses.build("share fail, something is null"));
            return;
        }

        // The share info is parsed from extraMap and the title, then handed to SharePanelListener
        // together with enableChannel.
        MiniProgramShareInfo shareInfo = MiniProgramShareParser.INSTANCE.parseShare(extraMap, title2);

        // The listener keeps bridgeContext and extraMap, so that later item clicks can reply to
        // the page and run shareSignIn.
        ServiceLocator.getService(IShareService.class).shareCommonUrlContentPanel(
                activity,
                modalTitle,
                title2,
                content,
                imageUri,
                linkUrl,
                new SharePanelListener(bridgeContext, extraMap, enableChannel, shareInfo, enableChannel, shareInfo));
    }

    /**
     * Shares plain text on the WX channel, using content as both title and text. It returns an
     * empty result once shareContent is called, or the "bridge activity is null" message when the
     * context has no activity.
     */
    @BridgeMethod(value = "shareWeChat", sync = "ASYNC", privilege = "protected")
    @NotNull
    public final BridgeResult shareWeChat$web_hdRelease(
            @BridgeContext
            @NotNull JsBridgeContext bridgeContext,
            @BridgeParam("content") @NotNull String content,
            @BridgeParam("imageUri") @Nullable String imageUri,
            @BridgeParam("inviteCode") @NotNull String inviteCode) {

        Intrinsics.checkParameterIsNotNull(bridgeContext, "bridgeContext");
        Intrinsics.checkParameterIsNotNull(content, "content");
        Intrinsics.checkParameterIsNotNull(inviteCode, "inviteCode");

        Logger.i("CommonJsBridgeFlavor", "shareWeChat");
        ShareContent.Builder builder = new ShareContent.Builder();
        builder.setChannel(ShareChannel.WX);
        builder.setContentType(ShareContentType.TEXT);
        builder.setImageUrl(imageUri);
        builder.setText(content);
        builder.setTitle(content);
        ShareContent shareContent = builder.build();

        Activity activity = bridgeContext.getActivity();
        String errorMsg = "shareWeChat fail, bridge activity is null";

        // The content is built before this check, so a missing activity changes only the reply.
        if (activity != null) {
            IShareService iShareService = ServiceLocator.getService(IShareService.class);
            Intrinsics.checkExpressionValueIsNotNull(shareContent, "shareContent");
            iShareService.shareContent(activity, shareContent);
            return BridgeResult.JsResponses.build();
        }
        return BridgeResult.JsResponses.build(errorMsg);
    }

    /**
     * Builds {"result": true, "userInfo": {"userId": ..., "nickName": ...}} from the login service
     * at the moment of the call, so a caller just after login gets the new user. A JSONException
     * from put is rethrown unchecked.
     */
    public final JSONObject getUserInfo() {
        try {
            JSONObject result = new JSONObject();

            result.put("result", true);

            JSONObject userInfoResult = new JSONObject();

            ILoginService iLoginService = ServiceLocator.getService(ILoginService.class);
            userInfoResult.put("userId", iLoginService.getUserId());
            userInfoResult.put("nickName", iLoginService.getNickName());

            result.put("userInfo", userInfoResult);

            return result;
        } catch (Throwable th) {
            // sneakyThrow never returns. The throw keyword here only lets the method end without a
            // return value.
            throw sneakyThrow(th);
        }
    }

    /**
     * The {"result": false} payload that LoginFailureCallback sends.
     */
    public final JSONObject failureResult() {
        try {
            JSONObject result2 = new JSONObject();
            result2.put("result", false);

            return result2;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }


    /**
     * Runs after a panel item click, and acts only when extraMap is non-null, its scene is
     * "signIn" and the activity is a FragmentActivity. It may call shareForRedPacket for signInId,
     * then logs a "clockin_share" event with the channel as the platform.
     */
    public final void shareSignIn(
            JsBridgeContext bridgeContext,
            ChannelItem channelItem,
            JSONObject extraMap) {

        if (extraMap != null) {

            String scene = extraMap.optString("scene"
            );
            // Only a scene equal to "signIn" passes, because equals must hold as well as the hash
            // test.
            if (scene != null && scene.hashCode() == -902468670 && scene.equals("signIn")) {

                Activity bridgeActivity = bridgeContext.getActivity();
                FragmentActivity activity;
                activity = !(bridgeActivity instanceof FragmentActivity) ? null : (FragmentActivity) bridgeActivity;
                if (activity != null) {
                    String signInId = extraMap.optString("signInId");

                    Number value = null;

                    try {
                        Intrinsics.checkExpressionValueIsNotNull(signInId, "it");
                        // toLongOrNull gives null for text that is not a whole number, so "12a" or
                        // "" skip the service call.
                        value = StringsKt.toLongOrNull(signInId);

                    } catch (Exception e) {

                    }

                    if (value != null) {
                        // Only a positive id is used. For example, "42" calls
                        // shareForRedPacket(42, activity), while "0" or "-5" become null and are
                        // skipped.
                        boolean shouldSet = value.longValue() > 0L;

                        if (!shouldSet) {
                            value = null;
                        }

                        if (value != null) {
                            long signId = value.longValue();
                            ServiceLocator.getService(ISignInService.class).shareForRedPacket(signId, activity);
                        }

                    }


                    // The event is logged whether or not the id was usable.
                    Activity currentActivity = bridgeContext.getActivity();
                    EventHandler fm = !(currentActivity instanceof EventHandler) ? null : (EventHandler) currentActivity;

                    // The platform is the channel type's toString(), the same text that
                    // onPanelItemClick sends to the page.
                    String channelType = channelItem.getChannelType().toString();

                    String pageName = "clockin_share";
                    AnalyticsLogger.logEvent(pageName, fm, TuplesKt.to("platform", channelType));
                }
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Receives the user's answer from the notification pop task and finishes the pending
     * requestNotification call with {"enable": bool}. It logs the push status for both outcomes.
     */
    public static final class NotificationPermissionCallback extends Lambda implements Function1 {

        public final JsBridgeContext $bridgeContext;

        @Override // kotlin.jvm.functions.Function1
        public Object invoke(Object p1) {
            onNotificationResult((Boolean) p1);
            return Unit.INSTANCE;
        }

        public NotificationPermissionCallback(JsBridgeContext $bridgeContext) {
            super(1);
            this.$bridgeContext = $bridgeContext;
        }

        /**
         * The reply is sent before reportPushStatus, matching the order of the already-enabled
         * route in requestNotification.
         */
        public final void onNotificationResult(boolean isEnabled) {
            try {
                if (isEnabled) {
                    this.$bridgeContext.sendResult(BridgeResult.JsResponses.build(new JSONObject().put("enable", true)
                    ));
                    MainJsBridge.INSTANCE.reportPushStatus(true);
                    return;
                }

                this.$bridgeContext.sendResult(
                        BridgeResult.JsResponses
                                .build(
                                        new JSONObject()
                                                .put("enable", false)
                                )
                );

                MainJsBridge.INSTANCE.reportPushStatus(false);
            } catch (Throwable th) {
                throw sneakyThrow(th);
            }
        }
    }

    /**
     * The success branch of login: it is called with a Context and answers the page with
     * getUserInfo().
     */
    public static final class LoginSuccessCallback extends Lambda implements Function1 {
        public final JsBridgeContext $bridgeContext;

        public LoginSuccessCallback(ILoginService serice, JSONObject params, JsBridgeContext $bridgeContext) {
            super(1);
            this.$bridgeContext = $bridgeContext;
        }

        @Override // kotlin.jvm.functions.Function1
        public Object invoke(Object p1) {
            onLoginSuccess((Context) p1);
            return Unit.INSTANCE;
        }

        public final void onLoginSuccess(@NotNull Context it) {
            Intrinsics.checkParameterIsNotNull(it, "it");

            this.$bridgeContext.sendResult(BridgeResult.JsResponses.build(MainJsBridge.INSTANCE.getUserInfo()));
        }
    }

    /**
     * The failure branch of login: a no-argument callback that answers {"result": false}.
     */
    public static final class LoginFailureCallback extends Lambda implements Function0 {

        public final JsBridgeContext $bridgeContext;

        public LoginFailureCallback(ILoginService serice, JSONObject params, JsBridgeContext $bridgeContext) {
            super(0);
            this.$bridgeContext = $bridgeContext;
        }

        @Override // kotlin.jvm.functions.Function0
        public Object invoke() {
            onLoginFailure();
            return Unit.INSTANCE;
        }

        public final void onLoginFailure() {
            this.$bridgeContext.sendResult(BridgeResult.JsResponses.build(MainJsBridge.INSTANCE.failureResult()));
        }
    }

    /**
     * Panel callbacks for share$web_hdRelease. enableChannel and the parsed share info go to
     * ShareHandler. One panel can send the page several replies: one per item click and one on a
     * dismissal that is not canceled.
     */
    public static final class SharePanelListener extends ShareHandler {

        public final JsBridgeContext $bridgeContext;

        public final JSONObject $extraMap;

        public SharePanelListener(JsBridgeContext $bridgeContext, JSONObject $extraMap, boolean enableChannel, MiniProgramShareInfo parsedShareInfo, boolean tryCirculate, MiniProgramShareInfo shareInfo) {
            super(tryCirculate, shareInfo

            );

            this.$bridgeContext = $bridgeContext;
            this.$extraMap = $extraMap;
        }

        @Override
        public void onPanelShow() {
            Logger.i("CommonJsBridgeFlavor", "commonShareS show panel success.");
        }

        /**
         * A canceled dismissal sends nothing; any other dismissal sends an empty result.
         */
        @Override
        public void onPanelDismiss(boolean canceled) {
            if (!canceled) {
                this.$bridgeContext.sendResult(BridgeResult.JsResponses.build());
            }
        }

        @Override
        public void onItemShow(ChannelItem item) {
        }

        /** The panel's click: the page hears of it first, then the share goes on as the handler shares. */
        @Override
        public boolean onItemClick(ChannelItem panelItem, ShareContent shareContent, ShareCallback callback) {
            onPanelItemClick(panelItem);
            return super.onItemClick(panelItem, shareContent, callback);
        }

        /**
         * Tells the page which platform was chosen, as {"platform": channel text}. If the channel
         * is WX or QQ and that app is not installed, it stops there, so neither shareSignIn nor
         * its event runs.
         */
        public void onPanelItemClick(@NotNull ChannelItem panelItem) {
            try {
                Intrinsics.checkParameterIsNotNull(panelItem, "panelItem");
                // This reply goes out before the install checks, so the page learns of the choice
                // even when the sign-in share is skipped.
                this.$bridgeContext.sendResult(BridgeResult.JsResponses.build(new JSONObject().put("platform", panelItem.getChannelType().toString())));
                ChannelType channelType = panelItem.getChannelType();
                if (channelType == ShareChannel.WX && !AppInstallChecker.instance.isWeChatInstalled()) {
                    return;
                }
                if (channelType == ShareChannel.QQ && !AppInstallChecker.instance.isQqInstalled()) {
                    return;
                }
                MainJsBridge.INSTANCE.shareSignIn(this.$bridgeContext, panelItem, this.$extraMap);
            } catch (Throwable th) {
                throw sneakyThrow(th);
            }
        }
    }
}
