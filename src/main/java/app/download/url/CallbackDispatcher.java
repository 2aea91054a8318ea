/*
 * Base class that moves request results onto the main thread: a Handler bound to the Context's
 * main Looper posts each ReqCallBack call, so subclasses can report from OkHttp worker threads.
 */
package app.download.url;

import android.content.Context;
import android.os.Handler;

import com.velvalix.frame.jalvonia.callback.ReqCallBack;

/**
 * 在主线程回调 ReqCallBack 的基类
 */
public abstract class CallbackDispatcher<T> {
    public Handler handler;
    public CallbackDispatcher(Context context) {
        handler = new Handler(context.getMainLooper());    //获取主线程的handler
    }
    /**
     * The method declares its own type parameter T, which shadows the class's T, so data is not
     * tied to the class type argument.
     */
    public <T>void postSuccess(T data, ReqCallBack callBack){
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onReqSuccess(data);
            }
        });
    }
    public void postFailure(int code, String msg, ReqCallBack callBack){
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onReqFailed(code, msg);
            }
        });
    }
}
