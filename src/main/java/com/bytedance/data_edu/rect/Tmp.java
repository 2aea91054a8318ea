/*
 * Loads a native library when the class initializes and declares one native method that takes a
 * byte array, sizes and numeric arguments.
 */
package com.bytedance.data_edu.rect;

public class Tmp {
    static {
        System.loadLibrary("rect");
    }

    //native关键字，表面这个方法没有方法体，而且实现是由其他语言实现，然后编译为二进制
    public native void process(byte[] data, int width, int height, float a_x, float a_y, int h_a_x, int h_a_y);
}
