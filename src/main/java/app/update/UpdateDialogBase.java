/*
 * Base class for an update dialog that turns its action button into a progress display while an
 * APK downloads. onCreate sets up a centered, untitled window that does not close on outside
 * touches, finds every view and creates the handler, and subclasses fill the views in
 * setupContent. ProgressThread polls updateManager every 1.5 seconds off the main thread, posts
 * MSG_PROGRESS messages, and posts one MSG_DONE when downloading ends. handleMsg turns these into
 * updateProgress and setupContent calls. Both updateManager and handler must be set before the
 * thread starts.
 */
package app.update;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.common.utility.collection.WeakHandler;
import com.belnodex.edu.ei.R;

/**
 * 更新 dialog 界面
 */
public abstract class UpdateDialogBase extends Dialog implements WeakHandler.IHandler {

  /**
   * Message codes sent by ProgressThread; a MSG_PROGRESS carries the current amount in arg1 and
   * the maximum in arg2.
   */
  protected static final int MSG_PROGRESS = 1;
  protected static final int MSG_DONE = 2;


  /* 各种View与widget */
  public TextView titleText;
  public TextView downloadedHint;
  public TextView description;
  public View updateBtnLayout;
  public View updateBg;
  public View progressView;
  public TextView updateBtnText;
  public TextView progressText;
  public TextView updatingText;
  public TextView laterBtn;
  public View bindAppView;

  public String eventTag = "upgrade_pop";

  public TextView hintText;

  public boolean force;

  public UpdateDialogBase(@NonNull Context context) {
    super(context);
  }

  /**
   * Read by ProgressThread on every round, so it must be set before the thread starts.
   */
  public UpdateManager updateManager;

  /**
   * Created in onCreate; ProgressThread posts through it, so the thread must not start earlier.
   */
  public Handler handler;

  /**
   * Hides the button text and background, shows the progress views, then writes a percentage. If
   * max > 0 the value is cur*100/max capped at 99: 50 of 200 gives 25%, and 200 of 200 gives 99%.
   * If max <= 0 it is 5% when cur is positive and 0% otherwise.
   */
  public final void updateProgress(int cur, int max) {
    updateBtnText.setVisibility(View.GONE);
    updateBg.setVisibility(View.GONE);
    progressView.setVisibility(View.VISIBLE);
    updatingText.setVisibility(View.VISIBLE);
    progressText.setVisibility(View.VISIBLE);
    int pg = 0;
    if (cur > 0) {
      pg = 5;
    }
    if (max > 0) {
      // The float division keeps, for example, 1 of 3 at 33 instead of truncating to 0.
      pg = (int) ((cur / (float) max * 100));
      // 100% never comes from progress alone; the finished state arrives through MSG_DONE and
      // setupContent.
      if (pg > 99) {
        pg = 99;
      }
    }
    progressText.setText(pg + "%");
  }

  /**
   * Rebuilds the views through the subclass's setupContent once downloading has ended.
   */
  public final void onDownloadDone() {
    setupContent();
  }
  @Override
  public void handleMsg(Message msg) {
    switch (msg.what) {
      case MSG_PROGRESS:
        int cur = msg.arg1;
        int max = msg.arg2;
        updateProgress(cur, max);
        break;
      case MSG_DONE:
        onDownloadDone();
        break;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.update_dialog_layout);
    getWindow().setBackgroundDrawableResource(R.drawable.transparent);
    getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.WRAP_CONTENT);
    getWindow().setGravity(Gravity.CENTER);
    setCanceledOnTouchOutside(false);
    handler = new WeakHandler(this);
    titleText = (TextView) findViewById(R.id.title_text);
    downloadedHint = (TextView) findViewById(R.id.downloaded_hint);
    description = (TextView) findViewById(R.id.description);
    updateBtnLayout = findViewById(R.id.update_btn_layout);
    updateBg = findViewById(R.id.update_bg);
    progressView = findViewById(R.id.update_progress);
    updateBtnText = (TextView) findViewById(R.id.update_btn_text);
    progressText = (TextView) findViewById(R.id.update_progress_text);
    updatingText = (TextView) findViewById(R.id.updating_text);
    laterBtn = (TextView) findViewById(R.id.later_btn);
    // Adds the underline flag to the label's existing paint flags.
    laterBtn.setPaintFlags(laterBtn.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    bindAppView = findViewById(R.id.bind_app_view);
    hintText = (TextView) findViewById(R.id.hint_text);
  }

  /**
   * Called from onDownloadDone when MSG_DONE arrives, as well as by subclasses when they set up.
   */
  public abstract void setupContent();
  /**
   * 下载进程
   */
  public class ProgressThread extends Thread {

    /**
     * Filled again by readProgress on each round: first is the current amount, second is the
     * maximum.
     */
    public IntPair progress = new IntPair();

    /**
     * Written from another thread; volatile makes the new value visible to the loop.
     */
    public volatile boolean stop = false;

    @Override
    public void run() {
      while (true) {
        try {
          // The thread sleeps first, so the first update comes 1.5 s after start; an interrupt is
          // swallowed and only cuts that wait short.
          Thread.sleep(1500);
        } catch (Exception ex) {
        }
        // The loop ends once no download is running; MSG_DONE below follows unless stop has been
        // set.
        if (!updateManager.isDownloading()) {
          break;
        }
        updateManager.readProgress(progress);
        Message message = handler.obtainMessage(MSG_PROGRESS);
        message.arg1 = progress.first;
        message.arg2 = progress.second;
        // The stop check and the send share this thread's lock, so a caller that sets stop while
        // holding the same lock can be sure no further progress message is sent.
        synchronized (this) {
          if(stop) {
            break;
          }
          handler.sendMessage(message);
        }


      }
      // Skipped when stop is set, so a stopped thread never triggers setupContent.
      if(!stop) {
        handler.sendEmptyMessage(MSG_DONE);
      }
    }
  }
}
