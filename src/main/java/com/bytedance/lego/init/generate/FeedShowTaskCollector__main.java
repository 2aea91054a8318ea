/*
 * Fills a caller-supplied list with five feed-show task entries. Each entry pairs a task name and
 * the string "main" with a new task instance, a boolean flag and an integer.
 */
package com.bytedance.lego.init.generate;

import com.fenrozo.business.main.init.InitOnlineClassInboxTask;
import com.fenrozo.business.main.init.InitPushSDKDeferredTask;
import com.fenrozo.business.main.init.InitVideoshopTask;
import com.fenrozo.business.main.init.InitWsTask;
import com.fenrozo.business.main.init.VoiceAssistantUITask;

import java.util.List;

import app.periodtask.TaskResultListener;
import app.sdk.inittask.collector.model.FeedShowTask;

public class FeedShowTaskCollector__main implements TaskResultListener {
   public FeedShowTaskCollector__main() {
   }

   @Override
   public void onResults(List<FeedShowTask> list) {
      // Entries are appended, so the list must be mutable and existing items stay. A second call
      // adds duplicates with fresh instances. Only VoiceAssistantUITask gets the flag set to true,
      // and the order 5, 5, 1, 4, 3 is not sorted by the integer.
      list.add(new FeedShowTask("InitOnlineClassInboxTask", "main", new InitOnlineClassInboxTask(), false, 5));
      list.add(new FeedShowTask("InitPushSDKDeferredTask", "main", new InitPushSDKDeferredTask(), false, 5));
      list.add(new FeedShowTask("InitVideoshopTask", "main", new InitVideoshopTask(), false, 1));
      list.add(new FeedShowTask("InitWsTask", "main", new InitWsTask(), false, 4));
      list.add(new FeedShowTask("VoiceAssistantUITask", "main", new VoiceAssistantUITask(), true, 3));
   }
}
