package app.bralarix.capture;

import android.graphics.Point;

import app.camera.camera2.SizeSelector;
import app.camera.legacy.option.CameraFacing;

import org.jetbrains.annotations.Nullable;

/**
 * 相机统一接口：内部封装好camera1和camera2
 */
public interface Camera2 {

    /**
     * 判断想出头是否已打开
     */
    boolean isActive();

    /**
     * True only after the latest focus attempt has reported success.
     */
    boolean isFocused();

    /**
     * 停止相机
     */
    void stop();

    /**
     * 打开相机
     *
     * @param openZSD  是否打开zsd
     * @param facing   前置还是后置
     * @param previewSizeSelector  preview的selector
     * @param pictureSizeSelector  拍摄图片的大小
     * @param callback  相机打开回调
     */
    void start(boolean openZSD,
               @Nullable CameraFacing facing,
               @Nullable SizeSelector previewSizeSelector,
               @Nullable SizeSelector pictureSizeSelector,
               @Nullable OpenCallback callback);

    /**
     * 设置preview回掉
     */
    void setPreviewListener2(@Nullable PreviewListener listener);

    /**
     * 执行对焦
     *
     * @param point 对焦点
     * @param width 对焦区域的宽
     * @param height 对焦区域的高
     * @param callback 对焦回调
     */
    void doFocus2(@Nullable Point point, double width, double height, @Nullable FocusCallback callback);

    /**
     * 拍照
     *
     * @param callback 拍照回调
     * @param isJpeg  是否jpeg
     * @return  如果正在拍照，则返回false
     */
    boolean takePhoto2(@Nullable PhotoCallback callback, boolean isJpeg);

     /**
      * Fills default arguments for doFocus2. Mask bit 2 zeroes width and bit 4 zeroes height;
      * point and callback have no default.
      */
     final static class CameraFocuser {
        public static void doFocus$default(Camera2 camera, Point point, double width, double height, FocusCallback callback, int defaultMask, Object superMarker) {
            if (superMarker != null) {
                // A non-null superMarker always throws, whatever the mask.
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: doFocus");
            } else {
                // Example: mask 6 sends width 0.0 and height 0.0; mask 0 passes both through.
                if ((defaultMask & 2) != 0) {
                    width = 0.0;
                }

                if ((defaultMask & 4) != 0) {
                    height = 0.0;
                }

                camera.doFocus2(point, width, height, callback);
            }
        }
    }
}
