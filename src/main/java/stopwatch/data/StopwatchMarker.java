package stopwatch.data;

/**
 * 计时器类型的标记接口
 */
public interface StopwatchMarker {}
