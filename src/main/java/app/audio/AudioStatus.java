/*
 * Mutable holder of an audio clip's path, name, flags, timing, ratio, rate and channel settings,
 * accessed directly through public fields.
 */
package app.audio;

import java.util.HashMap;

public class AudioStatus {
    public String path;
    public String name;
    public boolean enabled;
    public boolean muted;
    public long startTime;
    public long endTime;
    public long duration;
    public float ratio;
    public int sampleRate;
    public int channels;
    public Object tag;

    public AudioStatus() {
        new HashMap<>();
    }
}
