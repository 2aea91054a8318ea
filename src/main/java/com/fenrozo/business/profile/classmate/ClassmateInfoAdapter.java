/*
 * Binds followed users as rows of a horizontal classmate list. A row shows an avatar, a nickname
 * and a studying badge, or an "add classmate" slot when the entry has no user id. Tapping a real
 * avatar calls showStudyRoomPopover, which acts only for users who are studying. It opens a
 * popover offering to join that user's study room through IStudyRoomService, then logs a
 * "room_together_show" event through logEvent. Taps on a placeholder open the friend search page
 * instead.
 */
package com.fenrozo.business.profile.classmate;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.profile.menu.MenuItemBuilderKt;
import app.profile.menu.ProfilePopover.ProfilePopoverBuilder;
import ui.antishake.ViewClickKt;
import com.bytedance.common.utility.Logger;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import app.router.RouteBuilder;
import app.router.Router;
import app.service.locator.ServiceLocator;
import app.toast.ToastUtil;
import com.welsato.h.follow.proto.PB_Follow$FollowUser;
import com.welsato.h.model_user.proto.Model_User$UserIcon;
import com.welsato.h.model_user.proto.Model_User$UserInfo;
import com.fenrozo.commonbusiness.service.studyroom.IGoClassmateStudyRoomCallback;
import com.fenrozo.commonbusiness.service.studyroom.IStudyRoomService;
import com.belnodex.edu.ei.R;
import com.cyrerio.uikit.flatbutton.FlatButton;
import com.bytedance.edu.em.lib.internal.component.event.EventTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClassmateInfoAdapter extends BaseQuickAdapter<PB_Follow$FollowUser, BaseViewHolder> implements LoadMoreModule {
    static {
        new Companion(null);
    }

    public ClassmateInfoAdapter() {
        // Every row, placeholder or not, inflates this one item layout.
        super(R.layout.profile_item_classmate_info);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull final PB_Follow$FollowUser item) {
        // Rows are recycled, so each branch below sets the visibility and content of every view it
        // uses; otherwise a row reused from the other kind would keep stale state.
        final SimpleDraweeView imgAvatar = (SimpleDraweeView) helper.getView(R.id.iv_avatar);
        final ImageView imgDefaultAvatar = (ImageView) helper.getView(R.id.iv_default_avatar);
        TextView tvName = (TextView) helper.getView(R.id.tv_name);
        TextView fbStudying = (FlatButton) helper.getView(R.id.fb_studying);
        Model_User$UserInfo userInfoV2 = item.userInfoV2;
        // An entry without a user id is an "add classmate" placeholder.
        if ((userInfoV2 != null ? userInfoV2.userId : 0L) == 0L) {
            // A null userInfoV2 counts as id 0, so it also takes this placeholder path.
            // Placeholder taps open friend search with from_page set to mine_page.
            ViewClickKt.setUnShakeOnClickBlock(imgDefaultAvatar, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View view) {
                    onClick(view);
                    return Unit.INSTANCE;
                }

                public final void onClick(@Nullable View view) {
                    RouteBuilder route = Router.route(ClassmateInfoAdapter.this.getContext(), "//classmate/classmate_friend_search");
                    route.withParam("from_page", "mine_page");
                    route.open();
                }
            });
            fbStudying.setVisibility(View.GONE);
            // INVISIBLE keeps the photo view's layout space while the default image is shown.
            imgAvatar.setVisibility(View.INVISIBLE);
            imgDefaultAvatar.setVisibility(View.VISIBLE);
            imgDefaultAvatar.setImageResource(R.drawable.profile_icon_add_classmate);
            // Clears any name left over from a recycled row.
            tvName.setText("");
            fbStudying.setVisibility(View.GONE);
            // Returning here skips the popover listeners below, so the placeholder keeps only the
            // search click.
            return;
        }
        // Prefer the small icon url, fall back to the plain icon.
        String avatarUrl = userInfoV2 != null ? userInfoV2.icon : null;
        Model_User$UserIcon userIcon = userInfoV2 != null ? userInfoV2.userIcon : null;
        String smallIconUrl = userIcon != null ? userIcon.smallIconUrl : null;
        // Example: icon "a" with small icon "b" gives "b"; with an empty or null small icon, "a"
        // is kept.
        if (smallIconUrl != null && smallIconUrl.length() != 0) {
            avatarUrl = smallIconUrl;
        }
        // When neither field holds a usable URL, the default avatar drawable is shown instead.
        if (avatarUrl != null && avatarUrl.length() != 0) {
            imgDefaultAvatar.setVisibility(View.GONE);
            imgAvatar.setVisibility(View.VISIBLE);
            imgAvatar.setImageURI(avatarUrl);
        } else {
            imgAvatar.setVisibility(View.INVISIBLE);
            imgDefaultAvatar.setVisibility(View.VISIBLE);
            imgDefaultAvatar.setImageResource(R.drawable.context_userinfo_default_avatar);
        }
        // Both avatar views get the popover listener because either one may be the visible view;
        // the tapped view becomes the popover's anchor.
        ViewClickKt.setUnShakeOnClickBlock(imgAvatar, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(@Nullable View view) {
                ClassmateInfoAdapter.this.showStudyRoomPopover(imgAvatar, item);
            }
        });
        ViewClickKt.setUnShakeOnClickBlock(imgDefaultAvatar, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(@Nullable View view) {
                ClassmateInfoAdapter.this.showStudyRoomPopover(imgDefaultAvatar, item);
            }
        });
        tvName.setText(userInfoV2 != null ? userInfoV2.nickName : null);
        // The badge follows isStudying each time the row binds, so it is reset on recycled rows.
        if (item.isStudying) {
            fbStudying.setVisibility(View.VISIBLE);
        } else {
            fbStudying.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing for users who are not studying. All the work happens in the builder block
     * passed to buildPopover.
     */
    public final void showStudyRoomPopover(final View bindView, final PB_Follow$FollowUser item) {
        if (item.isStudying) {
            MenuItemBuilderKt.buildPopover(new Function1<ProfilePopoverBuilder, Unit>() {
                @Override
                public Unit invoke(ProfilePopoverBuilder profilePopoverBuilder) {
                    build(profilePopoverBuilder);
                    return Unit.INSTANCE;
                }

                public final void build(@NotNull ProfilePopoverBuilder receiver) {
                    // Title and option strings are read from the adapter's context when the
                    // popover is built.
                    receiver.setTitleText(ClassmateInfoAdapter.this.getContext().getResources().getString(R.string.profile_classmate_popover_title));
                    receiver.setOptionText(ClassmateInfoAdapter.this.getContext().getResources().getString(R.string.profile_classmate_popover_option));
                    receiver.setOptionClickAction(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            invokeAction();
                            return Unit.INSTANCE;
                        }

                        public final void invokeAction() {
                            // The study room service is looked up only when the option is tapped.
                            IStudyRoomService iStudyRoomService = ServiceLocator.getService(IStudyRoomService.class);
                            String scene = "profile_photo";
                            // Passes the scene, the literal "friend" and the user id from
                            // item.userInfo. Success is only logged, while failure shows a toast.
                            iStudyRoomService.goClassmateStudyRoom(scene, "friend", item.userInfo.userId, new IGoClassmateStudyRoomCallback() {
                                @Override
                                public void onSuccess() {
                                    Logger.i("ClassmateListAdapter", "goClassmateStudyRoom success");
                                }

                                @Override
                                public void onFail(int errorCode) {
                                    // Error codes 1 and 2 each have their own toast message, and
                                    // any other code falls through to a generic one. The code is
                                    // logged after the toast in every case.
                                    if (errorCode != 1) {
                                        if (errorCode != 2) {
                                            ToastUtil.INSTANCE.showShort("无法加入");
                                        } else {
                                            ToastUtil.INSTANCE.showShort("好友在会员自习室，无法加入");
                                        }
                                    } else {
                                        ToastUtil.INSTANCE.showShort("非好友，无法加入");
                                    }
                                    Logger.i("ClassmateListAdapter", "goClassmateStudyRoom fail,error code: " + errorCode);
                                }
                            });
                        }
                    });
                    // Dismissing the popover runs the shared no-op action.
                    receiver.setDismissAction(EmptyAction.INSTANCE);
                    // Every argument after bindView keeps its default.
                    receiver.show(bindView);
                    ClassmateInfoAdapter classmateInfoAdapter = ClassmateInfoAdapter.this;
                    Model_User$UserInfo userInfoV2 = item.userInfoV2;
                    // The show event is logged after show. The friend id comes from userInfoV2, or
                    // is "0" when that is null.
                    classmateInfoAdapter.logRoomTogetherShow("profile_photo", String.valueOf(userInfoV2 != null ? userInfoV2.userId : 0L));
                }
            });
        }
    }

    /**
     * Packs scene and friend_uid into a new bundle and sends it as the room_together_show event.
     */
    public final void logRoomTogetherShow(String sceneParam, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("scene", sceneParam);
        bundle.putString("friend_uid", id);
        logEvent("room_together_show", bundle);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final void logEvent(String eventName, Bundle params) {
        // A null argument, or one equal to Bundle.EMPTY, is replaced by a fresh Bundle before it
        // reaches the tracker. The log line still prints the original argument.
        Bundle eventParams = params != null && !params.equals(Bundle.EMPTY) ? params : new Bundle();
        Logger.i("ClassmateListAdapter", "event=" + eventName + ",params=" + params);
        EventTracker.INSTANCE.onEvent(eventName, eventParams);
    }
}
