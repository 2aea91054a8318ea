/*
 * Wraps native library loading behind an interface; the default implementation forwards to
 * System.loadLibrary.
 */
package app.model.download;

public interface NativeLibraryLoader  {
  void loadLibrary(String name);

  public static class SystemNativeLoader implements NativeLibraryLoader
  {
    @Override
    public void loadLibrary(String name) {
      System.loadLibrary(name);
    }
  }
}
