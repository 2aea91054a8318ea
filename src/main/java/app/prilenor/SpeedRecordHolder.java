/*
 * Holder pairing a speed record with its map of string-keyed counts; both fields start null.
 */
package app.prilenor;

import com.bytedance.vcloud.networkpredictor.ISpeedRecordOld;

import java.util.Map;

public class SpeedRecordHolder {
    public ISpeedRecordOld speedRecord = null;
    public Map<String, Integer> recordCounts = null;
}
