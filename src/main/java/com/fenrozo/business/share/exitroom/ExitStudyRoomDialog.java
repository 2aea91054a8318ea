/*
 * Renders a study-summary share card from fragment arguments (nickname, avatar URL and a response
 * holding a timestamp, a study time in seconds and a link), and shows a QR code of that link with
 * a scene parameter added. When the user taps a share channel, the card view is captured as a
 * rounded bitmap and cached. The bitmap is written as a PNG on the IO scheduler, and the file path
 * goes to ShareService on the main thread, followed by an analytics event and dismissal. One
 * Disposable field tracks the pending save so it can be cancelled before the next save and on
 * dismiss.
 */
package com.fenrozo.business.share.exitroom;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.common.utility.Logger;
import com.facebook.drawee.view.SimpleDraweeView;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$ExitTorneLorShareInfoResp;
import com.fenrozo.commonbusiness.context.BaseDialogFragment;
import com.belnodex.edu.ei.R;
import com.cyrerio.uikit.roundview.RoundConstraintLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.Serializable;
import java.util.UUID;

import app.lifecycle.scene.StudyScene;
import app.analytics.AnalyticsLogger;
import app.share.panel.ShareService;
import ui.antishake.ViewClickKt;
import app.common.AppExecutors;
import app.common.ViewContextKt;
import app.common.image.BitmapUtils;
import app.storage.StorageUtils;
import app.ui.ext.time.TimeFormatter;
import app.util.ScreenUtils;
import common.qr.code.image.encode.util.QrCodeEncoder;
import app.share.sdk.lib.core.api.channel.ShareChannel;
import app.albedor.EventHandler;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * Full-screen, non-cancelable dialog whose only exits are the cancel button or a completed share.
 */
public final class ExitStudyRoomDialog extends BaseDialogFragment {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public static final String KEY_AVATAR = "key_avatar";
    @NotNull
    public static final String KEY_CONTENT = "key_content";
    @NotNull
    public static final String KEY_NICK_NAME = "key_nickname";
    @NotNull
    public static final String TAG = "ExitStudyRoomDialog";
    /**
     * Empty until onViewCreated, which substitutes "" when the argument is missing.
     */
    public String avatar = "";
    /**
     * Subscription of the latest save-and-share run, or null before the first tap.
     */
    public Disposable disposable;
    @Nullable
    public EventHandler iTrackHandler;
    public String nickname = "";
    /**
     * Cached card snapshot, rebuilt by getShareBitmap only when null or recycled.
     */
    public Bitmap shareBitmap;
    /**
     * Null when the content argument is missing or of another type; every reader then falls back
     * to 0 or "".
     */
    public PB_Ehs_StudyRoom$ExitTorneLorShareInfoResp uiContent;

    @Override
    public void dismiss() {
        super.dismiss();
        // Cancels any pending save after closing, so its callback cannot share an image once the
        // dialog is gone.
        dispose();
    }

