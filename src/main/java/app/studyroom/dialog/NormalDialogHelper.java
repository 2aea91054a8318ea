/*
 * Shows the older greenhand dialog layout for an activity, with an optional room description. It
 * follows the same pattern as the greenhand helper, configuring a non-cancelable dialog and
 * binding views after creation, but it sets no start width. bindDialog starts an animated ring
 * image and then fills the text fields one of two ways. With no usable room it shows a fixed
 * teacher nickname and opens the newbie route. Otherwise it shows the room's teacher and online
 * count and opens that room.
 */
package app.studyroom.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.common.ViewContextKt;
import app.dialog2.CustomDialogKt;
import k.c0.c.m.f.event.RoomWidgetInfoBean;
import app.router.RouteBuilder;
import app.router.Router;
import k.c0.a.s.track.GuideBannerTracker;
import app.util.ImageUtils;
import ui.antishake.ViewClickKt;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.context.uistandard.HDCustomDialog;
import com.fenrozo.commonbusiness.uhdi.button.UHDIButton;
import com.belnodex.edu.ei.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.backends.pipeline.Fresco;

public final class NormalDialogHelper {
    /**
     * roomInfo may be null. It is captured by the nested callbacks and passed to bindDialog once
     * the view is created.
     */
    public final void show(@NotNull final FragmentActivity activity, @Nullable final RoomWidgetInfoBean roomInfo) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        final class DialogConfig extends Lambda implements Function1 {
            DialogConfig() {
                super(1);
            }

            public final void configure(@NotNull HDCustomDialog.Builder builder) {
                Intrinsics.checkNotNullParameter(builder, "$receiver");
                // This helper uses the original greenhand layout, whose view ids differ from the
                // v2 layout used by the other helper.
                builder.setLayoutId(R.layout.studyroom_dialog_greenhand);
                builder.setCancelable(false);
                builder.setCanceledOnTouchOutside(false);
                builder.setOnDismiss(NormalDismissAction.INSTANCE);
                final class BindViews extends Lambda implements Function1 {
                    BindViews() {
                        super(1);
                    }

                    public final void bind(@NotNull HDCustomDialog customDialog) {
                        Intrinsics.checkNotNullParameter(customDialog, "customDialog");
                        NormalDialogHelper.this.bindDialog(customDialog, activity, roomInfo);
                    }

                    @Override
                    public Object invoke(Object o) {
                        bind((HDCustomDialog) o);
                        return Unit.INSTANCE;
                    }
                }
                // No start callback is set, so the window keeps the size the dialog gives it by
                // default.
                builder.setOnViewCreated(new BindViews());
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
        // The close view is cast to ImageView. It only dismisses and reports no click.
        ViewClickKt.setUnShakeOnClickBlock((ImageView) dialog.getView(R.id.close_imv), new CloseClick());
        SimpleDraweeView ringView = (SimpleDraweeView) dialog.getView(R.id.sdv_ring);
        // The ring image is loaded from a local drawable through a resource URI, and its animation
        // starts as soon as it loads.
        AbstractDraweeControllerBuilder ringBuilder = Fresco.newDraweeControllerBuilder().setUri(ImageUtils.buildResourceUri(activity, R.drawable.studyroom_home_dialog_ring));
        ringBuilder.setAutoPlayAnimations(true);
        // ringBuilder is held as the abstract builder type, and the cast restores the pipeline
        // builder that Fresco returned.
        ringView.setController(((PipelineDraweeControllerBuilder) ringBuilder).build());
        final TextView nicknameView = (TextView) dialog.getView(R.id.teacher_nickname_txv);
        final TextView welcomeView = (TextView) dialog.getView(R.id.welcome_txv);
        final TextView descView = (TextView) dialog.getView(R.id.desc_txv);
        final UHDIButton enterButton = (UHDIButton) dialog.getView(R.id.enter_btn);
        final SimpleDraweeView teacherAvatarView = (SimpleDraweeView) dialog.getView(R.id.teacher_avatar_imv);
        // Fallback when the room is missing, offline or full. The teacher avatar keeps whatever
        // the layout shows.
        if (roomInfo == null || !roomInfo.isOnlineStatus() || roomInfo.isFullStatus()) {
            // A fixed literal nickname stands in when there is no room teacher to show.
            nicknameView.setText("小星老师");
            welcomeView.setText(ViewContextKt.getAppString(R.string.studyroom_greenhand_welcome_text));
            descView.setText(ViewContextKt.getAppString(R.string.studyroom_greenhand_counts));
            enterButton.setText(ViewContextKt.getAppString(R.string.studyroom_greenhand_enter));
            final class EnterNewbieClick extends Lambda implements Function1 {
                EnterNewbieClick() {
                    super(1);
                }

                public final void onClick(@Nullable View v) {
                    // In this branch the route opens before the click is reported, the reverse of
                    // the order in the room branch.
                    dialog.dismiss();
                    NormalDialogHelper.this.openNewbieRoom(activity);
                    new GuideBannerTracker(null).reportGuideWindowClick();
                }

                @Override
                public Object invoke(Object o) {
                    onClick((View) o);
                    return Unit.INSTANCE;
                }
            }
            ViewClickKt.setUnShakeOnClickBlock(enterButton, new EnterNewbieClick());
            return;
        }
        // Only the room branch sets the teacher avatar, loading it from the room's second avatar
        // URL.
        teacherAvatarView.setController(Fresco.newDraweeControllerBuilder().setUri(roomInfo.getTeacherAvatar2()).build());
        nicknameView.setText(roomInfo.getTeacherName());
        welcomeView.setText(ViewContextKt.getAppString(R.string.studyroom_greenhand_welcome_text));
        enterButton.setText(ViewContextKt.getAppString(R.string.studyroom_item_enter_room));
        final class EnterRoomClick extends Lambda implements Function1 {
            EnterRoomClick() {
                super(1);
            }

            public final void onClick(@Nullable View v) {
                dialog.dismiss();
                new GuideBannerTracker(null).reportGuideWindowClick();
                // The room id is passed on as the lectureId route parameter.
                NormalDialogHelper.this.openRoom(activity, roomInfo.getRoomId());
            }

            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }
        }
        ViewClickKt.setUnShakeOnClickBlock(enterButton, new EnterRoomClick());
        // The online count is boxed as the only format argument of the person-count string, so a
        // count of 12 fills that template with 12.
        descView.setText(BaseApplication.Companion.getInstance().getString(R.string.studyroom_room_person_count, Integer.valueOf(roomInfo.getOnlineCount())));
    }

    /**
     * Builds the room route with the id as a decimal string and the source marked as "window".
     */
    public final void openRoom(FragmentActivity activity, long lectureId) {
        RouteBuilder route = Router.buildRoute(activity, "//studyroom/room");
        route.withParam("lectureId", String.valueOf(lectureId));
        route.withParam("extra_from_source", "window");
        route.open();
    }

    /**
     * Builds the newbie route with the same source marker and no room id.
     */
    public final void openNewbieRoom(FragmentActivity activity) {
        RouteBuilder route = Router.buildRoute(activity, "//studyroom/newbie");
        route.withParam("extra_from_source", "window");
        route.open();
    }
}
