/*
 * Holds one preview frame's bytes, timestamp, rotation, size and format as they are handed to
 * FrameProcessor.process. Calling release clears the fields, so the frame holds no data
 * afterwards.
 */
package app.camera.camera2;

import androidx.annotation.Nullable;

/**
 * 一帧预览数据：数据、时间、旋转角度、尺寸和格式。处理完后release，数据不再可用
 */
public final class Frame {

  private byte[] data;
  private long time;
  private int rotation;
  private PreviewSize size;
  private int format;

  public Frame(@Nullable byte[] data, long time, int rotation, @Nullable PreviewSize size, int format) {
    this.data = data;
    this.time = time;
    this.rotation = rotation;
    this.size = size;
    this.format = format;
  }

  @Nullable
  public byte[] getData() {
    return data;
  }

  public long getTime() {
    return time;
  }

  public int getRotation() {
    return rotation;
  }

  @Nullable
  public PreviewSize getSize() {
    return size;
  }

  public int getFormat() {
    return format;
  }

  /**
   * After release, getData and getSize return null, getTime and getFormat return -1, and
   * getRotation returns 0.
   */
  public void release() {
    data = null;
    size = null;
    time = -1;
    rotation = 0;
    format = -1;
  }
}
