package com.fenrozo.business.main;

import android.os.Process;

/**
 * Runs after PrivacyActivity has finished on a second refusal: without consent the app does not
 * go on, so its process ends.
 */
public final class PrivacyActivity$SecondConfirmDisagreeClick$AfterFinishTask implements Runnable {
    public static final PrivacyActivity$SecondConfirmDisagreeClick$AfterFinishTask INSTANCE = new PrivacyActivity$SecondConfirmDisagreeClick$AfterFinishTask();

    @Override
    public void run() {
        Process.killProcess(Process.myPid());
    }
}
