/*
 * Builds and shows the greenhand welcome dialog for an activity, with an optional room
 * description. show gives customDialog a configuration block. That block sets the layout, blocks
 * cancel and outside touches, attaches a dismiss tracker and the 540dp width action, and defers
 * view binding to bindDialog once the views exist. bindDialog fills one of two containers. A
 * newbie welcome is shown when no usable room is given, and a teacher and room card otherwise.
 * Each enter button dismisses, reports a click, then routes with source "window".
 */
package app.studyroom.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.common.ViewContextKt;
import app.dialog2.CustomDialogKt;
import k.c0.c.m.f.event.RoomWidgetInfoBean;
import app.router.RouteBuilder;
import app.router.Router;
import app.service.locator.ServiceLocator;
import k.c0.a.s.track.GuideBannerTracker;
import ui.antishake.ViewClickKt;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrozo.business.studyroom.home.view.HomeAvatarStackView;
import com.fenrozo.business.studyroom.home.view.TagViewGroup;
import com.fenrozo.commonbusiness.context.uistandard.HDCustomDialog;
import com.fenrozo.commonbusiness.service.account.IUserService;
import com.belnodex.edu.ei.R;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import com.facebook.drawee.backends.pipeline.Fresco;

public final class GreenHandDialogHelper {
    /**
     * roomInfo may be null. It is captured by the nested callbacks and reaches bindDialog only
     * when the dialog's view is created.
     */
    public final void show(@NotNull final FragmentActivity activity, @Nullable final RoomWidgetInfoBean roomInfo) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Configuration block run against the dialog Builder. Its arity of one lets customDialog
        // invoke it as a one-argument function.
        final class DialogConfig extends Lambda implements Function1 {
            DialogConfig() {
                super(1);
            }

            public final void configure(@NotNull HDCustomDialog.Builder builder) {
                Intrinsics.checkNotNullParameter(builder, "$receiver");
                builder.setLayoutId(R.layout.studyroom_dialog_greenhand_v2);
                // With cancel and outside touch turned off, the close and enter handlers in
                // bindDialog are the dismiss paths this code sets up.
                builder.setCancelable(false);
                builder.setCanceledOnTouchOutside(false);
                builder.setOnDismiss(GreenHandDismissAction.INSTANCE);
                final class BindViews extends Lambda implements Function1 {
                    BindViews() {
                        super(1);
                    }

                    public final void bind(@NotNull HDCustomDialog dialog) {
                        Intrinsics.checkNotNullParameter(dialog, "it");
                        GreenHandDialogHelper.this.bindDialog(dialog, activity, roomInfo);
                    }

                    @Override
                    public Object invoke(Object o) {
                        bind((HDCustomDialog) o);
                        return Unit.INSTANCE;
                    }
                }
                // Binding waits for view creation, so every getView lookup in bindDialog finds a
                // child of the inflated layout.
                builder.setOnViewCreated(new BindViews());
                // The width is applied at start, when the dialog's window is available to resize.
                builder.setOnStart(DialogWidthAction.INSTANCE);
            }

