/*
 * Shows the app-update prompt as a non-cancelable dialog driven by UpdateViewModel. The dialog
 * reads its autoUpdate flag from arguments set by Factory.newInstance. It then observes the
 * ViewModel's status, progress and dismiss LiveData to switch between the update button and the
 * progress bar. Tapping the button hands control to the ViewModel, which installs a file that is
 * already downloaded or starts a download and polls its progress. Whether the update is forced
 * combines UpdateManager's flag with autoUpdate, and it decides whether the close button shows and
 * whether the dialog dismisses itself after the download. Showing and closing are reported to
 * UpdateManager.
 */
package com.fenrozo.business.main.update;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import app.common.ViewContextKt;
import k.i.servicelocator.ServiceManager;
import app.update.Tracker;
import app.update.UpdateManager;

import com.bytedance.common.utility.Logger;
import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.context.BaseDialogFragment;
import com.belnodex.edu.ei.R;
import com.cyrerio.uikit.flatbutton.FlatButton;
import com.cyrerio.uikit.roundview.RoundFrameLayout;
import com.ss.android.update.UpdateService;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UpdateMainRealDialog extends BaseDialogFragment {

  @NotNull
  public static final Factory Companion = new Factory(null);
  public static final String EXTRA_AUTO_UPDATE = "extra_auto_update";
  public static final String TAG = "UpdateMainRealDialog";

  /**
   * Read from the arguments in onViewCreated, and false when there are no arguments. It is
   * combined with the manager's force flag in isForceUpdate and passed on to beginDownload and
   * onDialogClose.
   */
  public boolean autoUpdate;

  public final UpdateManager updateHelper;

  /**
   * Lazy handle to the ViewModel kept in this fragment's own ViewModelStore; it is created on
   * first access through getUpdateViewModel.
   */
  public final Lazy updateViewModel$delegate;

  public UpdateMainRealDialog() {
    FragmentProvider fragmentProvider = new FragmentProvider(this);
    // FragmentProvider yields this fragment and ViewModelStoreProvider takes its store; the
    // creation extras come from this fragment's defaults, and the null factory producer leaves the
    // default factory in use.
    this.updateViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
        this, Reflection.getOrCreateKotlinClass(UpdateViewModel.class), new ViewModelStoreProvider(fragmentProvider), this::getDefaultViewModelCreationExtras, null);
    this.updateHelper = UpdateManager.getInstance();
    setStyle(DialogFragment.STYLE_NO_TITLE, R.style.HDDialogWindowStyle);
  }

  public final UpdateViewModel getUpdateViewModel() {
    return (UpdateViewModel) this.updateViewModel$delegate.getValue();
  }

  private final void initViewModel() {
    // Runs before the observers attach, so when a downloaded file already exists the status
    // observer first receives SUCCESS and shows the install label instead of INIT.
    getUpdateViewModel().restoreState();
    getUpdateViewModel().getDismissLiveData().observe(this, new Observer<Boolean>() {
      @Override
      public final void onChanged(Boolean dismiss) {
        Logger.i(UpdateMainRealDialog.TAG, "UpdateMainRealDialog dismissLiveData dismiss: " + dismiss);
        // Only true dismisses; the ViewModel posts true after launching an install or finishing a
        // download when the update is not forced.
        if (dismiss.booleanValue()) {
          UpdateMainRealDialog.this.dismiss();
        }
      }
    });
    getUpdateViewModel().getUpdateStatusLiveData().observe(this, new Observer<UpdateViewModel.UpdateStatus>() {
      @Override
      public final void onChanged(UpdateViewModel.UpdateStatus updateStatus) {
        Logger.i(UpdateMainRealDialog.TAG, "UpdateMainRealDialog showUpdateUILiveData showUpdateUI: " + updateStatus + " ");
        if (updateStatus != null) {
          // INIT and FAIL both offer the update label, SUCCESS offers installation, and
          // DOWNLOADING replaces the button with the progress bar.
          switch (updateStatus) {
            case INIT:
              UpdateMainRealDialog.this.showUpdateDefaultUI(ViewContextKt.getAppString(R.string.main_dialog_update_text));
              break;
            case DOWNLOADING:
              UpdateMainRealDialog.this.showUpdateProgressUI();
              break;
            case SUCCESS:
              UpdateMainRealDialog.this.showUpdateDefaultUI(ViewContextKt.getAppString(R.string.main_dialog_update_install));
              break;
            case FAIL:
              UpdateMainRealDialog.this.showUpdateDefaultUI(ViewContextKt.getAppString(R.string.main_dialog_update_text));
              break;
            default:
              break;
          }
        }
      }
    });
    getUpdateViewModel().getProgressLiveData().observe(this, new Observer<Integer>() {
      @Override
      public final void onChanged(Integer progress) {
        Logger.i(UpdateMainRealDialog.TAG, "UpdateMainRealDialog progressLiveData progress: " + progress);
        UpdateMainRealDialog updateMainRealDialog = UpdateMainRealDialog.this;
        // progressLiveData has no initial value, so this runs only once polling has posted a
        // percentage.
        updateMainRealDialog.updateProgress(progress.intValue());
      }
    });
  }

  private final void initViews() {
    Dialog dialog = getDialog();
    if (dialog != null) {
      // Together with setCancelable(false), neither an outside touch nor back closes the dialog;
      // it leaves only through the close button, a dismiss posted by the ViewModel, or a direct
      // dismiss call.
      dialog.setCanceledOnTouchOutside(false);
    }
    setCancelable(false);
    ((RoundFrameLayout) getView().findViewById(R.id.fl_close)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        UpdateMainRealDialog.this.dismiss();
      }
    });
    ((RoundFrameLayout) getView().findViewById(R.id.fl_close)).setVisibility(!isForceUpdate() ? View.VISIBLE : View.GONE);
    // A non-null downloaded file means the package is already on disk, which decides below whether
    // the downloaded tips may be shown.
    boolean isDownloaded = this.updateHelper.getDownloadedFile() != null;
    UpdateService updateService = ServiceManager.get(UpdateService.class);
    CharSequence whatsNew = updateService.parseWhatsNew(this.updateHelper.getWhatsNew());
    CharSequence updateContent = this.updateHelper.getDownloadedTips();
    // The downloaded tips are only kept when the APK is downloaded and the tips are not empty
    if (updateContent.length() == 0) {
      updateContent = whatsNew;
    }
    // Example: tips "v2 notes" with a file present stay "v2 notes"; the same tips without a file,
    // or empty tips, fall back to the parsed what's-new text.
    if (!isDownloaded) {
      updateContent = whatsNew;
    }
    TextView textView = (TextView) getView().findViewById(R.id.tv_content);
    // If the text is still blank after the fallbacks, the default content string is shown instead.
    textView.setText(StringsKt.isBlank(updateContent)
        ? ViewContextKt.getAppString(R.string.main_update_dialog_default_content_text) : updateContent);
    ((FlatButton) getView().findViewById(R.id.btn_update)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        UpdateViewModel updateViewModel = UpdateMainRealDialog.this.getUpdateViewModel();
        Context context = view.getContext();
        // The ViewModel chooses between installing the downloaded file and starting a download;
        // the forced flag controls whether it asks this dialog to dismiss afterwards.
        updateViewModel.beginDownload(context, UpdateMainRealDialog.this.isForceUpdate(), UpdateMainRealDialog.this.autoUpdate);
      }
    });
  }

  /**
   * Reports the close to UpdateManager only once the ViewModel has marked the download finished;
   * the close tracker event is skipped for forced updates, matching the update event in
   * beginDownload.
   */
  private final void invokeClose(boolean forceUpdate) {
    if (getUpdateViewModel().isDownloadFinished()) {
      this.updateHelper.onDialogClose(this.autoUpdate);
      if (!forceUpdate) {
        Tracker.getInstance().onClose();
      }
    }
  }

  public final boolean isForceUpdate() {
    // Forced only if UpdateManager flags the update as forced and the dialog was opened with
    // autoUpdate, so a dialog opened without autoUpdate is never forced.
    return this.updateHelper.isForceUpdate() && this.autoUpdate;
  }

  /**
   * Restores the button with the given label and hides the progress frame, the reverse of
   * showUpdateProgressUI; it needs the view to exist because getView() is dereferenced.
   */
  public final void showUpdateDefaultUI(String text) {
    FlatButton flatButton = (FlatButton) getView().findViewById(R.id.btn_update);
    flatButton.setVisibility(View.VISIBLE);
    FlatButton flatButton2 = (FlatButton) getView().findViewById(R.id.btn_update);
    flatButton2.setText(text);
    RoundFrameLayout roundFrameLayout = (RoundFrameLayout) getView().findViewById(R.id.fl_progress);
    roundFrameLayout.setVisibility(View.GONE);
  }

  public final void showUpdateProgressUI() {
    FlatButton flatButton = (FlatButton) getView().findViewById(R.id.btn_update);
    flatButton.setVisibility(View.GONE);
    RoundFrameLayout roundFrameLayout = (RoundFrameLayout) getView().findViewById(R.id.fl_progress);
    roundFrameLayout.setVisibility(View.VISIBLE);
  }

  public final void updateProgress(int progress) {
    TextView textView = (TextView) getView().findViewById(R.id.tv_progress);
    // Formats the percentage through a string resource of the application; for example, 42 fills
    // the progress text and sets the bar to 42.
    textView.setText(BaseApplication.Companion.getApplication().getResources().getString(R.string.main_update_dialog_progress_text, Integer.valueOf(progress)));
    ProgressBar progressBar = (ProgressBar) getView().findViewById(R.id.pb_progress);
    progressBar.setProgress(progress);
  }

  @Override
  @Nullable
  public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
    // Inflated without attaching, because the dialog hosts the view.
    return layoutInflater.inflate(R.layout.main_dialog_update, viewGroup, false);
  }

  @Override
  public void onDismiss(@NotNull DialogInterface dialogInterface) {
    super.onDismiss(dialogInterface);
    // Runs on every dismissal, including the close button and dismissals posted by the ViewModel,
    // so the close report happens in one place.
    invokeClose(isForceUpdate());
    Logger.i(TAG, "UpdateMainRealDialog onDismiss");
  }

  @Override
  public void onSaveInstanceState(@NotNull Bundle bundle) {
    super.onSaveInstanceState(bundle);
    // Stores autoUpdate under the same key the arguments use.
    bundle.putBoolean(EXTRA_AUTO_UPDATE, this.autoUpdate);
  }

  @Override
  public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
    super.onViewCreated(view, bundle);
    Bundle arguments = getArguments();
    // Must be set before initViewModel and initViews, because isForceUpdate reads it when the
    // close button's visibility is set.
    this.autoUpdate = arguments != null ? arguments.getBoolean(EXTRA_AUTO_UPDATE) : false;
    // The transparent background leaves drawing to the layout.
    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.addFlags(Integer.MIN_VALUE);
      }
    }
    Logger.e(TAG, "UpdateMainRealDialog onViewCreated:" + this + " autoUpdate:" + this.autoUpdate);
    // Both steps reach views through getView(), so they run here once the view exists.
    initViewModel();
    initViews();
  }

  public final void show(@NotNull FragmentManager fragmentManager, @Nullable String tag, boolean autoUpdate) {
    // The autoUpdate given here goes only to onDialogShow; the dialog's own flag comes from its
    // arguments, set by Factory.newInstance.
    super.show(fragmentManager, tag);
    this.updateHelper.onDialogShow(autoUpdate);
    Logger.i(TAG, "UpdateMainRealDialog show");
  }

  public static final class Factory {
    public Factory() {
    }

    public Factory(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    @NotNull
    public final UpdateMainRealDialog newInstance(boolean autoUpdate) {
      UpdateMainRealDialog updateMainRealDialog = new UpdateMainRealDialog();
      Bundle bundle = new Bundle();
      bundle.putBoolean(UpdateMainRealDialog.EXTRA_AUTO_UPDATE, autoUpdate);
      Unit unit = Unit.INSTANCE;
      updateMainRealDialog.setArguments(bundle);
      return updateMainRealDialog;
    }
  }
}
