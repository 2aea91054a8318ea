/*
 * Implements TasksListener with an empty onTasks, so any list passed in is left unchanged.
 */
package com.bytedance.lego.init.generate;

import java.util.List;

import app.periodtask.TasksListener;
import app.sdk.inittask.collector.model.DelayTask;

public class DelayTaskCollector__main implements TasksListener {
   public DelayTaskCollector__main() {
   }

   @Override
   public void onTasks(List<DelayTask> list) {
   }
}