    @Nullable
    public final EventHandler getITrackHandler() {
        return this.iTrackHandler;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Set in onCreate, before the dialog is built, so the full-screen theme is applied to it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Window window;
        Dialog dialog = getDialog();
        // Window features must be requested before content is added, which is why this comes first
        // in onCreateView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches are ignored; only the buttons below close the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Dialog dialog2 = getDialog();
        if (!(dialog2 == null || (window = dialog2.getWindow()) == null)) {
            // Alpha 153 of 255 gives a 60% black dim behind the card.
            window.setBackgroundDrawable(new ColorDrawable(Color.argb(153, 0, 0, 0)));
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        return layoutInflater.inflate(R.layout.share_exitroom_dialog_layout, viewGroup, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        PB_Ehs_StudyRoom$ExitTorneLorShareInfoResp exitTorneLorShareInfoResp = null;
        Serializable serializable = arguments != null ? arguments.getSerializable("key_content") : null;
        // The instanceof check yields null both for a missing key and for a value of another type.
        PB_Ehs_StudyRoom$ExitTorneLorShareInfoResp serializable2 = serializable instanceof PB_Ehs_StudyRoom$ExitTorneLorShareInfoResp ? (PB_Ehs_StudyRoom$ExitTorneLorShareInfoResp) serializable : exitTorneLorShareInfoResp;
        this.uiContent = serializable2;
        Bundle arguments2 = getArguments();
        String string = arguments2 != null ? arguments2.getString("key_nickname") : null;
        if (string == null) {
            string = "";
        }
        this.nickname = string;
        Bundle arguments3 = getArguments();
        String string2 = arguments3 != null ? arguments3.getString("key_avatar") : null;
        this.avatar = string2 == null ? "" : string2;
        TextView textView = (TextView) getView().findViewById(R.id.tv_title);
        textView.setText(ViewContextKt.getAppString(R.string.share_exitroom_dialog_title));
        LinearLayout linearLayout = (LinearLayout) getView().findViewById(R.id.ll_share_wechat);
        // Both channel buttons take the same path and differ only in the ShareChannel they pass.
        ViewClickKt.setUnShakeOnClickBlock(linearLayout, clicked -> {
            saveBitmap2Local(ShareChannel.WX);
            return Unit.INSTANCE;
        });
        LinearLayout linearLayout2 = (LinearLayout) getView().findViewById(R.id.ll_share_qq);
        ViewClickKt.setUnShakeOnClickBlock(linearLayout2, clicked -> {
            saveBitmap2Local(ShareChannel.QQ);
            return Unit.INSTANCE;
        });
        TextView textView2 = (TextView) getView().findViewById(R.id.cancel_btn);
        ViewClickKt.setUnShakeOnClickBlock(textView2, clicked -> {
            dismiss();
            return Unit.INSTANCE;
        });
        TextView textView3 = (TextView) getView().findViewById(R.id.tv_share_title);
        textView3.setText(getString(R.string.share_exitroom_dialog_hi, this.nickname));
        TextView textView4 = (TextView) getView().findViewById(R.id.tv_share_content);
        // ts is multiplied by 1000, so it is treated as seconds and formatted as milliseconds;
        // missing content formats time 0.
        String string3 = getString(R.string.share_exitroom_dialog_study_time, TimeFormatter.INSTANCE.formatYearMonthDay(1000 * (this.uiContent != null ? this.uiContent.ts : 0L)));
        textView4.setText(string3);
        TextView textView5 = (TextView) getView().findViewById(R.id.tv_share_min);
        // studyTime in seconds is split into whole minutes and remaining seconds; 125 shows "2"
        // and "5", with no zero padding.
        textView5.setText(String.valueOf((this.uiContent != null ? this.uiContent.studyTime : 0) / 60));
        TextView textView6 = (TextView) getView().findViewById(R.id.tv_share_sec);
        textView6.setText(String.valueOf((this.uiContent != null ? this.uiContent.studyTime : 0) % 60));
        AbstractDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder().setUri(this.avatar);
        // Lets animated avatar images play automatically.
        controllerBuilder.setAutoPlayAnimations(true);
        AbstractDraweeController build = ((PipelineDraweeControllerBuilder) controllerBuilder).build();
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) getView().findViewById(R.id.sv_avatar);
        simpleDraweeView.setController(build);
        // Runs last, once the view holding the QR ImageView has been looked up and filled in.
        encodeQrBitmap();
    }

    private final void dispose() {
        Disposable current = this.disposable;
        if (current != null && !current.isDisposed()) {
            current.dispose();
        }
    }

    public final void setITrackHandler(@Nullable EventHandler eventHandler) {
        this.iTrackHandler = eventHandler;
    }

    /**
     * Reads the link from uiContent, or "" if there is none, adds the scene parameter, logs the
     * result and sets the encoded bitmap on the QR view.
     */
    private final void encodeQrBitmap() {
        int dimension = (int) getResources().getDimension(R.dimen.share_exitroom_qr_width);
        // A mutable holder, so the Function0 below can replace the link with the tagged form.
        final Ref.ObjectRef<String> targetUrl = new Ref.ObjectRef<>();
        PB_Ehs_StudyRoom$ExitTorneLorShareInfoResp exitTorneLorShareInfoResp = this.uiContent;
        targetUrl.element = (exitTorneLorShareInfoResp == null || exitTorneLorShareInfoResp.link == null) ? "" : exitTorneLorShareInfoResp.link;
        // Tags the share link with the scene it was opened from
        ViewContextKt.runSafely(null, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                invoke2();
                return Unit.INSTANCE;
            }

            public final void invoke2() {
                // Existing query parameters are kept and scene is appended; for a link with ?a=1
                // the result ends in ?a=1&scene= followed by the AfterStudy string.
                Uri build = Uri.parse(targetUrl.element).buildUpon().appendQueryParameter("scene", StudyScene.AfterStudy.toString()).build();
                Ref.ObjectRef<String> urlRef = targetUrl;
                String uri = build.toString();
                urlRef.element = uri;
            }
        });
        Logger.i(TAG, "target url: " + targetUrl.element);
        // The QR is a square whose side is the dimension resource truncated to whole pixels, with
        // margin 0, drawn with the transparent and white app colors.
        Bitmap encode = QrCodeEncoder.encode(targetUrl.element, dimension, dimension, 0, ViewContextKt.getAppColor(R.color.transparent), ViewContextKt.getAppColor(R.color.white));
        ImageView imageView = (ImageView) getView().findViewById(R.id.iv_qr);
        imageView.setImageBitmap(encode);
    }

    /**
     * The snapshot is taken on the calling thread before subscribing, and only the file write
     * moves to the IO scheduler.
     */
    public final void saveBitmap2Local(final ShareChannel shareChannel) {
        final Bitmap shareBitmap2 = getShareBitmap();
        // Cancels an earlier save still in flight, so rapid taps on both channels do not share
        // twice.
        dispose();
        Disposable logShareError = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public final void subscribe(@NotNull ObservableEmitter<String> emitter) {
                Bitmap bitmap = shareBitmap2;
                // An error here goes to LogShareError only; the dialog stays open and the user can
                // tap again.
                if (bitmap == null || bitmap.isRecycled()) {
                    emitter.onError(new Exception("bitmap null or recycled"));
                    return;
                }
                // A random UUID in the name gives each save its own file instead of overwriting a
                // previous one.
                File imageFile = StorageUtils.instance.getImageFile("ss_" + UUID.randomUUID() + ".png");
                BitmapUtils.INSTANCE.saveBitmap(imageFile, shareBitmap2, Bitmap.CompressFormat.PNG);
                emitter.onNext(imageFile.toString());
                emitter.onComplete();
            }
        }).subscribeOn(AppExecutors.INSTANCE.getIoScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public final void accept(String str) {
                FragmentActivity activity = ExitStudyRoomDialog.this.getActivity();
                // If the fragment has already left its activity, nothing is shared, logged or
                // dismissed.
                if (activity != null) {
                    ShareService.shareImage$default(ShareService.instance, activity, str, shareChannel, null, 8, null);
                    ExitStudyRoomDialog.this.logShare(shareChannel);
                    ExitStudyRoomDialog.this.dismiss();
                }
            }
        }, LogShareError.INSTANCE);
        // Kept so dispose() can cancel this run from dismiss or from the next tap.
        this.disposable = logShareError;
    }

    public final void logShare(ShareChannel shareChannel) {
        // Logs the event with the AfterStudy scene as type and the chosen channel as platform,
        // through the handler set by setITrackHandler (possibly null).
        AnalyticsLogger.logEvent("room_share", getITrackHandler(), new Pair<>("type", StudyScene.AfterStudy.toString()), new Pair<>("share_platform", shareChannel));
    }

    private final Bitmap getShareBitmap() {
        // Corner radius used when the card view is captured as a rounded bitmap.
        float dimension = getResources().getDimension(R.dimen.share_exitroom_radio);
        Bitmap bitmap = this.shareBitmap;
        // A valid cached bitmap is reused, so a second tap shares the same image without redrawing
        // the view.
        if (bitmap != null) {
            if (bitmap != null && bitmap.isRecycled()) {
                RoundConstraintLayout roundConstraintLayout = (RoundConstraintLayout) getView().findViewById(R.id.ll_share_content);
                this.shareBitmap = ScreenUtils.getRoundedViewBitmap(roundConstraintLayout, dimension);
            }
        } else {
            RoundConstraintLayout roundConstraintLayout2 = (RoundConstraintLayout) getView().findViewById(R.id.ll_share_content);
            this.shareBitmap = ScreenUtils.getRoundedViewBitmap(roundConstraintLayout2, dimension);
        }
        return this.shareBitmap;
    }

    /**
     * Error consumer for the save pipeline; it only writes the throwable to the log.
     */
    public static final class LogShareError<T> implements Consumer<Throwable> {
        public static final LogShareError INSTANCE = new LogShareError<>();

        @Override
        public final void accept(Throwable th) {
            Logger.e("ExitStudyRoomDialog", "share error: " + th);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
