/*
 * Contract for a bandwidth predictor. Downloads are recorded as start time, end time and byte
 * count. Results are read back as predicted bandwidth, per-frame speed, a single estimate, a
 * confidence, feature maps or result collections. Speed records and count maps can be supplied,
 * and the lifecycle methods are prepare, start and release.
 */
package app.prilenor;

import com.bytedance.vcloud.mlcomponent_api.MLComponentManager;
import com.bytedance.vcloud.networkpredictor.ISpeedRecordOld;
import com.bytedance.vcloud.networkpredictor.SpeedPredictorResultCollection;

import java.util.Map;

public interface SpeedPredictor {
    void recordSpeed(long startTime, long endTime, long dataLength);
    float predictBandwidth(int bigIndex, int smallIndex, boolean isPrior);
    float getSpeedAt(int frameNo);
    float getSpeedEstimate();
    Map<String, String> getFeatures(int frameNo);
    void setOptions(Map options);
    void setSpeedRecord(ISpeedRecordOld speedRecord, Map<String, Integer> recordCount);
    SpeedPredictorResultCollection getResultCollection();
    SpeedPredictorResultCollection getHistoryResults();
    void release();
    void setBrivaViaManager(MLComponentManager manager);
    void setRecordMap(String key, Map<String, Integer> recordMap);
    float getConfidence();
    void start();
    void prepare();
}
