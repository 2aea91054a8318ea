/*
 * Turns a unified integer error code into text. Codes below BASE_OFFSET in magnitude are looked up
 * in a static table that is filled on first use. Codes in higher bands have their offset stripped
 * and are passed to a static getErrorDescription(int) found by reflection on a class named by
 * string. The reflected Method is cached in methodMap by class name. A reflection failure is
 * printed and yields null, which getErrorDescription replaces with defultErrorMessage.
 * getDefaultCode builds unified codes from a vendor code.
 */
package com.ss.video.rtc.oner.rtcvendor;

import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Maps a unified error code to text. Each source owns a band of BASE_OFFSET codes: magnitudes
 * under 10000 belong to this module, then come the EvriLix, Agora and Zego bands. Negative codes
 * mirror the same bands.
 */
public class ErrorCodeUtils {
    public static final int BASE_OFFSET = 10000;
    public static final int EVRILIX_OFFSET = BASE_OFFSET;
    public static final int AGORA_OFFSET = BASE_OFFSET*2;
    public static final int ZEGO_OFFSET = BASE_OFFSET*3;

    /**
     * Each type equals its band's offset multiplier, which lets getDefaultCode compute the band as
     * vendorType * BASE_OFFSET.
     */
    public static final int EVRILIX_TYPE = 1;
    public static final int AGORA_TYPE = 2;
    public static final int ZEGO_TYPE = 3;

    /**
     * Only successful lookups are cached, so a missing class is searched for again on every call.
     */
    public static HashMap<String, Method> methodMap = new HashMap<>(2);

    /**
     * Null until initOnerMap first runs.
     */
    public static HashMap<Integer, String> OnerErrorMap;

    public static String defultErrorMessage = "The corresponding error code information cannot be found";

