package app.user;

import com.welsato.h.model_user.proto.Model_User$UserInfo;

import p.h0.c.l_2;
import p.h0.d.r_2;

/**
 * Carries the success callback and its argument to AppExecutors.runOnMain.
 */
public final class InvokeUserInfoRunnable implements Runnable {

    public final l_2 callback;
    public final Model_User$UserInfo userInfo;

    @Override
    public final void run() {
        l_2 target = callback;
        Model_User$UserInfo info = userInfo;
        r_2.b(info, "userInfo");
        target.invoke(info);
    }

    public InvokeUserInfoRunnable(l_2 callback, Model_User$UserInfo userInfo) {
        this.callback = callback;
        this.userInfo = userInfo;
    }
}
