/*
 * Runnable singleton that asks the application context to delete the file legend_0.db, which is
 * the database DbHelper opens for user "0".
 */
package com.fenrozo.commonbusiness.database;

import com.fenrozo.common.utility.context.BaseApplication;

/**
 * 删除默认用户(0)的数据库
 */
public final class DeleteDatabaseTask implements Runnable {

    @Override
    public final void run() {
        BaseApplication.companion.getInstance().deleteDatabase("legend_0.db");
    }
    public static final DeleteDatabaseTask INSTANCE;
    static {
        DeleteDatabaseTask task = new DeleteDatabaseTask();
        INSTANCE = task;
    }
}
