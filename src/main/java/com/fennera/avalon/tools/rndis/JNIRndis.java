/*
 * Java binding to the 'rndis' native library, which is loaded when the class is first initialised.
 * Instance methods forward commands and settings to native code. getDataCallBack wraps each
 * delivered frame in one Picture2 and passes that same object to every registered listener in
 * registration order. The listener list is static and shared by all instances. Being
 * copy-on-write, it lets listeners register or unregister during a dispatch without disturbing the
 * loop in progress.
 */
package com.fennera.avalon.tools.rndis;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import rndis.sdk.Picture2;
import rndis.sdk.RndisLog;

public class JNIRndis {
    // Loads the 'rndis' native library.
    static {
        System.loadLibrary("rndis");
    }

    public final static int FD_CMD_S = 2;
    public final static int FD_CMD_E = 3;
    public final static int FD_SUCCESS = 4;
    public final static int TAKEPICTURE = 5;
    public final static int FD_CMD_CLIP = 6;
    public static List<DataListener>  mList = new CopyOnWriteArrayList<>();

    public interface DataListener {
        void onData(Picture2 p2);
    }

    public JNIRndis(){

    }

    /**
     * A native method that is implemented by the 'rndis' native library.
     */
    public native String stringFromJNI();
    public native int initrndis(String path);

    public native String getVersion();

    //发送命令的接口
    public native int sendData(int cmd);

    //手指检测 设置差值
    private native int setFDdiff(String diff);

    //手指检测 设置尺寸
    private native int setFDsize(String size);

    public static void getDataCallBack(int cmd, byte[] data, int x, int y, int w, int h){
        // A null data array throws here, before any listener is called.
        RndisLog.log("--->getDataCallBack : "+cmd+" data size "+data.length+" x: "+x+" y: "+y+" w:"+w+" h:"+h + " listener " + mList.size());
        Picture2 pi = new Picture2(cmd,x,y,data,w,h);
        for(DataListener l:mList) {
            RndisLog.log("called : listener " + l);
            l.onData(pi);
        }
        RndisLog.log("<---getDataCallBack : "+cmd);
    }

    public native int releaserndis();

    public static void registerListener(DataListener l){
        RndisLog.log("add lister s: "+l);
        // The contains check keeps a listener from being added twice, so it gets each picture
        // once.
        if(!mList.contains(l)){
            mList.add(l);
        }
        RndisLog.log("add lister e: "+l);
    }

    public static void unregisterListener(DataListener l){
        RndisLog.log("remove lister: "+l+" listener size: "+mList.size());
        if(mList.contains(l)){
            mList.remove(l);
        }
    }

    public int setPelsaNixDiff(int x,int y){
        RndisLog.log("setPelsaNixDiff "+x+":"+y);
        // The pair is sent as one string, e.g. x=3, y=5 gives "3:5".
        return setFDdiff(x+":"+y);
    }

    public int setPelsaNixSize(int a, int b){
        RndisLog.log("setPelsaNixSize "+a+":"+b);
        return setFDsize(a+":"+b);
    }
}
