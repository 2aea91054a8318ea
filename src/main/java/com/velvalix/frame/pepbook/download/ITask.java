package com.velvalix.frame.pepbook.download;

/**
 * A download or unzip job that TaskManager starts, pauses, resumes and cancels.
 */
public interface ITask {

    void start();

    void pause();

    void cancel();

    /**
     * Returns whether the job could go on.
     */
    boolean resume();
}
