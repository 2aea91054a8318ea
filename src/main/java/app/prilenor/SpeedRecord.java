/*
 * Speed record that keeps only a start and an end time in milliseconds. a(long) stores the start
 * and a() returns it, while d(long) stores the end and b() returns it. Every other interface
 * method ignores its argument, so the remaining record data is dropped.
 */
package app.prilenor;

import com.bytedance.vcloud.networkpredictor.ISpeedRecordOld;

public class SpeedRecord implements ISpeedRecordOld {

    public long startTimeMs = 0;
    public long endTimeMs = 0;

    @Override
    public void b(long count) {

    }

    @Override
    public void c(long size) {

    }

    @Override
    public void a(String itemName) {

    }

    @Override
    public void e(long duration) {

    }

    @Override
    public void b(String tag) {

    }

    @Override
    public long a() {
        return startTimeMs;
    }

    @Override
    public void a(long startTimeMs) {
        this.startTimeMs = startTimeMs;
    }

    @Override
    public long b() {
        return endTimeMs;
    }

    @Override
    public void d(long endTimeMs) {
        this.endTimeMs = endTimeMs;
    }

    @Override
    public void a(int flag) {

    }
}
