/*
 * Holds a mutable static version number and package name string.
 */
package k.i.appconfig;

public class AppConstants {

    public static int version = 1;

    public static String packageName = "com.belnodex.edu.ei";

}
