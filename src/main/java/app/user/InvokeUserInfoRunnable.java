/*
 * Holds a success callback and its possibly null UserInfo so that InitDataAsyncRunnable can post
 * the invocation to the main thread through AppExecutors.runOnMain.
 */
package app.user;

import com.welsato.h.model_user.proto.Model_User$UserInfo;

import kotlin.jvm.functions.Function1;

public final class InvokeUserInfoRunnable implements Runnable {

    public final Function1 callback;
    public final Model_User$UserInfo userInfo;

    @Override
    public final void run() {
        Function1 target = callback;
        Model_User$UserInfo info = userInfo;
        target.invoke(info);
    }

    public InvokeUserInfoRunnable(Function1 callback, Model_User$UserInfo userInfo) {
        this.callback = callback;
        this.userInfo = userInfo;
    }
}
