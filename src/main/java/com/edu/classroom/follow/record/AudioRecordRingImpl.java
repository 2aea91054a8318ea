package com.edu.classroom.follow.record;

import android.content.Context;

/**
 * The follow-read recording ring (the buffer the read-aloud recorder fills), made for a context by
 * AudioFollowController's lazy ring (audio.follow.AudioRecorderProvider). No caller reads or
 * records through it, so it carries only its constructor.
 */
public final class AudioRecordRingImpl {
    private final Context context;

    public AudioRecordRingImpl(Context context) {
        this.context = context;
    }
}
