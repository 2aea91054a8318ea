/*
 * Turns one logged store event into rows on the database thread that onEventLogged posts it to.
 * The native parser returns a JSON array with one object per storing business. Each object goes
 * through EventConfigManager.buildStoreBean, and each resulting bean is cached in MemCacheManager;
 * the batch is then queued in PendingEventCache.
 */
package app.applog.cache;

import com.bytedance.velrinia.eventreceive.applog.NativeParser;

import java.util.ArrayList;

import sdk.event.EventSchema;
import app.log.Logger2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventStoreTask implements Runnable {
    public final String eventName;
    public final String eventParams;

    @Override // java.lang.Runnable
    public final void run() {
        String str = this.eventName;
        String str2 = this.eventParams;
        String addParams = NativeParser.getStoreEventColumnAndValue(str, str2);
        boolean isEmpty = false;
        // A blank native result means no business stores this event, and nothing is cached or
        // queued.
        if (addParams == null || StringsKt.isBlank(addParams)) {
            isEmpty = true;
        }
        if (!isEmpty) {
            ArrayList<EventSchema> beanList = new ArrayList<>();
            try {
                JSONArray jsonArray = new JSONArray(addParams);
                int length = jsonArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject beanObject = jsonArray.getJSONObject(i);
                    EventConfigManager eventConfigManager = EventConfigManager.instance;
                    String str3 = this.eventName;
                    String str4 = this.eventParams;
                    Intrinsics.checkNotNullExpressionValue(beanObject, "beanJson");
                    EventSchema bean = eventConfigManager.buildStoreBean(str3, str4, beanObject);
                    // A null bean (nonzero code or no table mapped yet) is logged and skipped, and
                    // the other businesses' beans are still stored.
                    if (bean != null) {
                        beanList.add(bean);
                        String businessName = beanObject.getString("name");
                        MemCacheManager memCacheManager = MemCacheManager.INSTANCE;
                        Intrinsics.checkNotNullExpressionValue(businessName, "businessName");
                        memCacheManager.addToMemCache(businessName, this.eventName, bean);
                    } else {
                        Logger2.INSTANCE.error("ConfigManager", "Empty bean get!" + this.eventName + " getStoreEventColumnAndValue return " + addParams);
                    }
                }
                // A JSONException in any element skips this step. Beans built before the failure
                // stay in the memory cache but are not queued.
                PendingEventCache.INSTANCE.addBeans(beanList);
            } catch (JSONException e) {
                Logger2.logException$default(Logger2.INSTANCE, e, null, null, 6, null);
            }
            if (!beanList.isEmpty()) {
                Logger2.INSTANCE.info("ConfigManager", this.eventName + " is an config store event");
            }
        }
    }

    public EventStoreTask(String eventName2, String eventParams2) {
        this.eventName = eventName2;
        this.eventParams = eventParams2;
    }
}
