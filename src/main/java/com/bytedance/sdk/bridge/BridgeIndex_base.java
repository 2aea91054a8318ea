/*
 * Registers JavaScript bridge handlers. Event names such as "classroom.toast" map to the module
 * class that handles them, and on request that class's handler methods are found by reflection and
 * stored with their access level, thread mode and parameter descriptions. Both maps are static, so
 * registrations build up across instances and calls. The name map is filled lazily on first
 * lookup, and a caller asking for one event gets its class registered and then receives every
 * method map recorded so far.
 */
package com.bytedance.sdk.bridge;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import app.bridge.module.ClassroomBridgeModule;
import app.bridge.module.GlobalJsBridgeModule;
import app.bridge.module.WeakClassroomBridge;
import app.sdk.bridge.core.BridgeIndex;
import app.sdk.bridge.core.BridgeMethodInfo;
import app.sdk.bridge.core.BridgeMethodMap;
import app.sdk.bridge.core.BridgeParam;
import app.sdk.bridge.core.model.JsBridgeContext;

import org.json.JSONObject;

public class BridgeIndex_base implements BridgeIndex {



    /**
     * Per handler class, the event-to-method map built by putSubscriberInfo; it grows as events
     * are requested and shrinks here only when a method lookup fails.
     */
    public static Map<Class<?>, BridgeMethodMap> sSubscriberInfoMap = new HashMap<>();

    /**
     * Event name to handler class; when two classes claim one name, the class put last wins.
     */
    public static Map<String, Class<?>> sClassNameMap = new HashMap<>();

