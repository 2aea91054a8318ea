/*
 * Implements TaskMarker with only an empty no-argument constructor and no overrides.
 */
package com.bytedance.lego.init.generate;

import app.periodtask.TaskMarker;

public class PeriodTaskCollector__main implements TaskMarker {
   public PeriodTaskCollector__main() {
   }
}
