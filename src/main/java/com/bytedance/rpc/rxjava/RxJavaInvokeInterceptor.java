/*
 * Chooses a call adapter for an RPC invocation from the raw class of its declared response type:
 * an RxJava 1 Observable gets RxJavaCallAdapter and an RxJava 2 Observable gets
 * RxJava2CallAdapter.
 */
package com.bytedance.rpc.rxjava;

import com.bytedance.rpc.annotation.RpcKeep;

import app.sdk.rpc.CallAdapter;
import rpc.core.RpcInvocation;
import app.sdk.rpc.adapter.CallAdapterFactory;
import app.sdk.rpc.rx.RxJavaCallAdapter;
import app.sdk.rpc.rx.RxJava2CallAdapter;
import app.sdk.rpc.util.ReflectionUtils;

@RpcKeep
public class RxJavaInvokeInterceptor implements CallAdapterFactory {
    @Override
    public CallAdapter invoke(Class serviceClass, RpcInvocation invocation) {
        CallAdapter callAdapter = null;

        // Pick the adapter matching the RxJava version of the declared response type
        Class<?> returnType = ReflectionUtils.getRawClass(invocation.getResponseType());
        if (ReflectionUtils.isClassNamed("rx.Observable", returnType)) {
            callAdapter = new RxJavaCallAdapter();
        } else if (ReflectionUtils.isClassNamed("io.reactivex.Observable", returnType)) {
            callAdapter = new RxJava2CallAdapter();
        }

        // Any other response type, such as a plain String, leaves this null, so this factory
        // offers no adapter.
        return callAdapter;
    }
}
