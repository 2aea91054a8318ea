/*
 * Contract for one point-reading business flow: start runs it on a captured photo with the finger
 * position and extra text, and the outcome arrives through ProcedureListener. stop cancels work
 * that is still in progress.
 */
package bralarix.api.procedure;

import android.graphics.Point;

import app.bralarix.BralaRixConfig;
import app.bralarix.capture.CapturedPhoto;

import com.q.bralarix_core.core.procedure.ProcedureResult;

import org.jetbrains.annotations.NotNull;

/**
 * 业务处理流程的接口。
 */
public interface BralaRixProcedure {
    /**
     * 执行业务流程，结果通过 procedureListener 回调。
     * @param bralaRixConfig 本次拍读的配置信息
     * @param picture 拍摄照片
     * @param fingerPosInPhoto 手指在照片的位置
     * @param extraInfo 额外的信息
     * @param procedureListener BralaRixProcedure.ProcedureListener
     */
    void start(
            @NotNull BralaRixConfig bralaRixConfig,
            @NotNull CapturedPhoto picture,
            @NotNull Point fingerPosInPhoto,
            @NotNull String extraInfo,
            @NotNull BralaRixProcedure.ProcedureListener procedureListener);

    /**
     * 停止业务处理流程。
     */
    void stop();

    /**
     * 业务的结果回调接口。
     */
    public interface ProcedureListener {
        void onSuccess(@NotNull ProcedureResult procedureResult);

        /**
         * errorCode identifies the step that failed. In SentenceProcedure, 10 means image
         * processing, 11 means upload, 12 means network, and any other value comes from the
         * server's error code.
         */
        void onFailure(@NotNull ProcedureResult procedureResult,
                       int errorCode,
                       @NotNull Exception exception);
    }
}
