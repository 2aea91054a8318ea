/*
 * Two engine variants. @Keep stops shrinking from removing or renaming them.
 */
package com.q.speech.api;

import androidx.annotation.Keep;

@Keep
public enum EngineType {
    FULL,
    LITE
}
