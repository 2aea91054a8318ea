/*
 * Forwards a tagged message to the classroom key log utility.
 */
package edu.talletra.monitor;

import com.edu.classroom.base.log.KeyLogUtil;

public class LogHelper {
    public static void log(String TAG, String msg) {
        KeyLogUtil.logTagged(TAG, msg);
    }
}
