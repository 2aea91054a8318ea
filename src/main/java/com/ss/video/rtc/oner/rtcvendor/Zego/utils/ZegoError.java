/*
 * Holds a shared table of English descriptions for vendor error codes, built lazily on the first
 * description lookup.
 */
package com.ss.video.rtc.oner.rtcvendor.Zego.utils;

import java.util.HashMap;

public class ZegoError {
    public static HashMap<Integer,String> ZegoErrorMap = null;
    /**
     * The map is created when null and left alone when already filled. When it exists but is
     * empty, for example after outside code clears the public map, it is refilled.
     */
    public static void initZegoMap(){
        if (null == ZegoErrorMap) {
            ZegoErrorMap = new HashMap<Integer, String>(20);
        }else if (!ZegoErrorMap.isEmpty()) {
            return;
        }
        ZegoErrorMap.put(1,"General mistakes");
        ZegoErrorMap.put(2,"The API called an invalid parameter.");
        ZegoErrorMap.put(3,"SDK initialization failed");
        ZegoErrorMap.put(4,"This operation is not supported in the current state of the SDK");
        ZegoErrorMap.put(10,"SDK API call timeout");
        ZegoErrorMap.put(17,"Join channel rejected");
        ZegoErrorMap.put(18,"Failed to leave channel");
        ZegoErrorMap.put(19,"Invalid camera parameters");
        ZegoErrorMap.put(20,"Invalid audio sampling rate");
        ZegoErrorMap.put(21,"Invalid number of audio channels");
        ZegoErrorMap.put(22,"Invalid audio data");
        ZegoErrorMap.put(23,"The number of playback cycles is 0 or less than - 1");
        ZegoErrorMap.put(24,"Local video mirror error");
        ZegoErrorMap.put(25,"Login parameter error");
        ZegoErrorMap.put(26,"Configuration parameter error");
        ZegoErrorMap.put(27,"Local reverb error");
        ZegoErrorMap.put(28,"Publishing confluence URL error");
        ZegoErrorMap.put(29,"Publish stream failure error");
        ZegoErrorMap.put(30,"Confluence parameter error");
        ZegoErrorMap.put(110,"Invalid token generated");
    }
    /**
     * The table is filled first if needed. A code not among the 20 keys, such as 5, returns null
     * from HashMap.get.
     */
    public static  String getErrorDescription(int code){
        initZegoMap();
        return ZegoErrorMap.get(code);
    }
}
