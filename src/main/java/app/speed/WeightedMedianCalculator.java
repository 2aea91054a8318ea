/*
 * Returns the speed at which the cumulative weight of the samples, taken in ascending speed order,
 * first reaches half of the total weight.
 */
package app.speed;

import java.util.Arrays;
import java.util.Queue;

/**
 * 基于加权中位数算法实现速度计算：按速度排序后取累计权重达到一半位置的速度作为结果。
 * 若没有记录则返回 -1
 */
public class WeightedMedianCalculator implements SpeedEstimator.SpeedCalculator {
    @Override
    public double calculate(Queue<SpeedRecord> records, SpeedRecord[] array) {
        return weightedMedian(records, array);
    }

    /**
     * 加权中位数
     */
    public double weightedMedian(Queue<SpeedRecord> records, SpeedRecord[] array) {
        // An empty queue returns -1, which lets SpeedEstimator try another calculator or its
        // fallback.
        if (records.size() < 1) {
            return -1;
        }
        // Reuse the array
       records.toArray(array);
       // 按速度排序（SpeedRecord 实现了 Comparable）
       Arrays.sort(array, 0, records.size());
       int size = records.size();
       double totalWeight = 0;
       for (int i = 0; i < size; i++) {
           totalWeight += array[i].weight;
       }
       double halfOfTotalWeight = totalWeight / 2;
       int index = 0;
       // Example: speeds 1, 2 and 3 with weights 1, 1 and 2 give a half of 2; subtracting 1 and
       // then 1 reaches 0 at speed 2.
       double accWeight = halfOfTotalWeight;
       double speed = -1;
       while (index < size) {
           accWeight -= array[index].weight;
           if (accWeight <= 0) {
               speed = array[index].speed;
               break;
           }
           index++;
       }
       // 未得到有效速度时抛出异常
       if (speed < 0) {
           // Thrown when the chosen speed is negative or when no sample was chosen.
           throw new IllegalArgumentException();
       }
       return speed;
    }
}
