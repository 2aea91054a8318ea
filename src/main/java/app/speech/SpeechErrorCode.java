/*
 * Pairs speech error names with fixed integer codes, which getCode returns.
 */
package app.speech;

public enum SpeechErrorCode {
    SPEECH_ERROR(0),
    SPEECH_NO_AUDIO_INPUT(1013),
    SPEECH_TIMEOUT(1014),
    SPEECH_ASR_TIMEOUT(1015),
    SPEECH_ASR_RECV_TIMEOUT(4001),
    SPEECH_WEBSOCKET_TIMEOUT(4003);

    public final int code;

    private SpeechErrorCode(int i) {
        this.code = i;
    }

    public final int getCode() {
        return this.code;
    }
}
