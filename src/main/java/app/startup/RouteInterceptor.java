/*
 * Decides which in-app routes this app handles itself, and handles them. shouldIntercept admits a
 * route only when its scheme is empty or hsnapsolve and its "//host/path" form is in
 * ALLOWED_PATHS. onIntercept then switches on the same form. It either adjusts the route's extras
 * and returns false so routing goes on, or acts directly (login, class join, invite room) and
 * returns true. Both methods build the path through buildRoutePath.
 */
package app.startup;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.bytedance.common.utility.Logger;
import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.account.LoginExtra;
import com.fenrozo.commonbusiness.service.account.ILoginService;
import com.fenrozo.commonbusiness.service.onlineclass.IOnlineClassService;
import com.fenrozo.commonbusiness.service.onlineclass.IStudentJoinOnlineClassRoomCallback;
import com.fenrozo.commonbusiness.service.studyroom.IStudyRoomService;
import com.belnodex.edu.ei.R;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.router.RouteIntent;
import app.router.interceptor.IInterceptor;
import app.service.locator.ServiceLocator;
import app.toast.ToastUtil;

/**
 * 路由拦截器。对部分路由做处理，已处理的路由返回true。
 */
public final class RouteInterceptor implements IInterceptor {

  @NotNull
  public static final RouteInterceptor INSTANCE = new RouteInterceptor();

  /**
   * Paths are compared exactly as buildRoutePath writes them, so each entry carries the leading
   * "//". The two browser_activity entries and photo_search have no case in onIntercept and only
   * reach its false return.
   */
  public static final Set<String> ALLOWED_PATHS = SetsKt.setOf(
      "//home/home_main",
      "//login",
      "//common/browser_activity",
      "//common/browser_activity_v2",
      "//msg_center/msg_detail",
      "//photo_search",
      "//studyroom/room",
      "//onelineclass/entrance",
      "//tuition_list"
  );

  private RouteInterceptor() {}

  @Override
  public boolean shouldIntercept(@Nullable RouteIntent intent) {
    boolean allowed = false;
    if (intent != null) {
      Uri uri = Uri.parse(intent.getUrl());
      String scheme = uri.getScheme();
      if (scheme == null || scheme.length() == 0 || Intrinsics.areEqual(scheme, "hsnapsolve")) {
        String path = buildRoutePath(uri);
        allowed = ALLOWED_PATHS.contains(path);
      }
    }
    return allowed;
  }

  @Override
  public boolean onIntercept(@Nullable Context context,
      @Nullable RouteIntent routeIntent) {
    if (context != null && routeIntent != null) {
      Uri uri = routeIntent.getUri();
      String path = buildRoutePath(uri);
      switch (path) {
        case "//home/home_main":
          // Only adds CLEAR_TOP and falls through to return false, so routing continues with the
          // flag set.
          routeIntent.getExtra().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          break;
        case "//msg_center/msg_detail":
          handleMsgDetail(routeIntent);
          break;
        case "//studyroom/room":
          return checkLectureEntry(routeIntent);
        case "//onelineclass/entrance":
          joinOnlineClass(routeIntent);
          return true;
        case "//login": {
          Uri uri2 = routeIntent.getUri();
          return openLogin(context, uri2);
        }
        case "//tuition_list": {
          Uri uri2 = routeIntent.getUri();
          openInviteRoom(context, uri2);
          return true;
        }
          default:
      }
      return false;
    }
    return false;
  }

  public final String buildRoutePath(Uri uri) {
    // Host and path are joined as strings, so a null part appears as the text "null" and the
    // result then matches no allowed path.
    return "//" + uri.getHost() + uri.getPath();
  }

  /**
   * 跳转到登录页面
   * @param uri 携带的参数
   */
  public final boolean openLogin(Context context, Uri uri) {
    /**
     * need_select_profile 默认为 true；为 false 时带上 LoginExtra 去登录
     */
    boolean needSelectProfile = uri.getBooleanQueryParameter("need_select_profile",true);
    // Without the query parameter, the profile-selecting login runs; only a value of false or 0
    // sends a LoginExtra instead. The method returns true either way, marking the route handled.
    if (needSelectProfile) {
      ILoginService.LoginServiceDefaults.loginWithDefaults(ServiceLocator.getService(ILoginService.class),
          context, null, null, null, null, 30, null);
    } else {
      LoginExtra loginExtra = new LoginExtra(null, false, 1, null);
      ILoginService.LoginServiceDefaults.loginWithDefaults(ServiceLocator.getService(ILoginService.class),
          context, loginExtra, null, null, null, 28,
          null);
    }
    return true;
  }

