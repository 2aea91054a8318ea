/*
 * Reports the current launch type, which NetworkTagManager compares with its stored value.
 */
package app.tag.source;

/**
 * LaunchTypeSource是一个接口，用于获取启动类型。
 */
public interface LaunchTypeSource {
    int getLaunchType();
}
