/*
 * Strategy interface that filters a camera's supported sizes and returns them in preference order.
 */
package app.camera.camera2;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 从相机支持的尺寸中选出可用的尺寸，按优先顺序返回
 */
public interface SizeSelector {

  @NonNull
  List<PreviewSize> select(@NonNull List<PreviewSize> source);
}