    /**
     * invoke is called with a null receiver, so the target must be static. A missing class or
     * method, or an exception thrown by the target, results in null.
     */
    public static String getAoraErrorMessage(int errorCode){
        try {
            Method method;
            if (methodMap.get("io.agora.rtc.RtcEngine") != null) {
                method = methodMap.get("io.agora.rtc.RtcEngine");
            } else {
                Class cls = Class.forName("io.agora.rtc.RtcEngine");
                method = cls.getMethod("getErrorDescription", int.class);
                methodMap.put("io.agora.rtc.RtcEngine",method);
            }
            return (String) method.invoke(null,errorCode);
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Serves the band starting at EVRILIX_OFFSET, using the same cache-then-reflect pattern as the
     * other vendor lookups.
     */
    public static String getByteErrorMessage(int errorCode){
        try {
            Method method;
            if (methodMap.get("com.ss.video.rtc.engine.RtcEngineImpl.RtcEngineImpl") != null) {
                method = methodMap.get("com.ss.video.rtc.engine.RtcEngineImpl.RtcEngineImpl");
            } else {
                Class cls = Class.forName("com.ss.video.rtc.engine.RtcEngineImpl.RtcEngineImpl");
                method = cls.getMethod("getErrorDescription", int.class);
                methodMap.put("com.ss.video.rtc.engine.RtcEngineImpl.RtcEngineImpl",method);
            }
            return (String) method.invoke(null,errorCode);
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getErrorDescription(int errorCode) {
        String result;
        result = getErrorDescriptionNormal(errorCode);
        // Covers both null from a failed lookup and an empty string returned by a vendor.
        return TextUtils.isEmpty(result) ? defultErrorMessage :result;
    }

    // Each vendor owns a band of BASE_OFFSET codes; the band is stripped before asking the vendor.
    public static String getErrorDescriptionNormal(int errorCode) {
        // For example, 20005 asks Agora for 5 and -10003 asks EvriLix for -3. Codes of magnitude
        // 40000 or more fall through to null.
        if(errorCode >=0){
            if (errorCode < EVRILIX_OFFSET){
                return getOnerErrorMessage(errorCode);
            }else if (errorCode < AGORA_OFFSET){
                return getByteErrorMessage(errorCode-EVRILIX_OFFSET);
            }else if (errorCode < ZEGO_OFFSET){
                return getAoraErrorMessage(errorCode-AGORA_OFFSET);
            }else if (errorCode < ZEGO_OFFSET+BASE_OFFSET){
                return getZegoErrorMessage(errorCode-ZEGO_OFFSET);
            }
        }else {
            // The boundaries mirror the positive side. -10000 is not greater than -EVRILIX_OFFSET,
            // so it falls to the next band as code 0, just as 10000 does.
            if (errorCode > -EVRILIX_OFFSET){
                return getOnerErrorMessage(errorCode);
            }else if (errorCode > -AGORA_OFFSET){
                return getByteErrorMessage(errorCode+EVRILIX_OFFSET);
            }else if (errorCode > -ZEGO_OFFSET){
                return getAoraErrorMessage(errorCode+AGORA_OFFSET);
            }else if (errorCode > -(ZEGO_OFFSET+BASE_OFFSET)){
                return getZegoErrorMessage(errorCode+ZEGO_OFFSET);
            }
        }
        return null;
    }

    /**
     * The table holds only positive keys, so a negative code in this band, or an absent one such
     * as 1208, yields null.
     */
    public static String getOnerErrorMessage(int errorCode){
        String result = null;
        initOnerMap();
        result = OnerErrorMap.get(errorCode);
        return result;
    }

    /**
     * Resolved by name at run time like the other vendors, so this class is not referenced
     * directly.
     */
    public static String getZegoErrorMessage(int errorCode){
        try {
            Method method;
            if (methodMap.get("com.ss.video.rtc.oner.rtcvendor.Zego.utils.ZegoError") != null) {
                method = methodMap.get("com.ss.video.rtc.oner.rtcvendor.Zego.utils.ZegoError");
            } else {
                Class cls = Class.forName("com.ss.video.rtc.oner.rtcvendor.Zego.utils.ZegoError");
                method = cls.getMethod("getErrorDescription", int.class);
                methodMap.put("com.ss.video.rtc.oner.rtcvendor.Zego.utils.ZegoError",method);
            }
            return (String) method.invoke(null,errorCode);
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Fills the table when it is null or empty. Later calls return early because the map already
     * has entries.
     */
    public static void initOnerMap(){
        if (OnerErrorMap ==null){
            OnerErrorMap = new HashMap<>(20);
        } else if (!OnerErrorMap.isEmpty()){
            return;
        }
        OnerErrorMap.put(1001, "No network permission");
        OnerErrorMap.put(1002, "No audio permission");
        OnerErrorMap.put(1003, "No camera permission");
        OnerErrorMap.put(1201, "Token error");
        OnerErrorMap.put(1202, "AppID error");
        OnerErrorMap.put(1203, "Illegal channel name");
        OnerErrorMap.put(1204, "The engine has not been initialized");
        OnerErrorMap.put(1205, "Renderview is not set or cannot be rendered");
        OnerErrorMap.put(1206, "SDK API call timeout");
        OnerErrorMap.put(1207, "The RTC SDK provider is not currently supported");
        OnerErrorMap.put(1209, "The camera is preempted or malfunctioned");
        OnerErrorMap.put(1210, "User ID or channel ID error");
        OnerErrorMap.put(1211,"Configuration parameter error");

        OnerErrorMap.put(1301,"Users are ban");
        OnerErrorMap.put(1302,"User does not have permission to publish media");
        OnerErrorMap.put(1303,"User does not have permission to subscribe media");
        OnerErrorMap.put(1304,"User login repeatedly");

        OnerErrorMap.put(1401,"Audio device initialization failed");
        OnerErrorMap.put(1501,"Audio device failed to turn on");
        OnerErrorMap.put(1502,"Camera on failed");
        OnerErrorMap.put(1503,"Failed to start engine call");
        OnerErrorMap.put(1504,"Engine initialization error");
        OnerErrorMap.put(1601,"Connection timed out or failed");


        OnerErrorMap.put(1305, "User failed to enter the room (may enter repeatedly)");
    }

    /**
     * Inverse of getErrorDescriptionNormal; each vendor type equals its offset multiplier. For
     * example, 5 with AGORA_TYPE gives 20005, and -3 with EVRILIX_TYPE gives -10003.
     */
    public static int getDefaultCode(int errorCode, int vendorType){
        // Zero takes the else branch: with AGORA_TYPE, 0 gives -20000, which
        // getErrorDescriptionNormal maps back to the Agora band as code 0.
        if (errorCode >0){
            return vendorType * BASE_OFFSET +errorCode;
        }else {
            return errorCode -vendorType * BASE_OFFSET;
        }
    }
}
