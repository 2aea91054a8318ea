/*
 * Default executor that hands each non-null task to ThreadUtils.runTask.
 */
package com.bytedance.ug.sdk.deeplink.interfaces;

import java.util.concurrent.Executor;

import lib.ug.sdk.core.deeplink.util.ThreadUtils;

public interface IExecutor extends Executor {
    IExecutor DEFAULT = new IExecutor() {

        @Override
        public void execute(Runnable runnable) {
            // Null tasks are dropped without running anything.
            if (runnable != null) {
                ThreadUtils.runTask(runnable);
            }
        }
    };
}
