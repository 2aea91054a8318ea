/*
 * A screen that shows a QR code for parent binding and reacts to two values from its view model: a
 * status code and a QR URL. initData observes both. Each status goes through handleBindingState,
 * which picks a visibility set through applyViewState plus a status icon and text. Each URL is
 * drawn as a bitmap by showQrCode. setupLoadView registers the activity on EventBus and wires the
 * close and refresh buttons, and onDestroy unregisters it and cancels the view model's tasks. A
 * logout event asks for a fresh QR code.
 */
package com.fenrozo.business.profile.parentbinding;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.common.utility.Logger;
import com.fenrozo.commonbusiness.context.BaseActivity;
import com.fenrozo.commonbusiness.uhdi.button.UHDIIcon;
import com.fenrozo.commonbusiness.uhdi.loading.UHDILoadingView;
import com.fenrozo.commonbusiness.uhdi.textview.UHDITextView;
import com.belnodex.edu.ei.R;

import java.util.HashMap;

import app.args.holder.TextOptionArgs;
import app.common.ViewContextKt;
import ui.antishake.ViewClickKt;
import app.lib.base.qrcode.api.util.QrCodeUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ParentBindingActivity extends BaseActivity {
    /**
     * Only statuses 4 and 5 have names; 0 to 3 appear as literals in handleBindingState.
     */
    private static final int STATUS_CHANGE_WECHAT = 5;
    private static final int STATUS_FOLLOWED = 4;
    public HashMap viewCache;
    /**
     * The view model is created on the first getValue call and then comes from this activity's
     * ViewModelStore.
     */
    public final Lazy viewModel$delegate;

    // The companion instance is created but not kept in a field.
    static {
        new Companion((DefaultConstructorMarker) null);
    }

    public ParentBindingActivity() {
        ViewModelFactoryProvider factoryProducer = new ViewModelFactoryProvider(this);
        // Nothing is built here; the store and the factory are fetched only when getViewModel is
        // first called.
        this.viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ParentBindingViewModel.class), new ViewModelStoreProvider(this), factoryProducer);
    }

    public final ParentBindingViewModel getViewModel() {
        return (ParentBindingViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.profile_binding_activity;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The source extra may be absent, and it is replaced with an empty string so that
        // trackInviteShow never gets null.
        String stringExtra = getIntent().getStringExtra("source");
        ParentBindingViewModel viewModel = getViewModel();
        if (stringExtra == null) {
            stringExtra = "";
        }
        viewModel.trackInviteShow(stringExtra);
    }

    @Override
    public void initData() {
        super.initData();
        // Both observers are bound to this activity's lifecycle, so updates arrive only while it
        // is active.
        getViewModel().getStatus().observe(this, new Observer<Integer>() {
            @Override
            public final void onChanged(Integer status) {
                // The boxed Integer is unboxed into handleBindingState's int parameter.
                handleBindingState(status);
            }
        });
        getViewModel().getQrUrl().observe(this, new Observer<String>() {
            @Override
            public final void onChanged(String qrUrl) {
                showQrCode(qrUrl);
            }
        });
    }

    @Override
    public void setupLoadView() {
        super.setupLoadView();
        // Registration needs a @Subscribe method, which onLogout provides, and it is paired with
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        UHDIIcon closeIcon = (UHDIIcon) _$_findCachedViewById(R.id.parent_binding_close);
        // A local Function1 adapter for setUnShakeOnClickBlock: invoke passes the view to onClick
        // and returns Unit.
        final class CloseClickAction extends Lambda implements Function1 {
            public CloseClickAction() {
                super(1);
            }

            public final void onClick(@Nullable View view) {
                ParentBindingActivity.this.finish();
            }

            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }
        }
        ViewClickKt.setUnShakeOnClickBlock(closeIcon, new CloseClickAction());
        LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(R.id.parent_binding_refresh);
        final class RefreshClickAction extends Lambda implements Function1 {
            public RefreshClickAction() {
                super(1);
            }

            public final void onClick(@Nullable View view) {
                // The new state comes back through the status and URL observers, not from this
                // call.
                ParentBindingActivity.this.getViewModel().refreshQrCode();
            }

            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }
        }
        ViewClickKt.setUnShakeOnClickBlock(linearLayout, new RefreshClickAction());
        ((UHDILoadingView) _$_findCachedViewById(R.id.parent_binding_loading)).setLoadingSize(0);
        ((UHDILoadingView) _$_findCachedViewById(R.id.parent_binding_loading)).setLoadingStyle(0);
    }

    /**
     * Hidden views are set to INVISIBLE rather than GONE, so they keep their space and the layout
     * does not shift between states.
     */
    public final void applyViewState(boolean isProgressBarVisible, boolean isQRCodeVisible, boolean isTipVisible, boolean isRefreshVisible) {
        if (isProgressBarVisible) {
            ((UHDILoadingView) _$_findCachedViewById(R.id.parent_binding_loading)).showSpinner();
        } else {
            ((UHDILoadingView) _$_findCachedViewById(R.id.parent_binding_loading)).hideSpinner();
        }
        ImageView qrCodeView = (ImageView) _$_findCachedViewById(R.id.parent_binding_code);
        qrCodeView.setVisibility(isQRCodeVisible ? View.VISIBLE : View.INVISIBLE);
        ConstraintLayout floatingView = (ConstraintLayout) _$_findCachedViewById(R.id.parent_binding_floating_view);
        floatingView.setVisibility(isTipVisible ? View.VISIBLE : View.INVISIBLE);
        LinearLayout refreshView = (LinearLayout) _$_findCachedViewById(R.id.parent_binding_refresh);
        refreshView.setVisibility(isRefreshVisible ? View.VISIBLE : View.INVISIBLE);
    }

    public final void showQrCode(String str) {
        // The same dimension is used for width and height, so the bitmap is square, with black
        // modules on a transparent background.
        Bitmap bitmap = QrCodeUtils.createQrCodeBitmap(str, (int) ViewContextKt.getDimensionFloat(R.dimen.profile_qrcode_size, this), (int) ViewContextKt.getDimensionFloat(R.dimen.profile_qrcode_size, this), 0, ViewContextKt.getAppColor(R.color.transparent), ViewContextKt.getAppColor(R.color.black));
        ImageView imageView = (ImageView) _$_findCachedViewById(R.id.parent_binding_code);
        imageView.setImageBitmap(bitmap);
    }

    /**
     * Maps a status to a screen state. 0 shows only the spinner. 1 is a load failure: tip and
     * refresh, with no code. 2 shows only the code and starts polling. 3 shows the code, tip and
     * refresh with the link icon. 4 and 5 show the code and tip with the green check and the
     * followed or login text. For example, status 3 calls applyViewState(false, true, true, true).
     */
    public final void handleBindingState(int i) {
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != STATUS_FOLLOWED) {
                            if (i == STATUS_CHANGE_WECHAT) {
                                applyViewState(false, true, true, false);
                                showQrStatus(ViewContextKt.getAppDrawable(R.drawable.profile_green_check), ViewContextKt.getAppString(R.string.profile_parent_binding_login));
                                return;
                            }
                            // Any status outside 0 to 5 leaves the screen as it is.
                            return;
                        }
                        applyViewState(false, true, true, false);
                        showQrStatus(ViewContextKt.getAppDrawable(R.drawable.profile_green_check), ViewContextKt.getAppString(R.string.profile_parent_binding_followed));
                        return;
                    }
                    applyViewState(false, true, true, true);
                    showQrStatus(ViewContextKt.getAppDrawable(R.drawable.profile_green_link), ViewContextKt.getAppString(R.string.profile_parent_binding_filling));
                    return;
                }
                applyViewState(false, true, false, false);
                // Status 2 is the only one that polls, and the poll result returns through the
                // status observer.
                getViewModel().pollQrStatus();
                return;
            }
            applyViewState(false, false, true, true);
            showQrStatus(ViewContextKt.getAppDrawable(R.drawable.profile_attention_gray), ViewContextKt.getAppString(R.string.profile_loading_fail));
            return;
        }
        // Status 0: spinner only, with the code, tip and refresh hidden.
        applyViewState(true, false, false, false);
    }

    public final void showQrStatus(Drawable drawable, String str) {
        ((ImageView) _$_findCachedViewById(R.id.parent_binding_qrcode_status_iv)).setImageDrawable(drawable);
        UHDITextView uHDITextView = (UHDITextView) _$_findCachedViewById(R.id.parent_binding_qrcode_status_tip);
        uHDITextView.setText(str);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The activity stops receiving events and the view model's work is stopped once the screen
        // goes away.
        EventBus.getDefault().unregister(this);
        getViewModel().cancelTasks();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLogout(@NotNull TextOptionArgs textOptionArgs) {
        // Runs on the main thread because of ThreadMode.MAIN. The event's contents are not read;
        // any logout just reloads the code.
        Logger.i("ParentBindingActivity", "event, onLogout");
        getViewModel().refreshQrCode();
    }

    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // As with the item view cache, a missing id stores null and is looked up again on the next
        // call.
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    // APM trace hooks around the lifecycle callbacks.
    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle hook brackets the super call with an entry trace and an exit trace.
        ActivityAgent.onTrace("com.fenrozo.business.profile.parentbinding.ParentBindingActivity", "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.fenrozo.business.profile.parentbinding.ParentBindingActivity", "onCreate", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.profile.parentbinding.ParentBindingActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.profile.parentbinding.ParentBindingActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrozo.business.profile.parentbinding.ParentBindingActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrozo.business.profile.parentbinding.ParentBindingActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        // Only the entry trace is recorded for this callback.
        ActivityAgent.onTrace("com.fenrozo.business.profile.parentbinding.ParentBindingActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(z);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