    private void  getSubscriberClassMap(){
         Class<?> clazz;
        
        try {
            clazz = ClassroomBridgeModule.class;
            sClassNameMap.put("classroom.close", clazz);
            sClassNameMap.put("classroom.pageLoad", clazz);
            
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        try {
            clazz = GlobalJsBridgeModule.class;
            sClassNameMap.put("classroom.toast", clazz);
            sClassNameMap.put("classroom.alert", clazz);
            sClassNameMap.put("classroom.monitor", clazz);
            sClassNameMap.put("classroom.getAppInfo", clazz);
            
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        try {
            clazz = WeakClassroomBridge.class;
            // These two puts replace the ClassroomBridgeModule entries above, so "classroom.close"
            // and "classroom.pageLoad" resolve to WeakClassroomBridge.
            sClassNameMap.put("classroom.close", clazz);
            sClassNameMap.put("classroom.pageLoad", clazz);
            
        } catch (Exception e) {
            e.printStackTrace();
        }
        
    }
    
    /**
     * setAccessible lets the bridge invoke non-public handler methods. The class's map is created
     * on first use, and registering the same event name again for that class replaces the earlier
     * BridgeMethodInfo.
     */
    public static void putSubscriberInfo(Class<?> clazz, Method method, String eventName, String accessType, String threadType, BridgeParam[] bridgeParams) {
        method.setAccessible(true);
        BridgeMethodMap bridgeMethodMap;
        if (sSubscriberInfoMap.containsKey(clazz)) {
            bridgeMethodMap = sSubscriberInfoMap.get(clazz);
        } else {
            bridgeMethodMap = new BridgeMethodMap();
            sSubscriberInfoMap.put(clazz, bridgeMethodMap);
        }
        bridgeMethodMap.put(eventName, new BridgeMethodInfo(method, eventName, accessType, threadType, bridgeParams));
    }
    
    @Override
    public void getSubscriberInfoMap(Map<Class<?>, BridgeMethodMap> map, String events) {
        // An empty map means the names were never loaded, so they are filled once before the
        // lookup.
        if (sClassNameMap.isEmpty()){
            getSubscriberClassMap();
        }
        
        // An unknown event registers nothing, but the caller still receives what earlier calls
        // stored. For "classroom.toast" the class is GlobalJsBridgeModule, so all four of its
        // methods are registered, not only toast.
        if (sClassNameMap.containsKey(events)){
            putSubscriberInfoMap(sClassNameMap.get(events));
        }
        
        // Copies the whole shared map, including classes registered by earlier requests.
        map.putAll(sSubscriberInfoMap);
    }

    /**
     * The BridgeParam arrays must follow the order of the getDeclaredMethod parameter types. Each
     * class's first parameter is JsBridgeContext.
     */
    public void putSubscriberInfoMap(Class<?> clazz) {
        
        if (clazz.equals(ClassroomBridgeModule.class)) {
            try {
                putSubscriberInfo(ClassroomBridgeModule.class, ClassroomBridgeModule.class
                        .getDeclaredMethod("close", new Class[]{JsBridgeContext.class}), "classroom.close", "public", "ASYNC", new BridgeParam[]{
                        new BridgeParam(1),
                });

                putSubscriberInfo(ClassroomBridgeModule.class, ClassroomBridgeModule.class
                        .getDeclaredMethod("pageLoad", new Class[]{JsBridgeContext.class}), "classroom.pageLoad", "public", "ASYNC", new BridgeParam[]{
                        new BridgeParam(1),
                });

            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                // Removing the class entry also drops methods registered before the failing
                // lookup, such as close when pageLoad is missing, so the class ends up with no
                // handlers at all.
                sSubscriberInfoMap.remove(ClassroomBridgeModule.class);
            }
            
        } else if (clazz.equals(GlobalJsBridgeModule.class)) {
            try {
                // The array order matches the declared parameter types: the JsBridgeContext entry
                // first, then one entry for the String parameter.
                putSubscriberInfo(GlobalJsBridgeModule.class, GlobalJsBridgeModule.class
                        .getDeclaredMethod("toast", new Class[]{JsBridgeContext.class, String.class}), "classroom.toast", "public", "ASYNC", new BridgeParam[]{
                        new BridgeParam(1),
                        new BridgeParam(0, String.class, "text", "", false),
                });

                putSubscriberInfo(GlobalJsBridgeModule.class, GlobalJsBridgeModule.class
                        .getDeclaredMethod("alert", new Class[]{JsBridgeContext.class, String.class, String.class, String.class, String.class}), "classroom.alert", "public", "ASYNC", new BridgeParam[]{
                        new BridgeParam(1),
                        new BridgeParam(0, String.class, "title", "", false),
                        new BridgeParam(0, String.class, "message", "", false),
                        new BridgeParam(0, String.class, "confirm_text", "", false),
                        new BridgeParam(0, String.class, "cancel_text", "", false),
                });

                // The JSONObject parameters use null where the String parameters use "".
                putSubscriberInfo(GlobalJsBridgeModule.class, GlobalJsBridgeModule.class
                        .getDeclaredMethod("monitor", new Class[]{JsBridgeContext.class, String.class, JSONObject.class, JSONObject.class, JSONObject.class}), "classroom.monitor", "public", "ASYNC", new BridgeParam[]{
                        new BridgeParam(1),
                        new BridgeParam(0, String.class, "event", "", false),
                        new BridgeParam(0, JSONObject.class, "category", null, false),
                        new BridgeParam(0, JSONObject.class, "metric", null, false),
                        new BridgeParam(0, JSONObject.class, "extra", null, false),
                });

                // getAppInfo is the only method here registered with access type "protected"; all
                // the others use "public".
                putSubscriberInfo(GlobalJsBridgeModule.class, GlobalJsBridgeModule.class
                        .getDeclaredMethod("getAppInfo", new Class[]{JsBridgeContext.class}), "classroom.getAppInfo", "protected", "ASYNC", new BridgeParam[]{
                        new BridgeParam(1),
                });

            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                sSubscriberInfoMap.remove(GlobalJsBridgeModule.class);
            }
            
        } else if (clazz.equals(WeakClassroomBridge.class)) {
            try {
                putSubscriberInfo(WeakClassroomBridge.class, WeakClassroomBridge.class
                        .getDeclaredMethod("close", new Class[]{JsBridgeContext.class}), "classroom.close", "public", "ASYNC", new BridgeParam[]{
                        new BridgeParam(1),
                });

                // WeakClassroomBridge serves "classroom.pageLoad" with its onPageVisible method,
                // so the event name and the Java method name differ.
                putSubscriberInfo(WeakClassroomBridge.class, WeakClassroomBridge.class
                        .getDeclaredMethod("onPageVisible", new Class[]{JsBridgeContext.class}), "classroom.pageLoad", "public", "ASYNC", new BridgeParam[]{
                        new BridgeParam(1),
                });

            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                sSubscriberInfoMap.remove(WeakClassroomBridge.class);
            }
            
        }
    }

    @Override
    public void getSubscriberClassMap(Map<String, Class<?>> map) {
        // Refills the name map on every call, but the puts are the same each time, so repeated
        // calls leave its contents unchanged.
        getSubscriberClassMap();
        map.putAll(sClassNameMap);
    }
}
