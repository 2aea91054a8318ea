/*
 * Three server environments to choose between. @Keep preserves these names when code is shrunk.
 */
package com.q.speech.api;

import androidx.annotation.Keep;

@Keep
public enum SpeechServerType {
    ONLINE,
    PRE_ONLINE,
    TEST
}
