/*
 * Plain holder for one download sample: when it happened, how many bytes it moved and how many
 * milliseconds it took.
 */
package app.abr;

public class AbrSample {
    public long timestamp;
    public int sizeBytes;
    public int costMs;

    public long getTimestamp() {
        return timestamp;
    }

    public int getCostMs() {
        return costMs;
    }

    public int getSizeBytes() {
        return sizeBytes;
    }

}
