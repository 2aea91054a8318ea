/*
 * Shows a centred, cancelable praise popup for the current user with their avatar, a rotating
 * image and text chosen by a fixed praise count. The popup is built once and reused. Each show
 * sets a new bind callback that fills in the avatar and messages, starts the rotation and wires
 * the keep-going button, then passes onConfigured as the dismiss callback and calls onShown. An
 * optional RoomTracker set through setCenter gets a report on each button click, and dismiss stops
 * the rotation and closes the popup.
 */
package app.studyroom.praise;

import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrozo.business.studyroom.viewmodel.PraiseViewModel;
import com.fenrozo.commonbusiness.service.account.IUserService;
import com.fenrozo.commonbusiness.uhdi.popup.BaseDialogPopup;
import com.fenrozo.commonbusiness.uhdi.popup.UHDICustomDialog;
import com.belnodex.edu.ei.R;

import k.c0.a.s.track.RoomTracker;
import app.common.ViewContextKt;
import app.cache.dao.UserEntity;
import app.service.locator.ServiceLocator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PraiseDialog {
    public static final Companion Companion = new Companion(null);
    /**
     * Fixed at construction; getPraiseText turns 1, 2 or 3 into a label and any other value into
     * an empty string.
     */
    public final int praiseCount;
    /**
     * Null unless setCenter is called; while null, button clicks skip the report.
     */
    public RoomTracker center;
    public UHDICustomDialog dialog;

    public PraiseDialog(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    /**
     * Nothing happens for a finishing activity. onShown gets the dialog after it is shown, and
     * onConfigured becomes its dismiss callback; both may be null.
     */
    public final void show(@NotNull final FragmentActivity activity, @Nullable Function1<? super UHDICustomDialog, Unit> onShown, @Nullable Function1<? super UHDICustomDialog, Unit> onConfigured) {
        if (activity.isFinishing()) {
            return;
        }

        UHDICustomDialog p3 = dialog;
        if (p3 == null) {
            p3 = createDialog();
            dialog = p3;
        }
        if (p3 != null) {
            ((UHDICustomDialog.Builder) p3.getModel()).setOnBindView(new Function1<UHDICustomDialog, Unit>() {
                public final void setup(@NotNull UHDICustomDialog popup) {
                    UserEntity user = ServiceLocator.getService(IUserService.class).getCurrentUser();
                    // A missing user or avatar becomes an empty string, which hides the image view
                    // and shows the default avatar; a non-empty avatar is loaded into the drawee
                    // view.
                    String avatar = user == null ? null : user.getAvatar();
                    if (avatar == null) {
                        avatar = "";
                    }
                    popup.getView(R.id.sdv_avatar).setVisibility((avatar.length() > 0) ? View.VISIBLE : View.GONE);
                    popup.getView(R.id.iv_default_avatar).setVisibility((avatar.length() > 0) ? View.GONE : View.VISIBLE);
                    if (avatar.length() > 0) {
                        ((SimpleDraweeView) popup.getView(R.id.sdv_avatar)).setImageURI(avatar);
                    }
                    ((TextView) popup.getView(R.id.tv_praise_message)).setText(Companion.getPraiseText(getPraiseCount()));
                    // The same praise label goes into the message view and into the hint's format
                    // string.
                    String message = String.format(activity.getString(R.string.studyroom_praise_dialog_praise_message), new Object[]{Companion.getPraiseText(getPraiseCount())});
                    ((TextView) popup.getView(R.id.tv_praise_message_hint)).setText(message);
                    ImageView animatedView = (ImageView) popup.getView(R.id.animated);
                    // One linear full turn about the view's centre every 3.5 seconds, repeated
                    // Integer.MAX_VALUE times, so it keeps going until dismiss clears it.
                    Animation animation = new RotateAnimation(
                            0.0F, 360.0F, Animation.RELATIVE_TO_SELF, 0.5F,
                            Animation.RELATIVE_TO_SELF, 0.5F
                    );
                    animation.setDuration(3500L);
                    animation.setRepeatCount(Integer.MAX_VALUE);
                    animation.setInterpolator(new LinearInterpolator());
                    animation.setFillAfter(true);
                    animatedView.startAnimation(animation);
                    popup.getView(R.id.btn_keep_going).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            // The click does not call dismiss itself; it calls hidePraise on the
                            // activity-scoped PraiseViewModel, then reports the label to the
                            // tracker when one is set.
                            ViewModelProvider provider = new ViewModelProvider(activity);
                            provider.get(PraiseViewModel.class).hidePraise();
                            RoomTracker centerTracker = PraiseDialog.this.center;
                            if (centerTracker != null) {
                                centerTracker.reportLikeDetailAction(PraiseDialog.Companion.getPraiseText(getPraiseCount()));
                            }
                        }
                    });
                }

                @Override
                public Unit invoke(UHDICustomDialog popup) {
                    setup(popup);
                    return Unit.INSTANCE;
                }
            });
            ((UHDICustomDialog.Builder) p3.getModel()).setOnDismiss(onConfigured);
            p3.show(activity);
            if (onShown != null) {
                onShown.invoke(p3);
            }
        }
    }

    public final int getPraiseCount() {
        return this.praiseCount;
    }

    public final void dismiss() {
        ImageView animated;
        UHDICustomDialog uhdiCustomDialog = dialog;
        // Clears the repeating rotation first; both steps are skipped when show never created the
        // dialog.
        if (uhdiCustomDialog != null &&
            (animated = (ImageView) uhdiCustomDialog.getView(R.id.animated)) != null) {
            animated.clearAnimation();
        }
        BaseDialogPopup p = dialog;
        if (p != null) {
            p.dismiss();
        }
    }

    public final void setCenter(@NotNull RoomTracker center) {
        this.center = center;
    }

    /**
     * 500 by 750 in the builder's units, cancelable and centred.
     */
    public final UHDICustomDialog createDialog() {
        UHDICustomDialog.Companion companion = UHDICustomDialog.Companion;
        UHDICustomDialog.Builder builder = new UHDICustomDialog.Builder();
        builder.setLayoutId(R.layout.studyroom_dialog_praise);
        builder.setWidth(500);
        builder.setHeight(750);
        builder.setCancelable(true);
        builder.setGravity(Gravity.CENTER);
        return builder.build();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Example: 2 gives the sit string, while 0 or 4 give "", which leaves the message view
         * empty.
         */
        @NotNull
        public final String getPraiseText(int count) {
            String str;
            switch (count) {
                case 3:
                    str = ViewContextKt.getAppString(R.string.studyroom_click_praise_speech);
                    break;
                case 2:
                    str = ViewContextKt.getAppString(R.string.studyroom_click_praise_sit);
                    break;
                case 1:
                    str = ViewContextKt.getAppString(R.string.studyroom_click_praise_model);
                    break;
                default:
                    str = "";
                    break;
            }
            return str;
        }
    }
}
