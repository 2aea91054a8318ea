package app.reload.impl;

/**
 * 刷新目标标记接口
 */
public interface ReloadTarget {
}
