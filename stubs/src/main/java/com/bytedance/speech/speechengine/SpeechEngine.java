package com.bytedance.speech.speechengine;

/**
 * Stand-in for the speech engine SDK's SpeechEngine (com.bytedance.speech.speechengine): the native
 * engine that records, wakes up, recognises and speaks. No device runs here, so this is a plain
 * stand-in: engines get ids, options are taken and dropped, and initEngine and sendDirective answer
 * -1 (engine not available), which the callers treat as a failed init or a failed directive.
 * Only the members the app calls.
 */
public class SpeechEngine {

    /** The engine's message listener: type, payload and its length. */
    public interface a {
        void a(int type, byte[] data, int len);
    }

    private long nextId = 1;
    private a listener;

    public synchronized long createEngine() {
        return nextId++;
    }

    public int initEngine(long engineId) {
        return -1;
    }

    public void destroyEngine(long engineId) {
    }

    public void setListener(a listener) {
        this.listener = listener;
    }

    public int sendDirective(long engineId, int directive, String data) {
        return -1;
    }

    public void setOptionString(long engineId, String key, String value) {
    }

    public void setOptionBoolean(long engineId, String key, boolean value) {
    }

    public void setOptionInt(long engineId, String key, int value) {
    }
}
