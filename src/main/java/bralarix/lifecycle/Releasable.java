package bralarix.lifecycle;

/**
 * 可释放资源的对象需要实现此接口。
 */
public interface Releasable {
    /**
     * 释放资源。
     */
    void release();
}
