package app.rtc.oner;

import android.view.TextureView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import oner.sdk.model.ClientRole;
import app.selnemex.SelneMexTag;

import edu.drariza.common.RtcEquipment;

import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 分组流能力，上层只关注流ID
 */
public interface StageStreamProvider {

  /**
   * 用户音视频状态变化
   *
   * @return 流当前订阅状态
   */
  @NotNull
  public LiveData<Map<String, ClientRole>> getStreamStates();
  /**
   * 用户视频画面变化
   *
   * @param streamId 流ID
   * @param localPreview 是否本地预览
   * @param source 视频源标记
   * @return 流对应的视图
   */
  @NotNull
  public LiveData<TextureView> getTextureViewByUid(@NotNull String streamId,
      boolean localPreview, @Nullable SelneMexTag source);

  /**
   * 用户音频变化
   *
   * @param streamId 流ID
   * @return 流当前音量
   */
  @NotNull
  public MutableLiveData<Integer> getVolumeLevel(@NotNull String streamId);

  /**
   * 该流是否在说话
   *
   * @param streamId 流ID
   * @return 当前 key 是否在说话
   */
  @Nullable
  public LiveData<Boolean> isSpeakingByUid(@NotNull String streamId);

  /**
   * 获取资源域对应的设备信息
   *
   * @param equipment 资源域设备
   * @return 设备数据
   */
  @NotNull
  public String getEquipmentId(@NotNull RtcEquipment equipment);
  /**
   * 流订阅质量指标
   *
   * @param streamId 流ID
   * @param checkSend 是否获取上行质量
   * @return 流对应的订阅或上行质量
   */
  @NotNull
  public LiveData<Map<String, Map<String, String>>> getQualityByUid(@NotNull String streamId,
      boolean checkSend);
  /**
   * 本地可见性
   *
   * @param enable 是否允许外部设置本地视频
   */
  public void setLocalVideoEnabled(boolean enable);

  /**
   * 当前订阅流，ID 列表
   *
   * @return 当前流列表
   */
  @NotNull
  public LiveData<Set<String>> getStreamUids();

  /**
   * Helpers that fill in omitted trailing arguments. Each bit in the mask marks one parameter as
   * left out, counting from bit value 1 for streamId.
   */
  public final class DefaultImpls {
    public static /* synthetic */ LiveData getTextureViewByUid$default(StageStreamProvider instance,
        String streamId, boolean localPreview,
        SelneMexTag source,
        int value, Object obj) {
      // A non-null last argument stands for a super call with defaults, and these helpers always
      // reject that.
      if (obj != null) {
        throw new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: getTextureViewByUid");
      }
      // Bit 2 replaces localPreview with false and bit 4 replaces source with null. For example,
      // mask 6 calls getTextureViewByUid(streamId, false, null).
      return instance.getTextureViewByUid(streamId,
          (value & 2) != 0 ? false : localPreview,
          (value & 4) != 0 ? null : source);
    }

    public static /* synthetic */ LiveData getQualityByUid$default(StageStreamProvider instance,
        String streamId, boolean sendStatus, int i, Object obj) {
      if (obj != null) {
        throw new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: getQualityByUid");
      }
      // Bit 2 means checkSend was omitted, so it defaults to false and upstream quality is not
      // requested.
      return instance.getQualityByUid(streamId, (i & 2) != 0 ? false : sendStatus);
    }
  }
}
