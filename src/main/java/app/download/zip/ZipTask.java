/*
 * Runs one zip extraction as a named task that `TaskExecutor` tracks by `name`. `excute` opens the
 * archive whose path is held in `listener`, lets the optional `ZipTaskListener` cancel extraction
 * through `canInterceptZip`, then extracts into `outputDir`. While it does, it forwards progress
 * and errors to `listener2`, tagged with the task name. Each way out of `excute` removes the task
 * by `name` from the `TaskExecutor` singleton, whether the file was missing, the task was
 * intercepted, or extraction ran.
 */
package app.download.zip;

import com.velvalix.frame.pepbook.download.ITask;
import com.velvalix.frame.pepbook.download.NamedRunable;

import java.io.File;

import k.j0.a.pepbook.TaskExecutor;

public class ZipTask extends NamedRunable implements ITask {

    public String listener;//解压源文件路径
    public String outputDir;//解压输出目录
    public boolean deleteSourceOnFinish;

    /**
     * Optional callback; every use in `excute` is guarded by a null check, so a task built without
     * one still extracts but reports nothing.
     */
    public ZipTaskListener listener2;

    /**
     * Delegates to the full constructor with no `ZipTaskListener`.
     */
    public ZipTask(String fileName, String listener, String outputDir, boolean deleteSourceOnFinish){
        this(fileName, listener, outputDir, deleteSourceOnFinish,null);
    }

    public static ZipTaskListener readTaskListener(ZipTask task) {
        return task.listener2;
    }

    public static String readTaskName(ZipTask task) {
        return task.name;
    }

    public static String readTaskLabel(ZipTask task) {
        return task.name;
    }

    public ZipTask(String fileName, String listener, String outputDir, boolean deleteSourceOnFinish, ZipTaskListener listener2){
        super(fileName);
        this.listener = listener;
        this.outputDir = outputDir;
        this.deleteSourceOnFinish = deleteSourceOnFinish;
        this.listener2 = listener2;
    }

    @Override
    public void excute() {
        if(listener2 != null){
            listener2.onStart(name);
        }
        // `listener` is used as the archive's file path here, not as a callback.
        File file = new File(listener);
        if (!file.exists()){
            if(listener2 != null){
                listener2.onError(name, "File not Exist please check");
            }
            TaskExecutor.getInstance().removeTask(name);
            return;
        }
        //先判断是不是应该拦截
        if(listener2 != null && listener2.canInterceptZip(name, listener, outputDir)){
            // An intercepted task is reported as finished without extracting and without deleting
            // the source, even when `deleteSourceOnFinish` is set.
            listener2.onFinish(name);
            TaskExecutor.getInstance().removeTask(name);
            return;
        }
        try {
            // The archive goes by absolute path; the extractor's progress and error callbacks are
            // re-sent to `listener2` with this task's name as the key.
            ZipExtractor.extract(outputDir, file.getAbsolutePath(), true, new ExtractListener() {
                @Override
                public void onProgress(int progress) {
                    if(listener2 != null){
                        listener2.onProgress(ZipTask.readTaskName(ZipTask.this), progress);
                    }
                }

                @Override
                public void onError(String msg) {
                    if(listener2 != null){
                        listener2.onError(ZipTask.readTaskLabel(ZipTask.this), msg);
                    }
                }
            });

            // Reached only when `extract` returns without throwing, so a failed extraction keeps
            // the source archive.
            if (deleteSourceOnFinish&& file.exists())file.delete();
            if(listener2 != null){
                listener2.onFinish(name);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if(listener2 != null){
                listener2.onError(name, e.getMessage());
            }
        }finally {
            // The `finally` removes the task after success and after a caught exception alike.
            TaskExecutor.getInstance().removeTask(name);
        }
    }

    @Override
    public void start() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void cancel() {

    }

    @Override
    public boolean resume() {
        return false;
    }
}
