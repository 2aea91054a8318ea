/*
 * Wraps an OpusTools instance so that each call is forwarded only when isInitialized is true.
 * Otherwise the call returns 0, 0L or null, or does nothing. The constructor calls the static
 * OpusTools.init when the new instance reports it is not yet initialized.
 */
package app.audio;

import com.rocket.android.msg.opus.OpusTools;

import java.nio.ByteBuffer;

public class OpusCodec {

  public OpusTools opusTools;

  public OpusCodec() {
    opusTools = new OpusTools();
    if ( !opusTools.isInitialized() ) {
      OpusTools.init();
    }
  }

  public byte[] getWaveform(short[] samples, int count) {
    return !this.isInitialized() ? null : opusTools.getWaveform2(samples, count);
  }

  public int openOpusFile(String path) {
    return !this.isInitialized() ? 0 : opusTools.openOpusFile(path);
  }

  public void stopRecording() {
    if (!this.isInitialized()) {
    } else {
      opusTools.stopRecording();
    }
  }

  public int writeFrame(ByteBuffer buffer, int length) {
    return !this.isInitialized() ? 0 : opusTools.writeFrame(buffer, length);
  }

  public long getTotalPcmDuration() {
    return !this.isInitialized() ? 0L : opusTools.getTotalPcmDuration();
  }

  /**
   * 是否是opus文件
   */
  public int isOpusFile(String path) {
    return !this.isInitialized() ? 0 : opusTools.isOpusFile(path);
  }

  public int seekOpusFile(float position) {
    return !this.isInitialized() ? 0 : opusTools.seekOpusFile(position);
  }


  public void readOpusFile(ByteBuffer buffer, int capacity, int[] result) {
    if (!this.isInitialized()) {
    } else {
      opusTools.readOpusFile2(buffer, capacity, result);
    }
  }


  /**
   * 判断Opus是否初始化完成
   */
  public final boolean isInitialized() {
    // When the first check fails, the flag is queried a second time and that result is returned. A
    // value that turned true between the two calls still passes.
    if (!opusTools.isInitialized()) {
      return opusTools.isInitialized();
    }

    return true;
  }
}
