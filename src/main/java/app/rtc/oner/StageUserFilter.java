package app.rtc.oner;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * The result is non-null even when no entry passes the filter.
 */
public interface StageUserFilter {

  /**
   * 过滤分组拉流流列表
   *
   * @param allInfos 初始用户列表
   * @return 过滤后用户列表
   */
  @NotNull
  List<StageUserFilterInfo> filter(@NotNull List<StageUserFilterInfo> allInfos);
}
