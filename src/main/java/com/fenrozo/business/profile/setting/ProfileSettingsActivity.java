/*
 * Runs the profile settings screen. In onCreate it builds two lists of setting rows into
 * ll_container_1 and ll_container_2, fills in their values (cache size, basic-feature switch and
 * exchange code), and wires up the logout button, back button and version label. Cache sizing and
 * cache clearing run as RxJava observables over CacheSizeCalculator and ClearCacheTask. Their
 * Disposables are kept in fields so that each new request cancels the previous one, and onDestroy
 * disposes both. The row objects built during rendering are stored in fields, so the update
 * methods depend on renderItems having run first. Login and logout events reach the screen through
 * EventBus between onCreate and onDestroy.
 */
package com.fenrozo.business.profile.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelLazy;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.fenrozo.common.uistandard.dialog.LoadingDialog;
import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.context.BaseActivity;
import com.fenrozo.commonbusiness.service.account.ILoginService;
import com.fenrozo.commonbusiness.service.debug.IDebugService;
import com.fenrozo.commonbusiness.service.main.IMainService;
import com.fenrozo.commonbusiness.settings.provider.ProtocolSettings;
import com.fenrozo.commonbusiness.uhdi.popup.UHDIDialog;
import com.belnodex.edu.ei.R;
import com.cyrerio.uikit.flatbutton.FlatButton;
import com.cyrerio.uikit.roundview.RoundLinearLayout;
import com.ss.android.common.applog.TeaAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.profile.nav.ProfileNavFactory;
import app.profile.item.AccountItem;
import app.profile.item.ItemFactory;
import app.profile.item.ProfileItem;
import app.profile.item.ReportItem;
import ui.antishake.ViewClickKt;
import app.toast.ToastUtil;
import app.common.AppExecutors;
import app.common.ViewContextKt;
import app.util.AppProperties;
import app.webhost.HdWebUrls;
import app.prefs.store.DefaultPrefs;
import app.args.holder.TextArgs;
import app.args.holder.TextOptionArgs;
import app.lifecycle.core.settings.SettingsAccessor;
import app.ui.ViewUtils;
import app.ui.dialog.DialogAction;
import app.ui.dialog.PopupDialog;
import app.ui.font.FontFace;
import app.router.RouteBuilder;
import app.router.Router;
import app.service.locator.ServiceLocator;
import app.statusbar.StatusBarUtils;
import lib.app.core.context.AppLogContext;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import org.greenrobot.eventbus.EventBus;

public final class ProfileSettingsActivity extends BaseActivity {

  /**
   * Created on the first getLoadingDialog call, which clearCache makes, with this activity as its
   * context.
   */
  public final Lazy loadingDialog;
  /**
   * Resolves ProfileSettingsVieMode from this activity's ViewModelStore using the default factory,
   * at the first getViewModel call.
   */
  public final Lazy viewModel;
  /**
   * Stays null unless the navigator enables the basic feature switch, so every use checks for
   * null.
   */
  public ProfileItem basicFeatItem;
  /**
   * Assigned by buildContainer1Items. refreshLoginState dereferences it without a null check.
   */
  public AccountItem loginItem;
  public ProfileItem cacheItem;
  /**
   * Null unless the URL settings enable the exchange code entry.
   */
  public ProfileItem exchangeCodeItem;
  /**
   * Holds the running cache size computation, so a new request can dispose the previous one before
   * it updates the row.
   */
  public Disposable cacheSizeDisposable;
  public Disposable clearCacheDisposable;
  /**
   * Counts taps on the version label and is never reset.
   */
  public int versionClickCount;
  /**
   * Maps view ids to views, created on the first findCachedView call.
   */
  public HashMap viewCache;

