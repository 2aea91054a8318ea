/*
 * Keeps a bounded window of recent speed samples and turns it into one speed estimate. addRecord
 * stores a sample under a shared lock, evicts the oldest when the window is full, then clears the
 * cached estimate and notifies listeners. getSpeed recalculates only while the cache holds -1,
 * running the active calculator over the queue with the reusable array as scratch space.
 */
package app.speed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 网络估速器：以有界队列保存测速记录，并据此计算当前网络速度。
 */
public class SpeedEstimator {
    // 单例实例
    public static volatile SpeedEstimator instance;
    // 可重入锁，确保线程安全
    public static final Lock lock = new ReentrantLock();

    // 默认最大记录数为10，限制队列容量
    public static int capacity = 10;
    // 缓存的当前速度，-1 表示需要重新计算
    public volatile double cachedSpeed = -1;
    // 兜底速度
    public double fallbackSpeed = -1;
    // 被移出队列、可复用的记录
    public SpeedRecord lastRecord;
    // 测速队列（阻塞有界队列），保存记录
    public Queue<SpeedRecord> records = new ArrayBlockingQueue<SpeedRecord>(capacity);
    // 复用的记录数组,缓存队列中元素的转换数组，避免重复创建对象
    public SpeedRecord[] recordArray = new SpeedRecord[capacity];
    // 速度变化监听器列表，监听器集合
    public final List<SpeedChangeListener> listeners = new ArrayList<>();
    // 当前使用的计算器与默认计算器
    public SpeedCalculator calculator;
    public SpeedCalculator defaultCalculator;

    /**
     * Active and default calculators start as the same object, so getSpeed tries a second
     * calculation only after a different calculator has been installed.
     */
    public SpeedEstimator() {
        defaultCalculator = new WeightedMedianCalculator();
        calculator = defaultCalculator;
    }

    public static SpeedEstimator getInstance() {
        if (instance == null) {
            synchronized (SpeedEstimator.class) {
                if (instance == null) {
                    instance = new SpeedEstimator();
                }
            }
        }
        return instance;
    }

    /**
     * 添加测速记录
     * @param speed 速度
     * @param weight 权重
     * @param costTime 耗时
     */
    public void addRecord(double speed, double weight, long costTime) {
        lock.lock();
        try {
            SpeedRecord newRecord;
            // With capacity 10, the 11th add evicts the first record into lastRecord, and the 12th
            // overwrites that same object and queues it again.
            if (lastRecord != null) {
                // 复用之前被移出队列的记录
                newRecord = lastRecord;
                newRecord.setSpeed(speed);
                newRecord.setWeight(weight);
                newRecord.setCostTime(costTime);
                newRecord.setCurrentTime(SystemClock.elapsedRealtime());
            } else {
                newRecord = new SpeedRecord(speed, weight, costTime, SystemClock.elapsedRealtime());
            }
            // 队列已满时移出最旧的记录再加入
            if (!records.offer(newRecord)) {
                // offer returned false instead of blocking because the queue is full; poll removes
                // the oldest record, and the retry fills the freed slot while the lock is still
                // held.
                lastRecord = records.poll();
                records.offer(newRecord);
            }
        } finally {
            // Runs even when the constructor rejects a negative speed or weight, so the cache is
            // still cleared and listeners still hear about it.
            notifyListeners();
            lock.unlock();
        }
    }

    public void notifyListeners() {
        // Cleared before notifying, so a listener that calls getSpeed gets a fresh calculation.
        cachedSpeed = -1;
        synchronized (listeners) {
            // 通知所有监听者
            for (SpeedChangeListener listener : listeners) {
                listener.onChange();
            }
        }
    }

    /**
     * 速度评估函数，缓存的上一次结果。
     * @return The estimated network speed that found or the fallback speed.
     */
    public double getSpeed() {
        double speed = cachedSpeed;
        if (speed == -1) {
            lock.lock();
            // Checks the cache again because another thread may have filled it while this one
            // waited for the lock.
            try {
                // Duplicate check in locked state
                if (cachedSpeed == -1) {
                    speed = calculator.calculate(records, recordArray);
                    // The default calculator is tried only when a different calculator is active
                    // and that calculator found no result.
                    if (speed == -1 && defaultCalculator != calculator) {
                        speed = defaultCalculator.calculate(records, recordArray);
                    }
                    // A -1 result is stored as it is, so an empty queue is recalculated on every
                    // call.
                    cachedSpeed = speed;
                } else {
                    speed = cachedSpeed;
                }
            } finally {
                lock.unlock();
            }
        }
        // Example: with no records the result is -1, and with fallbackSpeed 2.5 the caller gets
        // 2.5; the fallback is never cached.
        if (speed <= 0.001 && fallbackSpeed > .001) {
            speed = fallbackSpeed;
        }
        return speed;
    }


    /**
     * 速度变化监听器接口。
     */
    public interface SpeedChangeListener {
        void onChange();
    }

    /**
     * 计算器行为
     */
    public interface SpeedCalculator {
        /**
         * Returns -1 when there is no result; array is a scratch buffer whose length is the queue
         * capacity.
         */
        double calculate(Queue<SpeedRecord> records, SpeedRecord[] array);
    }
}
