/*
 * Maps bridge call names to the module classes that handle them, and builds, on request, a
 * per-class table of reflected handler methods with their parameter descriptors. sClassNameMap
 * turns a call name into a module class and is filled lazily. getSubscriberInfoMap resolves the
 * name to its class and reflects every handler of that class through putSubscriberInfo into
 * sSubscriberInfoMap. It then copies the whole static table into the caller's map. Both maps are
 * static, so every instance and every call shares and adds to the same entries.
 */
package com.bytedance.sdk.bridge;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import lib.bridge.core.subscriber.StringUtils;
import lib.bridge.core.subscriber.PrivateChatStatus;
import lib.bridge.core.subscriber.SchemeHandler;
import lib.bridge.core.subscriber.DefaultSchemeHandler;
import app.sdk.bridge.core.model.JsBridgeContext;
import lib.course.player.web.lego.page.container.bridge.classroom.LegoBridgeModule;
import lib.course.player.web.lego.page.container.bridge.app.AppBridgeModule;

import org.json.JSONObject;

/**
 * Answers the SchemeHandler queries for the AppBridgeModule and LegoBridgeModule routes from two
 * static tables that live for the whole process.
 */
public class BridgeIndex_courseware_api implements SchemeHandler {
    /**
     * Keyed by module class, each value gathers that class's routes. Entries are created by
     * putSubscriberInfo and dropped when any method lookup for the class fails.
     */
    public static Map<Class<?>, DefaultSchemeHandler> sSubscriberInfoMap = new HashMap();
    /**
     * Filled by the no-argument getSubscriberClassMap with 17 names: 3 go to AppBridgeModule and
     * 14 to LegoBridgeModule. "view.pageLoad" and "classroom.pageLoad" are separate keys that
     * point to different classes.
     */
    public static Map<String, Class<?>> sClassNameMap = new HashMap();