  /**
   * Only sets up the two lazy holders. The dialog and the ViewModel are not built until first
   * access.
   */
  public ProfileSettingsActivity() {
    final class LoadingDialogProvider extends Lambda<LoadingDialog> implements Function0<LoadingDialog> {
      @Override
      @NotNull
      public final LoadingDialog invoke() {
        return new LoadingDialog(ProfileSettingsActivity.this);
      }

      public LoadingDialogProvider() {
        super(0);
      }
    }
    // 初始化loadingDialog,使用lazy代理
    this.loadingDialog = LazyKt.lazy(
        new LoadingDialogProvider());
    // 初始化viewModel,使用lazy代理
    this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(
        ProfileSettingsVieMode.class),
        new ViewModelStoreProvider(this),
        new DefaultViewModelFactoryProvider(this));
  }

  /**
   * Shows the text in text01 color. When success is false it also shows the compute-failure toast.
   */
  public final void updateCacheItemText(boolean success, String text) {
    this.cacheItem.setValue(text, ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.text01));
    if (!success) {
      ToastUtil.INSTANCE.showShortRes(R.string.profile_setting_cache_compute_fail);
    }

  }

  /**
   * When mask has the bit with value 2 set, the text argument is dropped and replaced by the
   * failure-result string. For example, mask 2 with a null text displays that fallback, while mask
   * 0 keeps the given text.
   */
  public static void updateCacheItemText$default(ProfileSettingsActivity activity, boolean success, String text, int mask, Object marker) {
    if ((mask & 2) != 0) {
      text = ViewContextKt.getAppString(R.string.profile_setting_cache_compute_fail_result);
    }

    activity.updateCacheItemText(success, text);
  }

  @Override
  public void initStatusBar() {
    super.initStatusBar();
    StatusBarUtils statusBarUtils = StatusBarUtils.INSTANCE;
    // Looked up through findCachedView, so the lookup is cached for later calls.
    FrameLayout toolbarContainer = (FrameLayout)this.findCachedView(R.id.toolbar_container);
    statusBarUtils.addStatusBarMargin(toolbarContainer);
  }

  public final LoadingDialog getLoadingDialog() {
    return (LoadingDialog)this.loadingDialog.getValue();
  }

  public final ProfileSettingsVieMode getViewModel() {
    return (ProfileSettingsVieMode)this.viewModel.getValue();
  }

  /**
   * Shows the loading dialog first, because onClearCacheFinished is what dismisses it on both
   * success and error. Any clear that is still running is disposed before a new one starts.
   */
  public final void clearCache() {
    this.getLoadingDialog().show();
    Disposable disposable = this.clearCacheDisposable;
    if (disposable != null) {
      if (!disposable.isDisposed()) {
        disposable.dispose();
      }
    }

    // The clear runs on the IO scheduler and its results arrive on the main thread. The emitted
    // Boolean is ignored, because reaching the success callback counts as success.
    this.clearCacheDisposable = Observable.create(ClearCacheTask.instance).subscribeOn(AppExecutors.INSTANCE.getIoScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
      @Override
      public final void accept(Boolean result) {
        ProfileSettingsActivity.this.onClearCacheFinished(true);
      }
    }, new Consumer<Throwable>() {
      @Override
      public final void accept(Throwable t) {
        ProfileSettingsActivity.this.onClearCacheFinished(false);
      }
    });
  }

  /**
   * Asks for confirmation before clearing. The dialog cannot be closed on its own, so the user
   * must pick a button, and only the right button starts clearCache.
   */
  public final void confirmClearCache() {
    UHDIDialog.UHDIDialogCompanion companion = UHDIDialog.Companion;
    UHDIDialog.UHDIDialogModel popupDialog = new UHDIDialog.UHDIDialogModel();
    popupDialog.setCloseable(false);
    popupDialog.setTitle(ViewContextKt.getAppString(R.string.profile_setting_clear_cache_tip));
    popupDialog.setRightText(ViewContextKt.getAppString(R.string.profile_sure));
    popupDialog.setLeftText((CharSequence)ViewContextKt.getAppString(R.string.profile_cancel));
    popupDialog.setCallback(new Function2() {
      public void onAction(@NotNull PopupDialog<?> popup, @NotNull DialogAction type) {
        if (type == DialogAction.RIGHT) {
          ProfileSettingsActivity.this.clearCache();
        }

        popup.dismiss();
      }

      @Override
      public Object invoke(Object first, Object second) {
        this.onAction((PopupDialog<?>)first, (DialogAction)second);
        return Unit.INSTANCE;
      }
    });
    UHDIDialog dialog = popupDialog.build();
    dialog.show(this);
  }

  /**
   * Disposes any earlier computation so that a stale result cannot overwrite a newer one.
   */
  public final void refreshCacheSize() {
    Disposable disposable = this.cacheSizeDisposable;
    if (disposable != null) {
      if (!disposable.isDisposed()) {
        disposable.dispose();
      }
    }

    Observable<String> calculator = Observable.create(CacheSizeCalculator.instance);
    this.cacheSizeDisposable = ViewContextKt.asyncObserveMain(calculator).subscribe(new Consumer<String>() {
      @Override
      public final void accept(String result) {
        ProfileSettingsActivity.this.updateCacheItemText(true, result);
      }
    }, new Consumer<Throwable>() {
      @Override
      public final void accept(Throwable t) {
        // Passes mask 2 with a null text so that the failure-result string is shown, along with
        // the failure toast.
        ProfileSettingsActivity.updateCacheItemText$default(ProfileSettingsActivity.this, false, (String)null, 2, null);
      }
    });
  }

  /**
   * Builds one line per key: channel_version_updateVersionCode, build, uid, odinId, device id,
   * WebView, environment flags and preinstall values. trimMargin removes the leading whitespace
   * and "|" from each line and drops the blank first and last lines. For example, "\n        |uid
   * = 7\n        " becomes "uid = 7".
   */
  public final String buildDebugInfo() {
    AppLogContext appContext = BaseApplication.Companion.getInstance().getAppContext();
    // odinId is only present after the fetchOdinId call made in onCreate has filled it in on the
    // ViewModel.
    return StringsKt.trimMargin("\n        |version_info = " + appContext.getChannel() + "_" + appContext.getVersion() + "_" + appContext.getUpdateVersionCode() + "\n        |build_info = " + AppProperties.getInstance(this).getObject("release_build") + "\n        |uid = " + ServiceLocator.getService(ILoginService.class).getUserId() + "\n        |odinId = " + this.getViewModel().getOdinId() + "\n        |device_id = " + TeaAgent.getServerDeviceId() + "\n        |isTTWebView = " + ServiceLocator.getService(IMainService.class).isTTWebView() + "\n        |boe = " + ServiceLocator.getService(IDebugService.class).isBoeEnabled() + "\n        |ppe = " + ServiceLocator.getService(IDebugService.class).usePPE() + "\n        |honor_preinstall_value = " + DefaultPrefs.instance.getHonorPreinstallValue2() + "\n        |honor_preinstall_check_msg = " + DefaultPrefs.instance.getHonorPreinstallCheckMsg2() + "\n        |is_lenovo_preinstall = " + DefaultPrefs.instance.isLenovoPreinstall2() + "\n        |lenovo_preinstall_check_msg = " + DefaultPrefs.instance.getLenovoPreinstallCheckMsg2() + "\n        ", "|");
  }

  /**
   * Must run after renderItems, because loginItem is assigned there.
   */
  public final void refreshLoginState() {
    this.updateLoginButton();
    this.loginItem.refreshLoginStatus();
  }

  public final void refreshBasicFeatItem() {
    // Picks the on or off label from the stored basic feature mode flag. It does nothing when the
    // row was not built.
    String switchText = ViewContextKt.getAppString(DefaultPrefs.instance.isBasicFeatMode2() ? R.string.profile_basic_feat_switch_on : R.string.profile_basic_feat_switch_off);
    ProfileItem item = this.basicFeatItem;
    if (item != null) {
      item.setValue(switchText, ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.text02));
    }

  }

  /**
   * Shows the "computing" placeholder in text04 until refreshCacheSize replaces it with the size
   * or the failure text.
   */
  public final void updateCacheItem() {
    this.cacheItem.setValue(ViewContextKt.getAppString(R.string.profile_setting_cache_computing), ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.text04));
    this.refreshCacheSize();
  }

  public final void updateExchangeCodeItem() {
    ProfileItem item = this.exchangeCodeItem;
    if (item != null) {
      item.setValue(ViewContextKt.getAppString(R.string.profile_exchange_code_item_value), ViewContextKt.getAppColor(R.color.text02));
    }

  }

  /**
   * The button is shown only while logged in. Each call attaches a new anti-shake click block that
   * opens the logout dialog, and this happens again on every login or logout event.
   */
  public final void updateLoginButton() {
    FlatButton button = (FlatButton)this.findCachedView(R.id.tv_unlogin);
    if (button != null) {
      ViewUtils.applyFontIfValid(button, FontFace.FZLanTingHeiS_DB1_GB);
      button.setVisibility(ServiceLocator.getService(ILoginService.class).isLogin() ? View.VISIBLE : View.GONE);
      final class LogoutClickAction extends Lambda implements Function1 {
        public final void onClick(@Nullable View view) {
          ProfileSettingsActivity.this.showLogoutDialog();
        }

        @Override
        public Object invoke(Object view) {
          this.onClick((View)view);
          return Unit.INSTANCE;
        }

        public LogoutClickAction() {
          super(1);
        }
      }
      ViewClickKt.setUnShakeOnClickBlock(button, new LogoutClickAction());
    }

  }

  /**
   * Each call empties both containers and rebuilds their rows, which replaces loginItem, cacheItem
   * and the other item fields with new objects. The update methods always write to the most recent
   * objects. A container whose view is missing is skipped, and its item fields are left
   * unassigned.
   */
  public final void renderItems() {
    LinearLayout container1 = (RoundLinearLayout)this.findCachedView(R.id.ll_container_1);
    if (container1 != null) {
      container1.removeAllViews();
      Iterable items = this.buildContainer1Items();
      // The initial capacity is the size of the item list, falling back to 10 when the count is
      // unknown.
      ArrayList views = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
      for (ItemFactory itemFactory : (Iterable<ItemFactory>)items) {
        // createView returns a Pair of the row view and its layout params. Every view is built
        // before any is added, in the list's order.
        views.add(itemFactory.createView(this));
      }

      for (Pair pair : (ArrayList<Pair>)views) {
        container1.addView((View)pair.getFirst(), (ViewGroup.LayoutParams)pair.getSecond());
      }
    }

    LinearLayout container2 = (RoundLinearLayout)this.findCachedView(R.id.ll_container_2);
    if (container2 != null) {
      container2.removeAllViews();
      Iterable items = this.buildContainer2Items();
      ArrayList views = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
      for (ItemFactory itemFactory : (Iterable<ItemFactory>)items) {
        views.add(itemFactory.createView(this));
      }

      for (Pair pair : (ArrayList<Pair>)views) {
        container2.addView((View)pair.getFirst(), (ViewGroup.LayoutParams)pair.getSecond());
      }
    }
  }

  /**
   * Order: account row, the optional parents binding row, the optional exchange code row, then the
   * clear cache row last.
   */
  public final List<ItemFactory> buildContainer1Items() {
    // 创建一个空的ItemFactory列表
    List<ItemFactory> itemList = new ArrayList<>();

    // 初始化登录模块
    loginItem = new AccountItem();

    // 将登录模块添加到列表中
    itemList.add(loginItem);

    // The entry appears only when both the navigator flag and the remote profile setting are on.
    if(ProfileNavFactory.instance.createNavigator().isParentsBindingEnabled() &&
            SettingsAccessor.instance.getProfileSettings().getParentsBindingEntranceEnable()) {

      ProfileItem parentsBindingItem = new ProfileItem(
              "hsnapsolve://profile/parents_binding?source=setting",
              null,
              R.string.profile_invite_parents_binding,
              false,
              true,
              null,
              null
      );
      itemList.add(parentsBindingItem);
    }

    // 如果获取到的URL设置被启用,则初始化兑换码模块
    if(SettingsAccessor.instance.getUrlSettings().isEyesConvertOpen()) {
      // A click opens the exchange code web page through openExchangeCodePage.
      final class ExchangeCodeAction extends Lambda implements Function0 {
        @Override
        public Object invoke() {
          this.execute();
          return Unit.INSTANCE;
        }

        public final void execute() {
          ProfileSettingsActivity.this.openExchangeCodePage();
        }

        public ExchangeCodeAction() {
          super(0);
        }
      }

      // Starts with an empty value, which updateExchangeCodeItem fills in after rendering.
      this.exchangeCodeItem = new ProfileItem("",
              null,
              R.string.profile_exchage_code_item_title,
              false,
              true,
              null,
              new ExchangeCodeAction()
      );

      ProfileItem item = this.exchangeCodeItem;
      if(item != null) {
        itemList.add(item);
      }
    }

    // 点击时通过方法引用调用confirmClearCache
    final class ClearCacheAction extends FunctionReferenceImpl implements Function0 {
      @Override
      public Object invoke() {
        this.execute();
        return Unit.INSTANCE;
      }

      public final void execute() {
        ((ProfileSettingsActivity)receiver).confirmClearCache();
      }

      public ClearCacheAction(ProfileSettingsActivity activity) {
        // The name and JVM signature passed to super describe the bound method confirmCacheClear
        // on the given activity, which is stored as the receiver.
        super(0, activity, ProfileSettingsActivity.class, "confirmClearCache", "confirmClearCache()V", 0);
      }
    }

    // 初始化缓存模块
    cacheItem = new ProfileItem("",
            null,
            R.string.profile_setting_clear_cache,
            false,
            true,
            null,
            new ClearCacheAction(this)
    );
    // 将缓存模块添加到列表中
    itemList.add(cacheItem);

    // 返回填充好的列表
    return itemList;
  }

  /**
   * Recomputes the size after both success and failure, so the row shows what is left, and then
   * dismisses the loading dialog opened by clearCache.
   */
  public final void onClearCacheFinished(boolean success) {
    this.refreshCacheSize();
    this.getLoadingDialog().dismiss();
    if (success) {
      ToastUtil.INSTANCE.showShortRes(R.string.profile_setting_clear_cache_success);
    } else {
      ToastUtil.INSTANCE.showShortRes(R.string.profile_setting_clear_cache_fail);
    }

  }

  /**
   * The optional basic feature row comes first. Next come five protocol rows in fixed order, each
   * using a URL and name from ProtocolSettings, and the report row comes last.
   */
  public final List<ItemFactory> buildContainer2Items() {
    List<ItemFactory> rawItems = new ArrayList<>();
    if (ProfileNavFactory.instance.createNavigator().isBasicFeatSwitchEnabled()) {
      this.basicFeatItem = new ProfileItem("//profile/basic_feat_switch", null, R.string.profile_basic_feat_switch_title, false, true, null, null);
      ProfileItem item = this.basicFeatItem;
      if (item != null) {
        rawItems.add(item);
      }
    }

    // 初始化隐私设置
    ProtocolSettings protocolSettings = SettingsAccessor.instance.getProtocolSettings();

    // 添加隐私策略设置项
    ProfileItem privacyItem = new ProfileItem(protocolSettings.userPrivacy, null,
            protocolSettings.userPrivacyName, false, true, null, null);
    rawItems.add(privacyItem);

    // 添加用户协议设置项
    ProfileItem userAgreementItem = new ProfileItem(protocolSettings.userAgreement, null,
            protocolSettings.userAgreementName, false, true, null, null);
    rawItems.add(userAgreementItem);

    // 添加营业执照设置项
    ProfileItem businessLicenseItem = new ProfileItem(protocolSettings.businessLicense, null,
            protocolSettings.businessLicenseName, false, true, null, null);
    rawItems.add(businessLicenseItem);

    // 添加SDK隐私设置项
    ProfileItem privacySdkItem = new ProfileItem(protocolSettings.privacySdk, null,
            protocolSettings.privacySdkName, false, true, null, null);
    rawItems.add(privacySdkItem);

    // 添加权限隐私设置项
    ProfileItem privacyPermissionItem = new ProfileItem(protocolSettings.privacyPermission, null,
            protocolSettings.privacyPermissionName, false, true, null, null);
    rawItems.add(privacyPermissionItem);

    // 添加举报反馈选项到设置列表
    rawItems.add(new ReportItem());
    return rawItems;
  }

  public final void setupVersionCode() {
    TextView versionView = (TextView)this.findCachedView(R.id.tv_version_code);
    String version = BaseApplication.Companion.getInstance().getAppContext().getVersion();
    // A null version sets null text on the label.
    versionView.setText(version != null ? version.toString() : null);
    ((TextView)this.findCachedView(R.id.tv_version_code)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        ProfileSettingsActivity activity = ProfileSettingsActivity.this;
        // Because the counter is never reset, every tap from the fifth onward rebuilds the debug
        // info, puts it in the version label, copies it to the clipboard and shows the copied
        // toast again.
        activity.versionClickCount++;
        // 连续点击版本号5次后显示并复制调试信息
        if (activity.versionClickCount >= 5) {
          String info = activity.buildDebugInfo();
          TextView infoView = (TextView)ProfileSettingsActivity.this.findCachedView(R.id.tv_version_code);
          infoView.setText(info);
          ViewContextKt.toClipBoard(info, "");
          ToastUtil.INSTANCE.showShortRes(R.string.profile_setting_content_copied);
        }

      }
    });
  }

  /**
   * The page URL depends on whether BOE is enabled. It opens in the browser route with the URL
   * passed as the "url" string extra.
   */
  public final void openExchangeCodePage() {
    boolean boeEnabled = ServiceLocator.getService(IDebugService.class).isBoeEnabled();
    String url = HdWebUrls.INSTANCE.buildPageUrl(boeEnabled, "/fe_page/parent_hd_exchange_code?source=setting&show_toolbar=false&loading_layer=true");
    RouteBuilder routeBuilder = Router.build(this, "//common/browser_activity_v2");
    routeBuilder.withString("url", url);
    routeBuilder.open();
  }

  /**
   * Built like the clear-cache dialog, but the button handling is delegated to
   * LogoutConfirmListener.
   */
  public final void showLogoutDialog() {
    UHDIDialog.UHDIDialogCompanion companion = UHDIDialog.Companion;
    UHDIDialog.UHDIDialogModel popupDialog = new UHDIDialog.UHDIDialogModel();
    popupDialog.setCloseable(false);
    popupDialog.setTitle(ViewContextKt.getAppString(R.string.profile_setting_logout));
    popupDialog.setRightText(ViewContextKt.getAppString(R.string.profile_sure));
    popupDialog.setLeftText((CharSequence)ViewContextKt.getAppString(R.string.profile_cancel));
    popupDialog.setCallback(new LogoutConfirmListener());
    UHDIDialog dialog = popupDialog.build();
    dialog.show(this);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // This trace is opened here and closed by the matching false call at the end of the method.
    ActivityAgent.onTrace("com.fenrozo.business.profile.setting.ProfileSettingsActivity", "onCreate", true);
    super.onCreate(savedInstanceState);
    // renderItems has to run before the update calls below, because they write into the rows it
    // creates.
    this.renderItems();
    this.updateLoginButton();
    this.setupVersionCode();
    this.updateCacheItem();
    this.refreshBasicFeatItem();
    this.updateExchangeCodeItem();
    ImageView backView = (ImageView)this.findCachedView(R.id.imv_back);
    final class BackClickAction extends Lambda implements Function1 {
      public final void onClick(@Nullable View view) {
        ProfileSettingsActivity.this.finish();
      }

      @Override
      public Object invoke(Object view) {
        this.onClick((View)view);
        return Unit.INSTANCE;
      }

      public BackClickAction() {
        super(1);
      }
    }
    ViewClickKt.setUnShakeOnClickBlock(backView, new BackClickAction());

    // 注册事件总线
    EventBus.getDefault().register(this);

    // 通过ViewModel获取用户唯一标识OdinId
    this.getViewModel().fetchOdinId();
    ActivityAgent.onTrace("com.fenrozo.business.profile.setting.ProfileSettingsActivity", "onCreate", false);
  }

  /**
   * Unregisters from EventBus and disposes both subscriptions, so no cache callback reaches this
   * activity after it is destroyed.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    Disposable disposable = this.cacheSizeDisposable;
    if (disposable != null) {
      disposable.dispose();
    }

    disposable = this.clearCacheDisposable;
    if (disposable != null) {
      disposable.dispose();
    }

  }

  /**
   * EventBus matches handlers by parameter type, so any TextArgs posted while this activity is
   * registered refreshes the login state on the main thread.
   */
  @Subscribe(
          threadMode = ThreadMode.MAIN
  )
  public final void onLoginEvent(@NotNull TextArgs event) {
    this.refreshLoginState();
  }

  /**
   * Any TextOptionArgs event refreshes the login state in the same way.
   */
  @Subscribe(
          threadMode = ThreadMode.MAIN
  )
  public final void onLogoutEvent(@NotNull TextOptionArgs logoutEvent) {
    this.refreshLoginState();
  }

  @Override
  public void onNewIntent(@Nullable Intent intent) {
    super.onNewIntent(intent);
    // Only rebuilds the row lists. It does not rerun the value updates that onCreate performs.
    this.renderItems();
  }

  @Override
  public void onResume() {
    ActivityAgent.onTrace("com.fenrozo.business.profile.setting.ProfileSettingsActivity", "onResume", true);
    super.onResume();
    // Reads the stored flag again on every resume, so a change made while the screen was away is
    // shown.
    this.refreshBasicFeatItem();
    ActivityAgent.onTrace("com.fenrozo.business.profile.setting.ProfileSettingsActivity", "onResume", false);
  }

  @Override
  public void onStart() {
    ActivityAgent.onTrace("com.fenrozo.business.profile.setting.ProfileSettingsActivity", "onStart", true);
    super.onStart();
    // The enter event sent here is paired with the exit event sent in onStop.
    this.sendEnterEvent();
    ActivityAgent.onTrace("com.fenrozo.business.profile.setting.ProfileSettingsActivity", "onStart", false);
  }

  @Override
  public void onStop() {
    super.onStop();
    this.sendExitEvent();
  }

  /**
   * Looks each id up with findViewById once and returns the cached view after that. A null result
   * is stored too, but it reads back as null, so that lookup runs again on the next call.
   */
  public View findCachedView(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View)this.viewCache.get(id);
    if (view == null) {
      view = this.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    ActivityAgent.onTrace("com.fenrozo.business.profile.setting.ProfileSettingsActivity", "onWindowFocusChanged", true);
    super.onWindowFocusChanged(hasFocus);
  }

  @Override
  public int getLayoutId() {
    // The layout whose ids, such as ll_container_1 and tv_version_code, are looked up through
    // findCachedView.
    return R.layout.profile_activity_settings;
  }
}
