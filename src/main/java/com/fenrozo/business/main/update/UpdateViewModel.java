/*
 * Runs the update action behind the dialog and reports it through three LiveData values: status,
 * percentage and a dismiss signal. beginDownload either installs a file that UpdateManager already
 * holds or, when the network is available, starts a download and polls its progress every 100 ms
 * until UpdateManager stops downloading. The final poll decides SUCCESS or FAIL and sets
 * downloadFinished, which the dialog checks on close; for updates that are not forced it also asks
 * the dialog to dismiss. onCleared calls exitUpdate on the update service and stops polling.
 */
package com.fenrozo.business.main.update;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import k.i.servicelocator.ServiceManager;
import app.toast.ToastUtil;
import app.update.ApkInstaller;
import app.update.IntPair;
import app.update.Tracker;
import app.update.UpdateManager;
import app.util.NetworkUtils;

import com.bytedance.common.utility.Logger;
import com.belnodex.edu.ei.R;
import com.ss.android.update.UpdateService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public final class UpdateViewModel extends ViewModel {
  /**
   * True once an install was launched or polling saw the download reach 99 percent; reset at each
   * beginDownload.
   */
  public boolean downloadFinished;
  public final String logTag = "UpdateViewModel";
  /**
   * Set in onSubscribe so that onNext can stop polling when the download ends and onCleared can
   * stop it when the ViewModel is cleared.
   */
  public Disposable progressDisposable;
  public final UpdateManager updateHelper = UpdateManager.getInstance();
  @NotNull
  public MutableLiveData<Boolean> dismissLiveData = new MutableLiveData<>();
  @NotNull
  public MutableLiveData<UpdateStatus> updateStatusLiveData = new MutableLiveData<>(UpdateStatus.INIT);
  @NotNull
  public MutableLiveData<Integer> progressLiveData = new MutableLiveData<>();

  public final void beginDownload(@NotNull final Context context, boolean isForceUpdate, final boolean autoUpdate) {
    Logger.i(this.logTag, "UpdateViewModel beginDownload isForceUpdate: " + isForceUpdate + " autoUpdate: " + autoUpdate);
    // Reset first, so that closing the dialog during a new download is not reported as finished.
    this.downloadFinished = false;
    this.updateHelper.beforeUpdate();
    UpdateManager updateManager = this.updateHelper;
    File file = updateManager.getDownloadedFile();
    // A file that is already downloaded is installed directly instead of being downloaded again.
    if (file != null) {
      this.updateHelper.beforeInstall();
      ApkInstaller.install(context, file);
      this.downloadFinished = true;
      if (!isForceUpdate) {
        this.dismissLiveData.setValue(true);
      }
    } else if (!NetworkUtils.isNetworkAvailable(context)) {
      ToastUtil.INSTANCE.showShort(R.string.main_update_dialog_download_fail_text);
      return;
    } else {
      // The status changes to DOWNLOADING before polling, so the dialog shows the progress bar;
      // downloadFinished stays false until a poll sees the end.
      this.updateStatusLiveData.setValue(UpdateStatus.DOWNLOADING);
      this.updateHelper.startDownload();
      startUpdateProgressTask(isForceUpdate);
    }
    // Reached after an install or after a download is started.
    this.updateHelper.afterUpdate(autoUpdate);
    if (!isForceUpdate) {
      Tracker.getInstance().onUpdate();
    }
  }

  @NotNull
  public final MutableLiveData<Boolean> getDismissLiveData() {
    return this.dismissLiveData;
  }

  @NotNull
  public final MutableLiveData<Integer> getProgressLiveData() {
    return this.progressLiveData;
  }

  @NotNull
  public final MutableLiveData<UpdateStatus> getUpdateStatusLiveData() {
    return this.updateStatusLiveData;
  }

  public final boolean isDownloadFinished() {
    return this.downloadFinished;
  }

  @Override
  public void onCleared() {
    super.onCleared();
    // A null disposable means polling never started; one that is already disposed is left alone.
    ServiceManager.get(UpdateService.class).exitUpdate();
    Disposable disposable = this.progressDisposable;
    if (disposable != null) {
      if (disposable.isDisposed()) {
        disposable = null;
      }
      if (disposable != null) {
        disposable.dispose();
      }
    }
    Logger.i(this.logTag, "UpdateViewModel onCleared ");
  }

  public final void restoreState() {
    UpdateManager updateManager = this.updateHelper;
    // Only moves the status to SUCCESS; without a file the current status is kept.
    if (updateManager.getDownloadedFile() != null) {
      this.updateStatusLiveData.setValue(UpdateStatus.SUCCESS);
    }
  }

  public final void startUpdateProgressTask(final boolean isForceUpdate) {
    final IntPair intPair = new IntPair();
    // Ticks start at once and repeat every 100 ms; each tick reads progress into the one reused
    // pair and converts it with percentOf, and observeOn delivers onNext on the main thread, which
    // LiveData.setValue needs.
    Observable.interval(0L, 100L, TimeUnit.MILLISECONDS).map(new Function<Long, Integer>() {
      @Override
      public final Integer apply(@NotNull Long it) {
        UpdateViewModel.this.updateHelper.readProgress(intPair);
        return percentOf(intPair);
      }
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
      @Override
      public void onSubscribe(@NotNull Disposable disposable) {
        Logger.i(UpdateViewModel.this.logTag, "UpdateViewModel startUpdateProgressTask onSubscribe isForceUpdate: " + isForceUpdate);
        UpdateViewModel.this.progressDisposable = disposable;
      }

      @Override
      public void onNext(@NotNull Integer progress) {
        Logger.i(UpdateViewModel.this.logTag, "UpdateViewModel startUpdateProgressTask onNext progress: " + progress);
        UpdateViewModel.this.getProgressLiveData().setValue(progress);
        UpdateManager updateManager = UpdateViewModel.this.updateHelper;
        // Once UpdateManager no longer reports downloading, this tick decides the outcome and ends
        // polling.
        if (!updateManager.isDownloading()) {
          // The polled value may predate the finish, so read the progress once more here.
          IntPair latest = new IntPair();
          updateManager.readProgress(latest);
          // Example: the tick carried 97, but the fresh read gives 200 of 200, capped to 99, so
          // the download counts as complete.
          if (percentOf(latest) >= 99) {
            progress = 99;
          }
          // Below 99 means the download stopped early, and it is treated as failed.
          if (progress < 99) {
            UpdateViewModel.this.getUpdateStatusLiveData().setValue(UpdateStatus.FAIL);
            ToastUtil.INSTANCE.showShort(R.string.main_update_dialog_download_fail_text);
          } else {
            UpdateViewModel.this.downloadFinished = true;
            if (!isForceUpdate) {
              // Dismiss is posted before SUCCESS; a forced update keeps the dialog open with the
              // install label.
              UpdateViewModel.this.getDismissLiveData().setValue(true);
            }
            UpdateViewModel.this.getUpdateStatusLiveData().setValue(UpdateStatus.SUCCESS);
          }
          Disposable disposable = UpdateViewModel.this.progressDisposable;
          if (disposable != null) {
            disposable.dispose();
          }
        }
      }

      @Override
      public void onComplete() {
        Logger.i(UpdateViewModel.this.logTag, "UpdateViewModel startUpdateProgressTask onComplete isForceUpdate: " + isForceUpdate);
      }

      @Override
      public void onError(@NotNull Throwable e) {
        Logger.e(UpdateViewModel.this.logTag, "UpdateViewModel startUpdateProgressTask onError ");
        // Any polling error sends the dialog back to the update button.
        UpdateViewModel.this.getUpdateStatusLiveData().setValue(UpdateStatus.FAIL);
      }
    });
  }

  /**
   * 5% as soon as anything arrived, otherwise the ratio, held below 100 until done. For example,
   * 30 of 200 gives 15, and 200 of 200 gives 100, capped to 99. With a zero total, any first above
   * 0 gives 5.
   */
  private static int percentOf(IntPair intPair) {
    int i = 0;
    if (intPair.first > 0) {
      i = 5;
    }
    int total = intPair.second;
    if (total > 0) {
      i = (int) (((float) intPair.first / total) * 100.0f);
      if (i > 99) {
        return 99;
      }
    }
    return i;
  }

  public enum UpdateStatus {
    INIT,
    DOWNLOADING,
    SUCCESS,
    FAIL
  }
}
