/*
 * Hosts a settings screen with one switch that turns a basic feature mode on and off, backed by
 * DefaultPrefs. setupLoadView shows the stored mode on the switch and builds both confirmation
 * dialogs, and the switch listener set in initData sends each toggle to onSwitchChecked or
 * onSwitchUnchecked. Turning the mode on saves it at once for a logged-out user, while a logged-in
 * user must confirm in the open dialog, whose enable button also logs them out. Turning it off
 * always goes through the close dialog. Every dialog button dismisses the dialog and sets the
 * switch to match the choice.
 */
package com.fenrozo.business.profile.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.fenrozo.business.profile.widget.SilentSwitchCompact;
import com.fenrozo.common.uistandard.span.SpanUtils;
import com.fenrozo.commonbusiness.context.BaseActivity;
import com.fenrozo.commonbusiness.service.account.ILoginService;
import com.fenrozo.commonbusiness.uhdi.popup.BaseDialogPopup;
import com.fenrozo.commonbusiness.uhdi.popup.UHDICustomDialog;
import com.fenrozo.commonbusiness.uhdi.textview.UHDITextView;
import com.belnodex.edu.ei.R;

import java.util.HashMap;

import app.lifecycle.core.settings.SettingsAccessor;
import app.prefs.store.DefaultPrefs;
import ui.antishake.ViewClickKt;
import app.onlineclass.studyroom.ResUtils;
import app.service.locator.ServiceLocator;
import app.statusbar.StatusBarUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BasicFeatModeSwitchActivity extends BaseActivity {
    /**
     * Both dialog fields are assigned in setupLoadView; a toggle that arrives before then reaches
     * the throw branches in onSwitchChecked or onSwitchUnchecked.
     */
    public UHDICustomDialog closeDialog;
    public UHDICustomDialog openDialog;
    /**
     * Lazily created map from view id to the View found for it, filled and read only by
     * _$_findCachedViewById.
     */
    public HashMap viewCache;

    @Override
    public int getLayoutId() {
        // The layout must contain toolbar_container, imv_back and switch_basic_feat_mode, which
        // the other methods look up by id.
        return R.layout.profile_activity_basic_feat_switch;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarUtils statusBarUtils = StatusBarUtils.INSTANCE;
        // The toolbar container gets a margin the height of the status bar, so the toolbar is not
        // drawn under it.
        FrameLayout frameLayout = (FrameLayout) _$_findCachedViewById(R.id.toolbar_container);
        statusBarUtils.addStatusBarMargin(frameLayout);
    }

    @Override
    public void initData() {
        super.initData();
        ImageView imageView = (ImageView) _$_findCachedViewById(R.id.imv_back);
        // The back arrow only hands the tap to onBackPressed and leaves the stored mode unchanged.
        final class BackClick extends Lambda implements Function1 {
            public final void onClick(@Nullable View view) {
                BasicFeatModeSwitchActivity.this.onBackPressed();
            }

            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }

            public BackClick() {
                // Arity 1 matches invoke, which receives the single clicked View.
                super(1);
            }
        }
        ViewClickKt.setUnShakeOnClickBlock(imageView, new BackClick());
        ((SilentSwitchCompact) _$_findCachedViewById(R.id.switch_basic_feat_mode)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                if (z) {
                    BasicFeatModeSwitchActivity.this.onSwitchChecked();
                } else {
                    BasicFeatModeSwitchActivity.this.onSwitchUnchecked();
                }
            }
        });
    }

    @Override
    public void setupLoadView() {
        super.setupLoadView();
        SilentSwitchCompact silentSwitchCompact = (SilentSwitchCompact) _$_findCachedViewById(R.id.switch_basic_feat_mode);
        // The switch shows the stored mode before either dialog is built.
        silentSwitchCompact.setChecked(DefaultPrefs.instance.isBasicFeatMode2());
        // Each dialog is built once here and reused for every later toggle.
        this.closeDialog = buildCloseDialog();
        this.openDialog = buildOpenDialog();
    }

    /**
     * Enabling path, run when the user checks the switch.
     */
    public final void onSwitchChecked() {
        // A logged-in user has to confirm, since enabling the mode logs out
        if (ServiceLocator.getService(ILoginService.class).isLogin()) {
            BaseDialogPopup dialog = this.openDialog;
            if (dialog != null) {
                dialog.show(this);
            } else {
                // Reached only if setupLoadView never assigned openDialog; the click ends in an
                // exception instead of being ignored.
                Intrinsics.throwUninitializedPropertyAccessException("openBasicFeatModeDialog");
                throw null;
            }
        } else {
            // Logged out, so there is no session to end: the mode is saved directly and the switch
            // stays checked.
            DefaultPrefs.instance.setBasicFeatMode(true);
        }
    }

    /**
     * Disabling path: it always asks, logged in or not, and changes nothing until the user picks a
     * button.
     */
    public final void onSwitchUnchecked() {
        BaseDialogPopup dialog = this.closeDialog;
        if (dialog != null) {
            dialog.show(this);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("closeBasicFeatModeDialog");
            throw null;
        }
    }

    /**
     * Builds the dialog that confirms turning the mode off. Its bind callback wires both buttons
     * and builds the linked content text once the dialog binds its view.
     */
    public final UHDICustomDialog buildCloseDialog() {
        Fragment findFragmentByTag = getSupportFragmentManager().findFragmentByTag("tag_close_dialog");
        // A fragment under this tag that is not a UHDICustomDialog is treated as absent and left
        // in place.
        if (!(findFragmentByTag instanceof UHDICustomDialog)) {
            findFragmentByTag = null;
        }
        // Dismiss a dialog with the same tag that is still attached
        BaseDialogPopup existingDialog = (UHDICustomDialog) findFragmentByTag;
        if (existingDialog != null) {
            existingDialog.dismiss();
        }
        UHDICustomDialog.Companion companion = UHDICustomDialog.Companion;
        UHDICustomDialog.Builder builder = new UHDICustomDialog.Builder();
        builder.setLayoutId(R.layout.profile_dialog_close_basic_feat_mode);
        builder.setTheme(R.style.UHDIPopupTheme);
        // Size 380 by 283 in the builder's units, the same as the open dialog.
        builder.setWidth(380);
        builder.setHeight(283);
        // Not cancelable, so the dialog closes only through its buttons, and each of them sets the
        // switch.
        builder.setCancelable(false);
        builder.setTag("tag_close_dialog");
        final class CloseDialogBinder extends Lambda implements Function1 {
            public final void bind(@NotNull final UHDICustomDialog dialog) {
                final class ConfirmCloseClick extends Lambda implements Function1 {
                    public final void onClick(@Nullable View view) {
                        // Confirm turning off: the preference becomes false and the switch is set
                        // unchecked through setCheckedSilent, matching the toggle the user already
                        // made.
                        dialog.dismiss();
                        DefaultPrefs.instance.setBasicFeatMode(false);
                        ((SilentSwitchCompact) BasicFeatModeSwitchActivity.this._$_findCachedViewById(R.id.switch_basic_feat_mode))
                                .setCheckedSilent(false);
                    }

                    @Override
                    public Object invoke(Object o) {
                        onClick((View) o);
                        return Unit.INSTANCE;
                    }

                    public ConfirmCloseClick() {
                        super(1);
                    }
                }
                ViewClickKt.setUnShakeOnClickBlock(dialog.getView(R.id.btn_positive), new ConfirmCloseClick());
                final class CancelCloseClick extends Lambda implements Function1 {
                    public final void onClick(@Nullable View view) {
                        // Cancel: the mode stays on, so the switch the user unchecked is set back
                        // to checked.
                        dialog.dismiss();
                        ((SilentSwitchCompact) BasicFeatModeSwitchActivity.this._$_findCachedViewById(R.id.switch_basic_feat_mode))
                                .setCheckedSilent(true);
                    }

                    @Override
                    public Object invoke(Object o) {
                        onClick((View) o);
                        return Unit.INSTANCE;
                    }

                    public CancelCloseClick() {
                        super(1);
                    }
                }
                ViewClickKt.setUnShakeOnClickBlock(dialog.getView(R.id.btn_negative), new CancelCloseClick());
                // The content view gets text of the form content1, bracketed agreement name,
                // and-text, bracketed privacy name, where both names come from the protocol
                // settings.
                UHDITextView textView = (UHDITextView) dialog.getView(R.id.tv_open_basic_feat_mode_content);
                int brandColor = ResUtils.getColor(R.color.brand_color);
                int whiteColor = ResUtils.getColor(R.color.white);
                // Content text with clickable agreement and privacy links
                SpanUtils spanUtils = SpanUtils.with(textView);
                spanUtils.append(ResUtils.getString(R.string.profile_dialog_close_basic_feat_mode_content1));
                // Each name is wrapped in CJK double angle brackets, then given a white background
                // and a brand-coloured click span whose listener opens the matching target through
                // Router.
                spanUtils.append("\u300a" + SettingsAccessor.instance.getProtocolSettings().userAgreementName + "\u300b");
                spanUtils.setBackgroundColor(whiteColor);
                spanUtils.setClickSpan(brandColor, false, new AgreementClickListener(textView));
                spanUtils.append(BasicFeatModeSwitchActivity.this.getString(R.string.profile_dialog_close_basic_feat_mode_content_and));
                spanUtils.append("\u300a" + SettingsAccessor.instance.getProtocolSettings().userPrivacyName + "\u300b");
                spanUtils.setBackgroundColor(whiteColor);
                spanUtils.setClickSpan(brandColor, false, new PrivacyClickListener(textView));
                // create ends the chain on the text view that was passed to with.
                spanUtils.create();
            }

            @Override
            public Object invoke(Object o) {
                bind((UHDICustomDialog) o);
                return Unit.INSTANCE;
            }

            public CloseDialogBinder() {
                super(1);
            }
        }
        builder.setOnBind(new CloseDialogBinder());
        return builder.build();
    }

    /**
     * Builds the dialog that confirms turning the mode on for a logged-in user. It uses the same
     * tag check, theme, size and non-cancelable setting as the close dialog, with its own layout
     * and tag.
     */
    public final UHDICustomDialog buildOpenDialog() {
        Fragment findFragmentByTag = getSupportFragmentManager().findFragmentByTag("tag_open_dialog");
        if (!(findFragmentByTag instanceof UHDICustomDialog)) {
            findFragmentByTag = null;
        }
        // Dismiss a dialog with the same tag that is still attached
        BaseDialogPopup existingDialog = (UHDICustomDialog) findFragmentByTag;
        if (existingDialog != null) {
            existingDialog.dismiss();
        }
        UHDICustomDialog.Companion companion = UHDICustomDialog.Companion;
        UHDICustomDialog.Builder builder = new UHDICustomDialog.Builder();
        builder.setLayoutId(R.layout.profile_dialog_open_basic_feat_mode);
        builder.setTheme(R.style.UHDIPopupTheme);
        builder.setWidth(380);
        builder.setHeight(283);
        builder.setCancelable(false);
        builder.setTag("tag_open_dialog");
        final class OpenDialogBinder extends Lambda implements Function1 {
            public final void bind(@NotNull final UHDICustomDialog dialog) {
                final class DisableClick extends Lambda implements Function1 {
                    public final void onClick(@Nullable View view) {
                        // Disable: the user backs out, so the preference is left as it was and the
                        // switch goes back to unchecked.
                        dialog.dismiss();
                        ((SilentSwitchCompact) BasicFeatModeSwitchActivity.this._$_findCachedViewById(R.id.switch_basic_feat_mode))
                                .setCheckedSilent(false);
                    }

                    @Override
                    public Object invoke(Object o) {
                        onClick((View) o);
                        return Unit.INSTANCE;
                    }

                    public DisableClick() {
                        super(1);
                    }
                }
                ViewClickKt.setUnShakeOnClickBlock(dialog.getView(R.id.btn_disable), new DisableClick());
                final class EnableClick extends Lambda implements Function1 {
                    public final void onClick(@Nullable View view) {
                        // Enable runs in this order: dismiss, save the mode as on, show the switch
                        // checked, then log out. Logout runs last, so the stored mode is already
                        // on when the session ends.
                        dialog.dismiss();
                        DefaultPrefs.instance.setBasicFeatMode(true);
                        ((SilentSwitchCompact) BasicFeatModeSwitchActivity.this._$_findCachedViewById(R.id.switch_basic_feat_mode))
                                .setCheckedSilent(true);
                        ServiceLocator.getService(ILoginService.class).logout(BasicFeatModeSwitchActivity.this);
                    }

                    @Override
                    public Object invoke(Object o) {
                        onClick((View) o);
                        return Unit.INSTANCE;
                    }

                    public EnableClick() {
                        super(1);
                    }
                }
                ViewClickKt.setUnShakeOnClickBlock(dialog.getView(R.id.btn_enable), new EnableClick());
            }

            @Override
            public Object invoke(Object o) {
                bind((UHDICustomDialog) o);
                return Unit.INSTANCE;
            }

            public OpenDialogBinder() {
                super(1);
            }
        }
        builder.setOnBind(new OpenDialogBinder());
        return builder.build();
    }

    /**
     * Returns the view for id i and calls findViewById only on the first lookup of each id. If
     * findViewById returns null, null is stored; get then returns null again, so later calls retry
     * the lookup.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // onTrace with true before super and false after brackets the lifecycle call for tracing;
        // onResume and onStart follow the same pattern.
        ActivityAgent.onTrace("com.fenrozo.business.profile.setting.BasicFeatModeSwitchActivity", "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.fenrozo.business.profile.setting.BasicFeatModeSwitchActivity", "onCreate", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.profile.setting.BasicFeatModeSwitchActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.profile.setting.BasicFeatModeSwitchActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrozo.business.profile.setting.BasicFeatModeSwitchActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrozo.business.profile.setting.BasicFeatModeSwitchActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        ActivityAgent.onTrace("com.fenrozo.business.profile.setting.BasicFeatModeSwitchActivity", "onWindowFocusChanged",
                true);
        super.onWindowFocusChanged(z);
    }

    static {
        new SyntheticMarker(null);
    }

    public static final class SyntheticMarker {
        public SyntheticMarker() {
        }

        public SyntheticMarker(DefaultConstructorMarker marker) {
            this();
        }
    }
}
