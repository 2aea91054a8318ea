package com.yiqizuoye.library.thridpart;

import android.content.Context;

import com.yiqizuoye.library.engine.IAudioRecordEngine;
import com.yiqizuoye.library.engine.IRecordResultListener;

/**
 * Stand-in for the 17zuoye engine factory (a vendor SDK that no registry serves). There is no
 * recording engine: the one handed out ignores its parameters and records nothing.
 */
public class YQThridPartEngineFactory {
    public static IAudioRecordEngine createEngine(Context context) {
        return new IAudioRecordEngine() {
            @Override
            public void setParameter(String key, String value) {
            }

            @Override
            public void startListening(String sentence, IRecordResultListener listener) {
            }

            @Override
            public void stopListening() {
            }

            @Override
            public void destroy() {
            }
        };
    }
}
