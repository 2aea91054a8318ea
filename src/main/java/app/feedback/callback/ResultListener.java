package app.feedback.callback;

import search.questioncard.status.RenderState;

import org.jetbrains.annotations.NotNull;

/**
 * Single-method callback, so it can be supplied as a lambda.
 */
public interface ResultListener {

    /**
     * 结果渲染回调
     * @param content, 选择的答疑内容,对应CardIndex的类型
     * @param resultStatus, 渲染结果状态
     */
    void onResult(int content, @NotNull RenderState resultStatus);
}
