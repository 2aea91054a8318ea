/*
 * Names four chat features, kept from shrinking by @Keep.
 */
package com.edu.classroom.im.api;

import androidx.annotation.Keep;

@Keep
public enum ChatFunction {
    INPUT,
    ASR,
    EMOJI,
    TOOLSBAR;
}
