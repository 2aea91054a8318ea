package app.core.gesture;

/**
 * Stand-in for the image cropper library's bounds helper (the cropper is served by no registry):
 * the edges of an image given as its four mapped corners {x0, y0, x1, y1, x2, y2, x3, y3}.
 */
public final class ImageBounds {

  private ImageBounds() {
  }

  public static float getLeft(float[] points) {
    return Math.min(Math.min(points[0], points[2]), Math.min(points[4], points[6]));
  }

  public static float getTop(float[] points) {
    return Math.min(Math.min(points[1], points[3]), Math.min(points[5], points[7]));
  }

  public static float getRight(float[] points) {
    return Math.max(Math.max(points[0], points[2]), Math.max(points[4], points[6]));
  }

  public static float getBottom(float[] points) {
    return Math.max(Math.max(points[1], points[3]), Math.max(points[5], points[7]));
  }
}
