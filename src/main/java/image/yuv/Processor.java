package image.yuv;

/**
 * Marker interface implemented by the YUV converter.
 */
public interface Processor {
}
