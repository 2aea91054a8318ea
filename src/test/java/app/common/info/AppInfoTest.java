package app.common.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenrozo.common.utility.context.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lib.app.core.context.AppLogContext;

/**
 * The app context that the start gives BaseApplication: with no EHS_VERSION_* meta-data and no
 * channel property, the package's version and the default channel stand.
 */
@RunWith(RobolectricTestRunner.class)
public class AppInfoTest {

    @Test
    public void theStartReportsThePackageVersionAndTheDefaultChannel() {
        AppLogContext context = BaseApplication.Companion.getInstance().getAppContext();

        assertTrue(context instanceof AppInfo);
        assertEquals("1.0.0", context.getVersion());
        assertEquals(1, context.getVersionCode());
        assertEquals("local_test", context.getChannel());
        assertEquals("local_test", context.getTweakedChannel());
    }
}