    /**
     * HashMap.put overwrites, so running this again, as the overload below does on every call,
     * leaves the same 17 entries. Each class group has its own try block, so an exception in the
     * first group still lets the second group register.
     */
    private void getSubscriberClassMap() {
        try {
            sClassNameMap.put("app.interactive", AppBridgeModule.class);
            sClassNameMap.put("view.pageLoad", AppBridgeModule.class);
            sClassNameMap.put("app.sendLogV3", AppBridgeModule.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            sClassNameMap.put("lego.sync", LegoBridgeModule.class);
            sClassNameMap.put("lego.beginSubmitFeedBack", LegoBridgeModule.class);
            sClassNameMap.put("lego.beginSubmitOptionFeedBack", LegoBridgeModule.class);
            sClassNameMap.put("lego.quizSubmit", LegoBridgeModule.class);
            sClassNameMap.put("lego.optionSubmit", LegoBridgeModule.class);
            sClassNameMap.put("lego.failure", LegoBridgeModule.class);
            sClassNameMap.put("lego.pageSwipe", LegoBridgeModule.class);
            sClassNameMap.put("lego.dataLoad", LegoBridgeModule.class);
            sClassNameMap.put("lego.mediaStatus", LegoBridgeModule.class);
            sClassNameMap.put("classroom.close", LegoBridgeModule.class);
            sClassNameMap.put("classroom.pageLoad", LegoBridgeModule.class);
            sClassNameMap.put("lego.jsbLog", LegoBridgeModule.class);
            sClassNameMap.put("classroom.sendLog", LegoBridgeModule.class);
            sClassNameMap.put("lego.getSyncStatus", LegoBridgeModule.class);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Links one route to one reflected method under the given class. setAccessible lets the bridge
     * invoke methods that are not public. The two strings passed as desc and owner are always
     * "public" and "ASYNC" in this class.
     */
    public static void putSubscriberInfo(Class<?> parameterizedType, Method method, String route, String desc, String owner, PrivateChatStatus[] params) {
        method.setAccessible(true);
        // Reuses the class's handler when one exists. Otherwise it starts an empty one, so routes
        // for the same class build up in a single object.
        DefaultSchemeHandler defaultSchemeHandler = sSubscriberInfoMap.containsKey(parameterizedType) ? sSubscriberInfoMap.get(parameterizedType) : new DefaultSchemeHandler();
        // Only matters for a newly created handler. For an existing one it stores the same
        // reference again.
        sSubscriberInfoMap.put(parameterizedType, defaultSchemeHandler);
        // The StringUtils entry bundles the method, route, both strings and the parameter
        // descriptors, and is stored in the handler under the route name.
        defaultSchemeHandler.a(route, new StringUtils(method, route, desc, owner, params));
    }

    /**
     * Example: from = "lego.sync" resolves to LegoBridgeModule, which registers its 14 routes.
     * Then every class registered so far is copied out. An unknown name registers nothing, but it
     * still copies whatever earlier calls left. Each matching call reflects the methods again and
     * registers them anew.
     */
    @Override // lib.bridge.core.subscriber.SchemeHandler
    public void getSubscriberInfoMap(Map<Class<?>, DefaultSchemeHandler> subscriberClassMap, String from) {
        // Lazy fill, so a first call to getSubscriberInfoMap works before getSubscriberClassMap
        // has ever run.
        if (sClassNameMap.isEmpty()) {
            getSubscriberClassMap();
        }
        if (sClassNameMap.containsKey(from)) {
            putSubscriberInfoMap(sClassNameMap.get(from));
        }
        // Copies the handler references themselves, so the caller's map shares those handler
        // objects with the static table.
        subscriberClassMap.putAll(sSubscriberInfoMap);
    }

    /**
     * Chooses the registration block by exact class equality. A class other than the two modules
     * registers nothing.
     */
    public void putSubscriberInfoMap(Class<?> parameterizedType) {
        if (parameterizedType.equals(AppBridgeModule.class)) {
            try {
                // getDeclaredMethod needs the exact parameter types in order. Each descriptor
                // array has one entry per parameter: the first for the JsBridgeContext argument,
                // then one per further argument with its type and key.
                putSubscriberInfo(AppBridgeModule.class, AppBridgeModule.class.getDeclaredMethod("appInteractive", JsBridgeContext.class, String.class, String.class), "app.interactive", "public", "ASYNC", new PrivateChatStatus[]{new PrivateChatStatus(1), new PrivateChatStatus(0, String.class, "type", "", false), new PrivateChatStatus(0, String.class, "data", "", false)});
                putSubscriberInfo(AppBridgeModule.class, AppBridgeModule.class.getDeclaredMethod("pageLoad", JsBridgeContext.class), "view.pageLoad", "public", "ASYNC", new PrivateChatStatus[]{new PrivateChatStatus(1)});
                putSubscriberInfo(AppBridgeModule.class, AppBridgeModule.class.getDeclaredMethod("sendLogV3", JsBridgeContext.class, String.class, JSONObject.class), "app.sendLogV3", "public", "ASYNC", new PrivateChatStatus[]{new PrivateChatStatus(1), new PrivateChatStatus(0, String.class, "event", "", false), new PrivateChatStatus(0, JSONObject.class, "params", null, false)});
                // Skips the LegoBridgeModule check once the App routes are registered.
                return;
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                // A single missing method drops the whole handler for this class, including routes
                // already added in this pass. The names stay in sClassNameMap, so later lookups
                // reflect again and fail again.
                sSubscriberInfoMap.remove(AppBridgeModule.class);
                return;
            }
        }
        if (parameterizedType.equals(LegoBridgeModule.class)) {
            try {
                putSubscriberInfo(LegoBridgeModule.class, LegoBridgeModule.class.getDeclaredMethod("sync", JsBridgeContext.class, String.class, String.class), "lego.sync", "public", "ASYNC", new PrivateChatStatus[]{new PrivateChatStatus(1), new PrivateChatStatus(0, String.class, "type", "", false), new PrivateChatStatus(0, String.class, "data", "", false)});
                // The route name and the Java method name differ here (beginSubmit). Integer.TYPE
                // describes a primitive int parameter, and its default value is 0.
                putSubscriberInfo(LegoBridgeModule.class, LegoBridgeModule.class.getDeclaredMethod("beginSubmit", JsBridgeContext.class, Integer.TYPE), "lego.beginSubmitFeedBack", "public", "ASYNC", new PrivateChatStatus[]{new PrivateChatStatus(1), new PrivateChatStatus(0, Integer.TYPE, "page_index", 0, false)});
                putSubscriberInfo(LegoBridgeModule.class, LegoBridgeModule.class.getDeclaredMethod("beginOptionSubmit", JsBridgeContext.class, Integer.TYPE), "lego.beginSubmitOptionFeedBack", "public", "ASYNC", new PrivateChatStatus[]{new PrivateChatStatus(1), new PrivateChatStatus(0, Integer.TYPE, "page_index", 0, false)});
                // Seven Java parameters after the context need seven matching descriptors after
                // PrivateChatStatus(1), in the same order as the getDeclaredMethod types.
                putSubscriberInfo(LegoBridgeModule.class, LegoBridgeModule.class.getDeclaredMethod("quizSubmit", JsBridgeContext.class, String.class, String.class, String.class, Integer.TYPE, String.class, Integer.TYPE), "lego.quizSubmit", "public", "ASYNC", new PrivateChatStatus[]{new PrivateChatStatus(1), new PrivateChatStatus(0, String.class, "submit_type", "", false), new PrivateChatStatus(0, String.class, "questions", "", false), new PrivateChatStatus(0, String.class, "status", "", false), new PrivateChatStatus(0, Integer.TYPE, "page_index", 0, false), new PrivateChatStatus(0, String.class, "user_answer", "", false), new PrivateChatStatus(0, Integer.TYPE, "question_source", 0, false)});
                putSubscriberInfo(LegoBridgeModule.class, LegoBridgeModule.class.getDeclaredMethod("optionSubmit", JsBridgeContext.class, Integer.TYPE, String.class, Integer.TYPE, Integer.TYPE), "lego.optionSubmit", "public", "ASYNC", new PrivateChatStatus[]{new PrivateChatStatus(1), new PrivateChatStatus(0, Integer.TYPE, "page_index", 0, false), new PrivateChatStatus(0, String.class, "option_key", "", false), new PrivateChatStatus(0, Integer.TYPE, "step", 0, false), new PrivateChatStatus(0, Integer.TYPE, "option_state", 0, false)});
                putSubscriberInfo(LegoBridgeModule.class, LegoBridgeModule.class.getDeclaredMethod("failure", JsBridgeContext.class, String.class, String.class, String.class), "lego.failure", "public", "ASYNC", new PrivateChatStatus[]{new PrivateChatStatus(1), new PrivateChatStatus(0, String.class, "code", "", false), new PrivateChatStatus(0, String.class, "message", "", false), new PrivateChatStatus(0, String.class, "extra_data", "", false)});
                putSubscriberInfo(LegoBridgeModule.class, LegoBridgeModule.class.getDeclaredMethod("pageSwipe", JsBridgeContext.class, Integer.TYPE, String.class), "lego.pageSwipe", "public", "ASYNC", new PrivateChatStatus[]{new PrivateChatStatus(1), new PrivateChatStatus(0, Integer.TYPE, "page_index", 0, false), new PrivateChatStatus(0, String.class, "status", "", false)});
                putSubscriberInfo(LegoBridgeModule.class, LegoBridgeModule.class.getDeclaredMethod("dataLoad", JsBridgeContext.class, String.class, String.class), "lego.dataLoad", "public", "ASYNC", new PrivateChatStatus[]{new PrivateChatStatus(1), new PrivateChatStatus(0, String.class, "data_url", "", false), new PrivateChatStatus(0, String.class, "status", "", false)});
                putSubscriberInfo(LegoBridgeModule.class, LegoBridgeModule.class.getDeclaredMethod("mediaStatus", JsBridgeContext.class, String.class, String.class, String.class, String.class), "lego.mediaStatus", "public", "ASYNC", new PrivateChatStatus[]{new PrivateChatStatus(1), new PrivateChatStatus(0, String.class, "url", "", false), new PrivateChatStatus(0, String.class, "vid", "", false), new PrivateChatStatus(0, String.class, "node_id", "", false), new PrivateChatStatus(0, String.class, "status", "", false)});
                putSubscriberInfo(LegoBridgeModule.class, LegoBridgeModule.class.getDeclaredMethod("close", JsBridgeContext.class), "classroom.close", "public", "ASYNC", new PrivateChatStatus[]{new PrivateChatStatus(1)});
                putSubscriberInfo(LegoBridgeModule.class, LegoBridgeModule.class.getDeclaredMethod("pageLoad", JsBridgeContext.class), "classroom.pageLoad", "public", "ASYNC", new PrivateChatStatus[]{new PrivateChatStatus(1)});
                // Route "lego.jsbLog" is served by the method jsLog, so a rename has to match the
                // getDeclaredMethod string, not the route.
                putSubscriberInfo(LegoBridgeModule.class, LegoBridgeModule.class.getDeclaredMethod("jsLog", JsBridgeContext.class, String.class, String.class, String.class), "lego.jsbLog", "public", "ASYNC", new PrivateChatStatus[]{new PrivateChatStatus(1), new PrivateChatStatus(0, String.class, "level", "", false), new PrivateChatStatus(0, String.class, "tag", "", false), new PrivateChatStatus(0, String.class, "message", "", false)});
                // String parameters default to "" while the JSONObject parameter defaults to null,
                // the same pattern as sendLogV3 above.
                putSubscriberInfo(LegoBridgeModule.class, LegoBridgeModule.class.getDeclaredMethod("sendLog", JsBridgeContext.class, String.class, JSONObject.class), "classroom.sendLog", "public", "ASYNC", new PrivateChatStatus[]{new PrivateChatStatus(1), new PrivateChatStatus(0, String.class, "event", "", false), new PrivateChatStatus(0, JSONObject.class, "params", null, false)});
                putSubscriberInfo(LegoBridgeModule.class, LegoBridgeModule.class.getDeclaredMethod("getSyncStatus", JsBridgeContext.class, Integer.TYPE), "lego.getSyncStatus", "public", "ASYNC", new PrivateChatStatus[]{new PrivateChatStatus(1), new PrivateChatStatus(0, Integer.TYPE, "page_index", 0, false)});
            } catch (NoSuchMethodException e2) {
                e2.printStackTrace();
                // Same rule as for AppBridgeModule: any lookup failure removes every Lego route
                // from sSubscriberInfoMap.
                sSubscriberInfoMap.remove(LegoBridgeModule.class);
            }
        }
    }

    /**
     * Refills the name table on every call and copies all 17 name-to-class entries to the caller,
     * whichever routes have been reflected so far.
     */
    @Override // lib.bridge.core.subscriber.SchemeHandler
    public void getSubscriberClassMap(Map<String, Class<?>> subscriberClassMap) {
        getSubscriberClassMap();
        subscriberClassMap.putAll(sClassNameMap);
    }
}