            @Override
            public Object invoke(Object o) {
                configure((HDCustomDialog.Builder) o);
                return Unit.INSTANCE;
            }
        }
        // mask 2: the third argument takes its default value
        HDCustomDialog.Builder.show$default(CustomDialogKt.customDialog(new DialogConfig()), activity, null, 2, null);
    }

    /**
     * roomInfo is only dereferenced past the fallback check, so a null value is handled by the
     * first branch.
     */
    public final void bindDialog(final HDCustomDialog dialog, final FragmentActivity activity, final RoomWidgetInfoBean roomInfo) {
        final class CloseClick extends Lambda implements Function1 {
            CloseClick() {
                super(1);
            }

            public final void onClick(@Nullable View v) {
                dialog.dismiss();
            }

            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }
        }
        // The close button only dismisses and reports no click. The dismiss tracker set in show
        // still handles the dismiss itself.
        ViewClickKt.setUnShakeOnClickBlock(dialog.getView(R.id.green_hand_dialog_close), new CloseClick());
        final TextView titleView = (TextView) dialog.getView(R.id.green_hand_dialog_title);
        final View enterView = dialog.getView(R.id.green_hand_dialog_enter);
        // Fallback to the newbie welcome when there is no room, the room is offline, or it is
        // full. For example, online and not full goes to the special branch below.
        if (roomInfo == null || !roomInfo.isOnlineStatus() || roomInfo.isFullStatus()) {
            dialog.getView(R.id.green_hand_dialog_default_container).setVisibility(View.VISIBLE);
            dialog.getView(R.id.green_hand_dialog_special_container).setVisibility(View.GONE);
            titleView.setText(ViewContextKt.getAppString(R.string.studyroom_greenhand_welcome));
            final class EnterNewbieClick extends Lambda implements Function1 {
                EnterNewbieClick() {
                    super(1);
                }

                public final void onClick(@Nullable View v) {
                    dialog.dismiss();
                    new GuideBannerTracker(null).reportGuideWindowClick();
                    GreenHandDialogHelper.this.openNewbieRoom(activity);
                }

                @Override
                public Object invoke(Object o) {
                    onClick((View) o);
                    return Unit.INSTANCE;
                }
            }
            ViewClickKt.setUnShakeOnClickBlock(enterView, new EnterNewbieClick());
            // Only this branch changes the count view. The special branch leaves it as the layout
            // defines it.
            dialog.getView(R.id.green_hand_dialog_count).setVisibility(View.VISIBLE);
            // Returning here keeps the code below, which dereferences roomInfo, off the null path.
            return;
        }
        dialog.getView(R.id.green_hand_dialog_default_container).setVisibility(View.GONE);
        dialog.getView(R.id.green_hand_dialog_special_container).setVisibility(View.VISIBLE);
        titleView.setText(ViewContextKt.getAppString(R.string.studyroom_recommend_title));
        // The user's grade is mapped to a string resource id, and that id is resolved to a grade
        // name. The name is reused in the title and as the first tag.
        IUserService userService = ServiceLocator.getService(IUserService.class);
        String gradeName = ViewContextKt.getAppString(userService.getGradeResId(userService.getUserGrade()));
        TextView specialTitleView = (TextView) dialog.getView(R.id.green_hand_dialog_special_title);
        String titleFormat = ViewContextKt.getAppString(R.string.studyroom_greenhand_room_title);
        Object[] titleArgs = {gradeName};
        // Fills the title template with the grade name as its only format argument.
        String title = String.format(titleFormat, Arrays.copyOf(titleArgs, titleArgs.length));
        Intrinsics.checkExpressionValueIsNotNull(title, "java.lang.String.format(this, *args)");
        specialTitleView.setText(title);
        ((HomeAvatarStackView) dialog.getView(R.id.green_hand_dialog_users_avatars)).setData(roomInfo.getOnlineCount());
        ((SimpleDraweeView) dialog.getView(R.id.green_hand_dialog_real_teacher_avatar)).setController(Fresco.newDraweeControllerBuilder().setUri(roomInfo.getTeacherAvatar2()).build());
        ((TextView) dialog.getView(R.id.green_hand_dialog_teacher_name)).setText(roomInfo.getTeacherName());
        // The grade name comes first, then at most three subjects. Five subjects give four tags,
        // and a shorter subject list is taken whole.
        ArrayList tags = new ArrayList();
        tags.add(gradeName);
        tags.addAll(CollectionsKt.take((Iterable) roomInfo.getSubjectList(), 3));
        ((TagViewGroup) dialog.getView(R.id.green_hand_dialog_teacher_tags)).setTags(tags);
        TextView roomDescView = (TextView) dialog.getView(R.id.green_hand_dialog_room_desc);
        String descFormat = ViewContextKt.getAppString(R.string.studyroom_greenhand_room_desc);
        Object[] descArgs = {roomInfo.getTeacherName()};
        String desc = String.format(descFormat, Arrays.copyOf(descArgs, descArgs.length));
        Intrinsics.checkExpressionValueIsNotNull(desc, "java.lang.String.format(this, *args)");
        roomDescView.setText(desc);
        // Runs only in the room branch, where roomInfo is known to be non-null when it is
        // captured.
        final class EnterRoomClick extends Lambda implements Function1 {
            EnterRoomClick() {
                super(1);
            }

            public final void onClick(@Nullable View v) {
                dialog.dismiss();
                new GuideBannerTracker(null).reportGuideWindowClick();
                // The room id is passed on as the lectureId route parameter.
                GreenHandDialogHelper.this.openRoom(activity, roomInfo.getRoomId());
            }

            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }
        }
        // enterView gets exactly one click handler per bind, because the fallback branch returns
        // before this line.
        ViewClickKt.setUnShakeOnClickBlock(enterView, new EnterRoomClick());
    }

    /**
     * Opens the room route, with the id written as a decimal string and the source marked as
     * "window".
     */
    public final void openRoom(FragmentActivity activity, long lectureId) {
        RouteBuilder route = Router.buildRoute(activity, "//studyroom/room");
        route.withParam("lectureId", String.valueOf(lectureId));
        route.withParam("extra_from_source", "window");
        route.open();
    }

    /**
     * Opens the newbie route with the same source marker and no room id.
     */
    public final void openNewbieRoom(FragmentActivity activity) {
        RouteBuilder route = Router.buildRoute(activity, "//studyroom/newbie");
        route.withParam("extra_from_source", "window");
        route.open();
    }
}
