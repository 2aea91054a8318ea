/*
 * Decides which praise popup to show, if any, from a tuition-room user's medals earned today and
 * from whether that user is the current one. show derives self and praiseCount and builds the
 * title and content strings. It then takes one of three branches: the cached no-praise dialog for
 * oneself with nothing earned; a new image dialog with a keep-going button for oneself otherwise;
 * or a new image dialog without a button for another user. Another user with no praise gets no
 * popup at all. Each branch passes onConfigured as the dismiss callback and calls onShown after
 * showing.
 */
package app.studyroom.praise;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.common.utility.Logger;
import com.welsato.h.model_tuition_room.proto.Model_Tuition_Room$StudentMedalElem;
import com.welsato.h.model_tuition_room.proto.Model_Tuition_Room$TuitionRoomUser;
import com.fenrozo.business.studyroom.viewmodel.PraiseViewModel;
import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.service.account.ILoginService;
import com.fenrozo.commonbusiness.uhdi.popup.BaseDialogPopup;
import com.fenrozo.commonbusiness.uhdi.popup.UHDICustomDialog;
import com.belnodex.edu.ei.R;

import java.util.ArrayList;
import java.util.List;

import app.classroom.config.ClassroomConfig;
import app.common.ViewContextKt;
import app.service.locator.ServiceLocator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class PraiseClickDialog {
    /**
     * Holds countPraise, which show uses to derive praiseCount.
     */
    public static final Companion companion = new Companion(null);
    public final Model_Tuition_Room$TuitionRoomUser user;
    /**
     * Number of the user's medal entries marked as earned today; recomputed on each show.
     */
    public int praiseCount;
    /**
     * Recomputed on each show; true when the user is the current one.
     */
    public boolean self;
    /**
     * No-praise dialog, created on first need and reused across shows.
     */
    public UHDICustomDialog praiseDialog;
    /**
     * Latest image praise dialog. Each show dismisses the previous one and stores a new instance,
     * and the dialog's close and button clicks dismiss whatever this field holds at click time.
     */
    public UHDICustomDialog keepGoingDialog;

    public PraiseClickDialog(@NotNull Model_Tuition_Room$TuitionRoomUser user) {
        this.user = user;
    }

    /**
     * onShown receives the dialog right after it is shown, and onConfigured becomes its dismiss
     * callback; either may be null.
     */
    public final void show(@NotNull final FragmentActivity activity, @Nullable Function1<? super UHDICustomDialog, Unit> onShown, @Nullable Function1<? super UHDICustomDialog, Unit> onConfigured) {
        if (activity.isFinishing()) {
            return;
        }

        // The user counts as self when matching either the logged-in user or the user id from the room config
        this.self = ServiceLocator.getService(ILoginService.class).getUserId() == this.user.userId
                || Long.valueOf(this.user.userId).equals(StringsKt.toLongOrNull(ClassroomConfig.userId));
        // Counts every entry with getToday set, whatever its medal type, so the count can exceed
        // the number of names getMedalNames returns.
        this.praiseCount = companion.countPraise(this.user);
        // Another user with nothing earned today gets no popup; only a log line is written.
        if ((!self && this.praiseCount <= 0)) {
            Logger.i("PriaiseClickDialog", "praise click dialog failed");
            return;
        }
        // Read only in the no-praise branch below, where self holds and the count is at most zero.
        boolean showButton = (self && this.praiseCount < 3);
        String content;
        if (self && this.praiseCount <= 0) {
            content = ViewContextKt.getAppString(R.string.studyroom_click_no_praise_dialog_content);
        } else {
            // Each medal name is wrapped in corner brackets with a leading space, so names A and B
            // give " 「A」 「B」"; the format fills in the nickname first, then this string.
            String medals = "";
            for (String name : getMedalNames(user)) {
                medals = medals + " \u300c" + name + "\u300d";
            }
            content = String.format(ViewContextKt.getAppString(R.string.studyroom_click_praise_dialog_content),
                    user.userInfo.nickName, medals);
        }
        // Title order: the no-praise title for oneself with nothing earned, the self title for
        // oneself otherwise, and the other-user title for everyone else.
        String title = (self && this.praiseCount <= 0) ? ViewContextKt.getAppString(R.string.studyroom_click_no_praise_dialog_title) :
                self ? ViewContextKt.getAppString(R.string.studyroom_click_praise_dialog_title_self) :
                        ViewContextKt.getAppString(R.string.studyroom_click_praise_dialog_title_other);
        // Branch for oneself with no praise today; uses the cached dialog rather than a new one.
        if (self && this.praiseCount <= 0) {
            if (praiseDialog == null) {
                praiseDialog = createDialog();
            }
            UHDICustomDialog p3 = praiseDialog;
            if (p3 != null) {
                ((UHDICustomDialog.Builder) p3.getModel()).setOnDismiss(onConfigured);
                final boolean d = showButton;
                ((UHDICustomDialog.Builder) p3.getModel()).setOnBindView(new Function1<UHDICustomDialog, Unit>() {
                    public final void setup(@NotNull UHDICustomDialog popup) {
                        // The icon follows the count read at bind time: a positive count gives the
                        // praise icon, and anything else gives the no-praise icon.
                        if (getPraiseCount() > 0) {
                            ((ImageView) popup.getView(R.id.iv_praise_click_icon)).setImageResource(R.drawable.studyroom_praise_click_dialog_icon);
                        } else {
                            ((ImageView) popup.getView(R.id.iv_praise_click_icon)).setImageResource(R.drawable.studyroom_no_praise_click_dialog_icon);
                        }
                        ((TextView) popup.getView(R.id.tv_praise_click_title)).setText(title);
                        ((TextView) popup.getView(R.id.tv_praise_click_content)).setText(content);
                        ((ImageView) popup.getView(R.id.iv_close)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View it) {
                                PraiseClickDialog.this.dismissPraiseDialog();
                            }
                        });

                        TextView button = (TextView) popup.getView(R.id.tv_praise_click_button);
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View it) {
                                    PraiseClickDialog.this.dismissPraiseDialog();
                            }
                        });
                        // d is showButton, copied into a final local so the callback can read it.
                        button.setVisibility(d ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public Unit invoke(UHDICustomDialog popup) {
                        setup(popup);
                        return Unit.INSTANCE;
                    }
                });
                // Posts this instance to the activity-scoped PraiseViewModel before showing, so
                // any observer of getPraiseEvent in the same activity scope can read it.
                new ViewModelProvider(activity).get(PraiseViewModel.class).getPraiseEvent().setValue(this);
                p3.show(activity);
                if (onShown != null) {
                    onShown.invoke(p3);
                }
            }
        } else if (self) {
            if (keepGoingDialog != null) {
                BaseDialogPopup baseDialogPopup = keepGoingDialog;
                if (baseDialogPopup != null) {
                    baseDialogPopup.dismiss();
                }
            }
            UHDICustomDialog p4 = createImagePraiseDialog(title, content, BaseApplication.Companion.getChannel().getString(R.string.studyroom_praise_dialog_keep_going));
            keepGoingDialog = p4;
            if (p4 != null) {
                ((UHDICustomDialog.Builder) p4.getModel()).setOnDismiss(onConfigured);
                p4.show(activity);
                if (onShown != null) {
                    onShown.invoke(p4);
                }
            }
        } else {
            // Another user with praise: no button text, so the image dialog shows only its close
            // icon.
            if (keepGoingDialog != null) {
                BaseDialogPopup baseDialogPopup = keepGoingDialog;
                if (baseDialogPopup != null) {
                    baseDialogPopup.dismiss();
                }
            }
            UHDICustomDialog p5 = createImagePraiseDialog(title, content, null);
            keepGoingDialog = p5;
            if (p5 != null) {
                ((UHDICustomDialog.Builder) p5.getModel()).setOnDismiss(onConfigured);
                p5.show(activity);
                if (onShown != null) {
                    onShown.invoke(p5);
                }
            }
        }
    }

    public final int getPraiseCount() {
        return this.praiseCount;
    }

    public final void dismissPraiseDialog() {
        BaseDialogPopup baseDialogPopup = praiseDialog;
        if (baseDialogPopup != null) {
            baseDialogPopup.dismiss();
        }
    }

    public final boolean isSelf() {
        return self;
    }

    /**
     * Keeps only entries earned today and maps medal types 1, 2 and 3 to their strings in list
     * order; other types are skipped, and an empty result leaves the medal string empty.
     */
    public final List<String> getMedalNames(Model_Tuition_Room$TuitionRoomUser user) {
        List<String> list = new ArrayList<>();
        for (Model_Tuition_Room$StudentMedalElem it : user.studentMedalElems) {

            if (it.getToday) {
                switch (it.medalType) {
                    case 1:
                        list.add(ViewContextKt.getAppString(R.string.studyroom_click_praise_model));
                        break;
                    case 2:
                        list.add(ViewContextKt.getAppString(R.string.studyroom_click_praise_sit));
                        break;
                    case 3:
                        list.add(ViewContextKt.getAppString(R.string.studyroom_click_praise_speech_peopele));
                        break;
                }
            }
        }
        return list;
    }

    /**
     * Layout for the no-praise dialog, 451 by 540 in the builder's units, cancelable and centred.
     */
    public final UHDICustomDialog createDialog() {
        UHDICustomDialog.Companion companion = UHDICustomDialog.Companion;
        UHDICustomDialog.Builder builder = new UHDICustomDialog.Builder();
        builder.setLayoutId(R.layout.studyroom_dialog_praise_click);
        builder.setWidth(451);
        builder.setHeight(540);
        builder.setCancelable(true);
        builder.setGravity(Gravity.CENTER);
        return builder.build();
    }

    /**
     * Built anew on each call with no fixed size; the bind callback closes over title, content and
     * buttonText.
     */
    public final UHDICustomDialog createImagePraiseDialog(String title, String content, String buttonText) {
        UHDICustomDialog.Companion companion = UHDICustomDialog.Companion;
        UHDICustomDialog.Builder builder = new UHDICustomDialog.Builder();
        builder.setLayoutId(R.layout.studyroom_dialog_image_praise);
        builder.setCancelable(true);
        builder.setGravity(Gravity.CENTER);
        builder.setOnBindView(new Function1<UHDICustomDialog, Unit>() {
            public final void setup(@NotNull UHDICustomDialog popup) {
                ((TextView) popup.getView(R.id.tv_praise_click_title)).setText(title);
                ((TextView) popup.getView(R.id.tv_praise_click_content)).setText(content);
                ImageView iconClose = (ImageView) popup.getView(R.id.iv_icon_close);
                iconClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        BaseDialogPopup dialogPopup = PraiseClickDialog.this.keepGoingDialog;
                        if (dialogPopup != null) {
                            dialogPopup.dismiss();
                        }
                    }
                });
                // A null buttonText shows the close icon and hides the button, and any non-null
                // value does the reverse.
                iconClose.setVisibility(buttonText == null ? View.VISIBLE : View.GONE);
                TextView button = (TextView) popup.getView(R.id.tv_praise_click_button);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        BaseDialogPopup dialogPopup = PraiseClickDialog.this.keepGoingDialog;
                        if (dialogPopup != null) {
                            dialogPopup.dismiss();
                        }
                    }
                });
                button.setVisibility( buttonText != null ? View.VISIBLE : View.GONE);
                // An empty buttonText still shows the button but leaves the layout's own text in
                // place.
                if(!(buttonText == null || buttonText.length() == 0)) {
                    button.setText(buttonText);
                }
            }

            @Override
            public Unit invoke(UHDICustomDialog popup) {
                setup(popup);
                return Unit.INSTANCE;
            }
        });
        return builder.build();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Example: three medal entries, two of them with getToday set, give 2; an empty list gives
         * 0.
         */
        public final int countPraise(@NotNull Model_Tuition_Room$TuitionRoomUser user) {
            int sum = 0;
            for (Model_Tuition_Room$StudentMedalElem it : user.studentMedalElems) {
                sum += ((it.getToday) ? 1 : 0);
            }
            return sum;
        }
    }
}
