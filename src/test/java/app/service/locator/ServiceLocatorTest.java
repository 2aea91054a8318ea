/*
 * Checks ServiceLocator's lookup for IShareService and for an interface with no implementation.
 * getService returns the same ShareServiceImpl instance on each call. serviceIterator yields that
 * instance first, then a ShareServiceNoop, then ends. For Runnable, findService returns null while
 * getService throws NoSuchElementException.
 */
package app.service.locator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fenrozo.business.share.ShareServiceImpl;
import com.fenrozo.commonbusiness.service.share.IShareService;
import com.fenrozo.commonbusiness.service.share.ShareServiceNoop;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceLocatorTest {

    @Test
    public void theImplementationIsMadeOnceAndItsNoopStandsBehindIt() {
        IShareService service = ServiceLocator.getService(IShareService.class);
        assertTrue(service instanceof ShareServiceImpl);
        // assertSame, not assertEquals: the second lookup must hand back the cached object, not a
        // new one.
        assertSame(service, ServiceLocator.getService(IShareService.class));

        Iterator<IShareService> all = ServiceLocator.serviceIterator(IShareService.class);
        assertTrue(all.hasNext());
        // The iterator's first element is that same cached instance, not a second
        // ShareServiceImpl.
        assertSame(service, all.next());
        assertTrue(all.hasNext());
        assertTrue(all.next() instanceof ShareServiceNoop);
        assertFalse(all.hasNext());
    }

    @Test
    public void anInterfaceNobodyImplementsIsNotFound() {
        // findService reports a miss as null; getService below turns the same miss into an
        // exception.
        assertNull(ServiceLocator.findService(Runnable.class));
        try {
            ServiceLocator.getService(Runnable.class);
            fail();
        } catch (NoSuchElementException expected) {
        }
    }
}
