package courseware.producer;

import org.jetbrains.annotations.Nullable;

/**
 * 类似订阅者，（多步）链表式数据流中的中间节点和出口节点
 */
public interface Consumer<T> {

    /**
     * 将处理结果传递
     */
    void onNewResult(T newResult);

    /**
     * 处理结果出异常
     */
    void onFailure(@Nullable Throwable throwable);

}
