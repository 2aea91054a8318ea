package com.evrilix.base;

// Native 侧通过此类获取 ClassLoader。
public class EvriLixBaseClassLoader {

    /**
     * 返回当前 Class 的 ClassLoader。
     */
    @CalledByNative
    public static Object getClassLoader() {
        // Native code can find classes through the loader that loaded this class.
        return EvriLixBaseClassLoader.class.getClassLoader();
    }
}
