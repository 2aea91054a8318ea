/*
 * setUp installs a ClassroomConfig whose quality config passes each event's JSON data into a list,
 * which has to be in place before the logger reports anything. The test then hands a producer
 * event straight to the listener of a CoursewareProducerContext built with a ProducerLogger and
 * reads the fetch type from the one event that comes out.
 */
package courseware.image.monitor;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.classroom.quality.QualityConfig;
import classroom.config.ClassroomConfig;
import courseware.producer.CoursewareProducerContext;
import courseware.producer.ImageRequest;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The courseware request logger reports which layer served a page.
 */
@RunWith(RobolectricTestRunner.class)
public class ProducerLoggerTest {
    /**
     * Filled by the onEvent hook in setUp; only the JSON data argument is kept.
     */
    private final List<JSONObject> events = new ArrayList<>();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        ClassroomConfig.Builder builder = new ClassroomConfig.Builder(app);
        builder.configureAccount(account -> {
            account.setUserId(() -> "1001");
            return Unit.INSTANCE;
        });
        builder.configureAppProperty(device -> {
            device.setAppId(1);
            device.setAppVersion(1);
            device.setAppKey("key");
            device.setFpid(1);
            device.setChannel("test");
            device.setDeviceIdProvider(() -> "d");
            device.setInstallIdProvider(() -> "");
            return Unit.INSTANCE;
        });
        QualityConfig.QualityConfigBuilder quality = new QualityConfig.QualityConfigBuilder();
        quality.onEvent = (service, data, extra, intParams) -> {
            events.add(data);
            return Unit.INSTANCE;
        };
        builder.qualityConfig = quality.build();
        // The config is a static instance, replaced before each test so the logger reads this one.
        ClassroomConfig.instance = builder.build();
    }

    @Test
    public void pdfServedFromTheDiskCacheIsReported() throws JSONException {
        ImageRequest request = new ImageRequest("https://example.com/page", 100, 100);
        // The request is never sent anywhere; it only identifies the event handed to the listener
        // below.
        CoursewareProducerContext context = new CoursewareProducerContext(request, new ProducerLogger());

        // What SinglePdfConvert2BitmapProducer sends once it has rendered a PDF found on disk.
        context.getProducerListener().onProducerEvent(request, "SinglePdfConvert2BitmapProducer",
                Collections.singletonMap("disk_pdf_cache_used", "1"));

        assertEquals(1, events.size());
        // A "disk_pdf_cache_used" extra of "1" from the PDF producer comes out as the fetch type
        // "disk_pdf".
        assertEquals("disk_pdf", events.get(0).getString("pipeline_fetch_success_type"));
    }
}
