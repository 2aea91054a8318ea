/*
 * No-op AbrStatsListener whose int, text, count, duration and level sample methods all discard
 * their arguments, so a subclass overrides only what it uses.
 */
package app.abr;

public class AbrStatsCollector implements AbrStatsListener {

    public void recordIntSample(int value) {

    }

    public void recordTextSample(String s) {

    }

    public void recordTextCount(String key) {

    }

    public void recordIntCount(int value) {

    }

    public void recordCountSample(int count) {

    }

    public void recordDurationSample(int durationMs) {

    }

    public void recordLevelSample(int level) {

    }
}
