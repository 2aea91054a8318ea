/*
 * Holds one speed sample with its weight, cost time and timestamp, ordered by speed so samples can
 * be sorted.
 */
package app.speed;

/**
 * 速度记录。
 */
public class SpeedRecord implements Comparable<SpeedRecord> {
    /**
     * Static switch shared by all records; while true, the constructor rejects a negative speed or
     * weight.
     */
    public static boolean validationEnabled = true;
    // 速度
    public double speed;
    // 权重
    public double weight;
    // 耗时
    public long costTime;
    // 记录时间
    public long currentTime;

    public SpeedRecord(double speed, double weight,  long costTime, long currentTime) {
        this.speed = speed;
        this.weight = weight;
        this.costTime = costTime;
        this.currentTime = currentTime;
        // Fields are assigned first so that the exception message, built by toString, shows the
        // rejected values; the setters make no such check.
        if (validationEnabled && (this.speed < 0 || this.weight < 0)) {
            throw new IllegalArgumentException(toString());
        }
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    @Override
    public String toString() {
        return "SpeedRecord{" +
                "mSpeed=" + speed +
                ", mWeight=" + weight +
                ", mCostTime=" + costTime +
                ", currentTime=" + currentTime +
                '}';
    }

    public void setCostTime(long costTime) {
        this.costTime = costTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * 按速度比较。
     *
     * // 例如：
     *     record1.speed = 1.5; record2.speed = 2.0;
     *     record1.compareTo(record2); // 返回负数
     *     record2.compareTo(record1); // 返回正数
     * @param record a reference to the object to be compared to.
     */
    @Override
    public int compareTo(SpeedRecord record) {
        // Only speed is compared, so records with equal speed compare as 0 whatever their weight
        // or time.
        return this.speed == record.speed ? 0 : this.speed < record.speed ? -1 : 1;
    }
}
