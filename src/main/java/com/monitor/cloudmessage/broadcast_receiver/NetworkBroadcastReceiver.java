/*
 * On any received broadcast, queues a task on TaskExecutor. The task checks connectivity and, only
 * if a network is available, notifies MessageReporter.
 */
package com.monitor.cloudmessage.broadcast_receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.monitor.worker.executor.TaskExecutor;
import app.monitor.worker.util.DefaultSchemeHandler;

public class NetworkBroadcastReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(final Context context, Intent intent) {
    // The intent is never inspected, so every broadcast delivered here triggers the check.
    TaskExecutor.getInstance().execute(new Runnable() {
      @Override
      public void run() {
        //网络可用时才执行
        if (DefaultSchemeHandler.isNetworkAvailable(context)) {
          app.cloud.message.MessageReporter.getInstance().onNetworkAvailable();
        }
      }
    });
  }
}
