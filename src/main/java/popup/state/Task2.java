package popup.state;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 作为任务管理器支持管理的任务对象声明
 */
public interface Task2 {
    
    /**
     * 任务 key
     */
    @NotNull
    String getKey();
    
    /**
     * 任务优先级
     */
    int getPriority();
    
    /**
     * 任务是否重复
     */
    boolean isRecurring();
    
    /**
     * 任务是否关联某个触发路径
     */
    boolean matches(@NotNull String path, @NotNull List<String> finishedKeys);
    
    /**
     * 设置任务完成回调
     */
    void setCompletionListener(@NotNull Function2<? super Task2, ? super Boolean, Unit> listener);
}
