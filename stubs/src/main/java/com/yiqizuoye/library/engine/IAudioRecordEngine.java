package com.yiqizuoye.library.engine;

/**
 * Stand-in for the 17zuoye recording-evaluation engine (a vendor SDK that no registry serves).
 */
public interface IAudioRecordEngine {
    void setParameter(String key, String value);

    void startListening(String sentence, IRecordResultListener listener);

    void stopListening();

    void destroy();
}
