package com.edu.classroom.rx;

import io.reactivex.android.plugins.RxAndroidPlugins;

/**
 * Installs the main-thread scheduler handlers when this class is loaded.
 */
public final class ClassroomBootstrap {
    public static final ClassroomBootstrap INSTANCE = new ClassroomBootstrap();

    static {
        RxAndroidPlugins.reset();
        RxAndroidPlugins.setInitMainThreadSchedulerHandler(InitSchedulerMapper.INSTANCE);
        RxAndroidPlugins.setMainThreadSchedulerHandler(MainSchedulerMapper.INSTANCE);
    }
}
