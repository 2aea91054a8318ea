package app.reload.impl;

/**
 * ReloadTarget 的空实现
 */
public class ReloadManager implements ReloadTarget {
}
