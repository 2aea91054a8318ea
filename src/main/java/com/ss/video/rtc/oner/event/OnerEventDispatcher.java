package com.ss.video.rtc.oner.event;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import t.b.a.c;
import t.b.a.d;

/**
 * Process-wide dispatcher. All state is static and shared by every caller.
 */
public class OnerEventDispatcher {
  public static final String TAG = "OnerEventDispatcher";
  public static final c sEventBus;
  public static boolean mEnableWork = true;
  static{
    // The bus is built once, when the class loads.
    d builder = c.d();
    builder.a(true);
    sEventBus = builder.a();
  }
  public static final Map<String, Object> subscriberMap = new ConcurrentHashMap<>();

  /**
   * Turns event posting on or off; while off, posted events are dropped.
   * @param enable
   */
  public static void enableWorkMode(boolean enable){
    mEnableWork = enable;
  }

  public static void post(Object event){
    if(!mEnableWork){
      return;
    }
    sEventBus.a(event);
  }

  public static void register(Object subscriber) {
    // A null subscriber is ignored.
    if(null==subscriber){
      return;
    }
    // only one subscriber per class is kept; a previous instance is unregistered
    String key = subscriber.getClass().toString();
    if(null!=key) {
      if (subscriberMap.containsKey(key)) {
        sEventBus.c(subscriberMap.get(key));
      }
      subscriberMap.put(key, subscriber);
    }
    sEventBus.b(subscriber);
  }

  public static void unregister(Object subscriber) {
    if(null==subscriber){
      return;
    }
    // This drops the map entry for the class only when it holds this same instance.
    String key = subscriber.getClass().toString();
    if(null!=key) {
      ((ConcurrentHashMap<String, Object>) subscriberMap).remove(key, subscriber);
    }
    sEventBus.c(subscriber);
  }
}
