/*
 * Checks DbHelper's per-user instance. getInstance returns the same helper for the same id and a
 * different one for another id. A database file named after the id is created. CacheManager's
 * UserDao, once the helper is open, can insert a user and read it back.
 */
package com.fenrozo.commonbusiness.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.cache.dao.UserDao;
import app.cache.dao.UserEntity;
import app.cache2.CacheManager;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {

    @Test
    public void closeDatabaseOpensTheUsersFileAndKeepsItsUserDao() throws Exception {
        // Closing first makes getInstance build the helper for this id anew, rather than reuse one
        // left from another test.
        DbHelper.Companion.closeDatabase("42");
        DbHelper helper = DbHelper.Companion.getInstance("42");
        assertSame(helper, DbHelper.Companion.getInstance("42"));

        UserDao dao = CacheManager.INSTANCE.getUserDao();
        assertNotNull(dao);
        UserEntity user = new UserEntity();
        user.userId = 7L;
        user.nickName = "Mia";
        // Room refuses queries on the main thread; the program runs them on its executors.
        AtomicReference<UserEntity> read = new AtomicReference<>();
        // blockingGet waits for each result, so the read runs only after the insert has finished.
        Thread worker = new Thread(() -> {
            dao.insertUser(user).blockingGet();
            read.set(dao.getUser(7L).blockingGet());
        });
        worker.start();
        // join waits for the worker, and the AtomicReference hands its result to this thread.
        worker.join();
        assertEquals("Mia", read.get().nickName);
        // The file name carries the user id passed to getInstance, here 42.
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("legend_42.db").exists());
    }

    @Test
    public void anotherUserIdReplacesTheHelper() {
        DbHelper first = DbHelper.Companion.getInstance("1");
        DbHelper second = DbHelper.Companion.getInstance("2");
        assertNotSame(first, second);
        // The second helper keeps the id it was requested with, 2.
        assertEquals("2", second.getUserId());
    }
}
