/*
 * Contract for an adaptive-bitrate engine: options are set by integer key in int, float and long
 * forms, listeners and a play-state supplier are attached, download records are fed in, and
 * calculateResult or getResult yield an ABRResult; stop and release end its use.
 */
package app.abr;

import com.bytedance.vcloud.abrmodule.ABRResult;
import com.bytedance.vcloud.abrmodule.IABRInfoListener;
import com.bytedance.vcloud.abrmodule.IPlayStateSupplier;

import java.util.List;

public interface AbrEngine {

    void setIntOption(int key, int value);

    void setFloatOption(int key, float value);

    void setLongOption(int key, long value);

    void setInfoListener(IABRInfoListener infoListener);

    void setPlayStateSupplier(IPlayStateSupplier playStateSupplier);

    void setDownloadInfo(List<AbrStatsListener> statsListeners,
                         List<AbrEventListener> eventListeners);

    void setLevel(int trackType, int level);

    ABRResult calculateResult(int trackIdentifier, int mediaType);

    ABRResult getResult();

    float getFloatOption(int key, float defValue);

    long getLongOption(int key, long defValue);

    /**
     * Each call passes one download's track type, host and start and end timestamps, plus one
     * further timestamp.
     */
    void addDownloadRecord(int trackType, String host, long startTimestamp, long endTimestamp, long timestamp);

    void stop();

    void release();
}
