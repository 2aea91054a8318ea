/*
 * Zero-argument callback holding one PersonalActivity. Invoking it calls that activity's
 * cancelPhotoUpdate and returns Unit. PhotoGotWrapper.takePhoto installs it as the cancel handler
 * of the camera picker.
 */
package k.c0.a.k.k.photo;

import com.fenrozo.business.login.userinfo.page.PersonalActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityDismissCallback extends Lambda implements Function0 {
    public final PersonalActivity $activity;

    public ActivityDismissCallback(PersonalActivity personalActivity) {
        super(0);
        this.$activity = personalActivity;
    }

    @Override
    public Object invoke() {
        onInvoked();
        return Unit.INSTANCE;
    }

    public final void onInvoked() {
        this.$activity.cancelPhotoUpdate();
    }
}
