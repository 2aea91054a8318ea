package pay;

import android.app.Application;
import android.content.Context;

import com.fenrozo.common.utility.context.BaseApplication;

/**
 * What the pay and web-cache helpers read of the host app: its application and context (the
 * running Application, taken when this class is first used), the device id and the pay app id
 * (empty until the host sets them).
 */
public final class AppConfig {
    public static Application application = BaseApplication.instance;

    public static Context context = application;

    public static Context appContext = application;

    public static String deviceId = "";

    public static String tpAid = "";

    private AppConfig() {
    }
}