  public final void handleMsgDetail(RouteIntent routeIntent) {
    Uri uri = routeIntent.getUri();
    Logger.i("RouteHelper", "scheme path: msg_detail");
    String extra = uri.getQueryParameter("msg_type");
    // A missing or non-numeric msg_type becomes 0, and msg_id likewise becomes 0L. For
    // msg_type=abc&msg_id=42, the extras are 0 and 42L.
    int intExtra = (extra != null ? StringsKt.toIntOrNull(extra) : null) != null ? StringsKt.toIntOrNull(extra).intValue() : 0;
    String extra2 = uri.getQueryParameter("msg_id");
    long longExtra = (extra2 != null ? StringsKt.toLongOrNull(extra2) : null) != null ? StringsKt.toLongOrNull(extra2).longValue() : 0L;
    routeIntent.getExtra().putExtra("msg_type", intExtra).putExtra("msg_id", longExtra);
  }

  public final boolean checkLectureEntry(RouteIntent routeIntent) {
    Uri uri = routeIntent.getUri();
    String lectureIdFromUri = uri != null ? uri.getQueryParameter("lectureId") : null;
    // The lecture id may come from the query or from a string extra already on the intent, and
    // either one is enough to go on.
    if (lectureIdFromUri == null) {
      lectureIdFromUri = "";
    }
    Object obj = routeIntent.getExtra().getStringExtra("lectureId");
    if (obj == null) {
      obj = "";
    }
    Logger.i("interceptor", "lectureId: " + lectureIdFromUri);
    // With neither id present, true is returned so the route counts as handled.
    if (lectureIdFromUri.length() == 0 && ((CharSequence)obj).length() == 0) {
      return true;
    }
    IStudyRoomService studyRoomService = ServiceLocator.getService(IStudyRoomService.class);
    // During tuition course time the route is consumed with a toast; otherwise false lets the room
    // route proceed.
    if (studyRoomService.isTuitionCourseTime()) {
      ToastUtil.INSTANCE.showShortRes(R.string.main_wait_tuition_course_end);
      return true;
    }

    return false;
  }

  /**
   * 加入在线教室
   */
  public final void joinOnlineClass(RouteIntent routeIntent) {
    IOnlineClassService service = ServiceLocator.getService(IOnlineClassService.class);
    IStudentJoinOnlineClassRoomCallback callback = new JoinRoomCallback();
    // The join result, success or failure, is reported through JoinRoomCallback.
    service.studentJoinOnlineClassRoom(callback);
  }

  public final void openInviteRoom(Context context, Uri uri) {
    long userId = 0;
    String token = "";
    try {
      String userIdStr = uri.getQueryParameter("from_user_id");
      Long userIdParse = userIdStr != null ? StringsKt.toLongOrNull(userIdStr) : null;
      // A missing or non-numeric from_user_id leaves userId at 0, and a missing invited_token
      // leaves an empty token.
      userId = userIdParse != null ? userIdParse : 0;
      String inviteToken = uri.getQueryParameter("invited_token");
      token = inviteToken != null ? inviteToken : "";
    } catch (Exception e) {

    }
    // With userId 0 nothing opens, though onIntercept still returns true for this route.
    if (userId != 0) {
      Intent intent = new Intent();
      // The room screen is named by a class-name string, so the compiler does not check that it
      // exists. lecture_id is put as the int 0.
      intent.setClassName(context.getPackageName(), "com.fenrozo.business.studyroom.RoomActivity");
      intent.putExtra("lecture_id", 0);
      intent.putExtra("from_user_id", userId);
      intent.putExtra("invited_token", token);
      intent.putExtra("extra_from_source", "invite");
      // NEW_TASK lets the start work from a context that is not an Activity.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      BaseApplication.Companion.getChannel().startActivity(intent);
    }
  }
}
