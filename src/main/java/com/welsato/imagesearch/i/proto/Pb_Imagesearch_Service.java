/*
 * Exposes the image search server calls as static methods. Each wrapper calls getApi(), which asks
 * ServiceFactory to build an ImageSearchApi, and passes the request on unchanged. The annotations
 * on ImageSearchApi give each call its HTTP method, path and serializer. Every endpoint comes in
 * two forms that share a path and message types: an Async form that reports through an RpcCallback
 * and returns nothing, and an RxJava form that returns an Observable of the response. Nothing here
 * keeps state between calls.
 */
package com.welsato.imagesearch.i.proto;

import com.bytedance.rpc.annotation.RpcOperation;
import com.bytedance.rpc.annotation.RpcParams;
import com.bytedance.rpc.annotation.RpcSerializer;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$AuthReq;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$AuthResp;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$FingerSearchReq;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$FingerSearchResp;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$GetDeviceStrategyReq;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$GetDeviceStrategyResp;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ItemSearchReq;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ItemSearchResp;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ItemSearchV2Req;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$PageSearchReq;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$PageSearchResp;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$PreItemSearchReq;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$PreItemSearchResp;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK_EVALUATION$SubmitSampleReq;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK_EVALUATION$SubmitSampleResp;

import io.reactivex.Observable;

import rpc.core.ServiceFactory;
import rpc.core.callback.RpcCallback;
import lib.rpc.core.meta.RequestMeta;

/**
 * Final class with only static members; it keeps no instance data.
 */
public final class Pb_Imagesearch_Service {
    /**
     * Calls ServiceFactory each time, because the result is not stored here; whether instances are
     * reused is up to ServiceFactory. Every wrapper below goes through this method.
     */
    public static ImageSearchApi getApi() {
        return ServiceFactory.create(ImageSearchApi.class);
    }

    /**
     * Returns the interface type without asking the factory for an instance.
     */
    public static Class<?> getApiClass() {
        return ImageSearchApi.class;
    }

    /**
     * Sends an AuthReq to the auth upload path. The response or failure arrives later through
     * callback, not as a return value.
     */
    public static void uploadAuthAsync(Pb_SEARCH_SDK$AuthReq req,
            final RpcCallback<Pb_SEARCH_SDK$AuthResp> callback) {
        getApi().uploadAuthAsync(req, callback);
    }

    /**
     * Same request and path as uploadAuthAsync, but the response comes back as an Observable the
     * caller subscribes to.
     */
    public static Observable<Pb_SEARCH_SDK$AuthResp> uploadAuthRxJava(
            Pb_SEARCH_SDK$AuthReq req) {
        return getApi().uploadAuthRxJava(req);
    }

    /**
     * Uses the same AuthReq and AuthResp types as the auth upload calls but a different path, so
     * the type alone cannot tell the two calls apart.
     */
    public static void testImplAsync(Pb_SEARCH_SDK$AuthReq req,
            final RpcCallback<Pb_SEARCH_SDK$AuthResp> callback) {
        getApi().testImplAsync(req, callback);
    }

    public static Observable<Pb_SEARCH_SDK$AuthResp> testImplRxJava(
            Pb_SEARCH_SDK$AuthReq req) {
        return getApi().testImplRxJava(req);
    }

    /**
     * Fetches the device strategy. Its request and response types are used by no other endpoint in
     * this class.
     */
    public static void getDeviceStrategyAsync(Pb_SEARCH_SDK$GetDeviceStrategyReq req,
            final RpcCallback<Pb_SEARCH_SDK$GetDeviceStrategyResp> callback) {
        getApi().getDeviceStrategyAsync(req, callback);
    }

    public static Observable<Pb_SEARCH_SDK$GetDeviceStrategyResp> getDeviceStrategyRxJava(
            Pb_SEARCH_SDK$GetDeviceStrategyReq req) {
        return getApi().getDeviceStrategyRxJava(req);
    }

    /**
     * Calls the pre step of item search, with its own path and types, separate from itemSearch and
     * itemSearchV2.
     */
    public static void preItemSearchAsync(Pb_SEARCH_SDK$PreItemSearchReq req,
            final RpcCallback<Pb_SEARCH_SDK$PreItemSearchResp> callback) {
        getApi().preItemSearchAsync(req, callback);
    }

    public static Observable<Pb_SEARCH_SDK$PreItemSearchResp> preItemSearchRxJava(
            Pb_SEARCH_SDK$PreItemSearchReq req) {
        return getApi().preItemSearchRxJava(req);
    }

    /**
     * pageSearchV2, pageSearch and pageCorrection all take PageSearchReq and yield PageSearchResp;
     * only the path differs, so calling the wrong wrapper still compiles.
     */
    public static void pageSearchV2Async(Pb_SEARCH_SDK$PageSearchReq req,
            final RpcCallback<Pb_SEARCH_SDK$PageSearchResp> callback) {
        getApi().pageSearchV2Async(req, callback);
    }

    public static Observable<Pb_SEARCH_SDK$PageSearchResp> pageSearchV2RxJava(
            Pb_SEARCH_SDK$PageSearchReq req) {
        return getApi().pageSearchV2RxJava(req);
    }

    /**
     * Takes ItemSearchV2Req but returns the same ItemSearchResp as itemSearchAsync, so the
     * response can be handled the same way while the requests differ.
     */
    public static void itemSearchV2Async(Pb_SEARCH_SDK$ItemSearchV2Req req,
            final RpcCallback<Pb_SEARCH_SDK$ItemSearchResp> callback) {
        getApi().itemSearchV2Async(req, callback);
    }

    public static Observable<Pb_SEARCH_SDK$ItemSearchResp> itemSearchV2RxJava(
            Pb_SEARCH_SDK$ItemSearchV2Req req) {
        return getApi().itemSearchV2RxJava(req);
    }

    /**
     * Posts to the page search path without the v2 suffix; the request and response types match
     * the V2 call.
     */
    public static void pageSearchAsync(Pb_SEARCH_SDK$PageSearchReq req,
            final RpcCallback<Pb_SEARCH_SDK$PageSearchResp> callback) {
        getApi().pageSearchAsync(req, callback);
    }

    public static Observable<Pb_SEARCH_SDK$PageSearchResp> pageSearchRxJava(
            Pb_SEARCH_SDK$PageSearchReq req) {
        return getApi().pageSearchRxJava(req);
    }

    /**
     * Finger search has its own request and response types.
     */
    public static void fingerSearchAsync(Pb_SEARCH_SDK$FingerSearchReq req,
            final RpcCallback<Pb_SEARCH_SDK$FingerSearchResp> callback) {
        getApi().fingerSearchAsync(req, callback);
    }

    public static Observable<Pb_SEARCH_SDK$FingerSearchResp> fingerSearchRxJava(
            Pb_SEARCH_SDK$FingerSearchReq req) {
        return getApi().fingerSearchRxJava(req);
    }

    /**
     * Item search without the v2 suffix takes ItemSearchReq, the request type that differs from
     * the V2 call.
     */
    public static void itemSearchAsync(Pb_SEARCH_SDK$ItemSearchReq req,
            final RpcCallback<Pb_SEARCH_SDK$ItemSearchResp> callback) {
        getApi().itemSearchAsync(req, callback);
    }

    public static Observable<Pb_SEARCH_SDK$ItemSearchResp> itemSearchRxJava(
            Pb_SEARCH_SDK$ItemSearchReq req) {
        return getApi().itemSearchRxJava(req);
    }

    /**
     * Same message types as pageSearch but posted to the page correction path.
     */
    public static void pageCorrectionAsync(Pb_SEARCH_SDK$PageSearchReq req,
            final RpcCallback<Pb_SEARCH_SDK$PageSearchResp> callback) {
        getApi().pageCorrectionAsync(req, callback);
    }

    public static Observable<Pb_SEARCH_SDK$PageSearchResp> pageCorrectionRxJava(
            Pb_SEARCH_SDK$PageSearchReq req) {
        return getApi().pageCorrectionRxJava(req);
    }

    /**
     * Posts to a path under the client sample image route. submitSampleImageV2Async sends the same
     * SubmitSampleReq type to a path under image search, and both yield SubmitSampleResp.
     */
    public static void submitSampleImageAsync(Pb_SEARCH_SDK_EVALUATION$SubmitSampleReq req,
            final RpcCallback<Pb_SEARCH_SDK_EVALUATION$SubmitSampleResp> callback) {
        getApi().submitSampleImageAsync(req, callback);
    }

    public static Observable<Pb_SEARCH_SDK_EVALUATION$SubmitSampleResp> submitSampleImageRxJava(
            Pb_SEARCH_SDK_EVALUATION$SubmitSampleReq req) {
        return getApi().submitSampleImageRxJava(req);
    }

    /**
     * V2 counterpart of submitSampleImageAsync. Only the path differs, so both wrappers accept the
     * same request object.
     */
    public static void submitSampleImageV2Async(
            Pb_SEARCH_SDK_EVALUATION$SubmitSampleReq req,
            final RpcCallback<Pb_SEARCH_SDK_EVALUATION$SubmitSampleResp> callback) {
        getApi().submitSampleImageV2Async(req, callback);
    }

    public static Observable<Pb_SEARCH_SDK_EVALUATION$SubmitSampleResp> submitSampleImageV2RxJava(
            Pb_SEARCH_SDK_EVALUATION$SubmitSampleReq req) {
        return getApi().submitSampleImageV2RxJava(req);
    }

    /**
     * Declares each endpoint for ServiceFactory. RpcOperation gives the POST path, RpcSerializer
     * selects RequestMeta.PB, and every method sets RpcParams(true). Each path appears on exactly
     * two methods, one with a callback and one returning an Observable, so a path change must be
     * made in both.
     */
    public interface ImageSearchApi {
        /**
         * Interface fields are implicitly public static final, so this is a constant holding the
         * RequestMeta class.
         */
        Class clazz = RequestMeta.class;

        /**
         * Callback form: it returns void, and the last parameter receives the outcome.
         */
        @RpcSerializer(RequestMeta.PB)
        @RpcParams(true)
        @RpcOperation("$POST /h_cloud/image_search/auth/upload")
        void uploadAuthAsync(Pb_SEARCH_SDK$AuthReq req,
                RpcCallback<Pb_SEARCH_SDK$AuthResp> callback);

        /**
         * Observable form of the same operation; its annotations must match those on
         * uploadAuthAsync to reach the same endpoint.
         */
        @RpcSerializer(RequestMeta.PB)
        @RpcParams(true)
        @RpcOperation("$POST /h_cloud/image_search/auth/upload")
        Observable<Pb_SEARCH_SDK$AuthResp> uploadAuthRxJava(Pb_SEARCH_SDK$AuthReq req);

        @RpcSerializer(RequestMeta.PB)
        @RpcParams(true)
        @RpcOperation("$POST /h_cloud/image_search/test_impl")
        void testImplAsync(Pb_SEARCH_SDK$AuthReq req,
                RpcCallback<Pb_SEARCH_SDK$AuthResp> callback);

        @RpcSerializer(RequestMeta.PB)
        @RpcParams(true)
        @RpcOperation("$POST /h_cloud/image_search/test_impl")
        Observable<Pb_SEARCH_SDK$AuthResp> testImplRxJava(Pb_SEARCH_SDK$AuthReq req);

        @RpcSerializer(RequestMeta.PB)
        @RpcParams(true)
        @RpcOperation("$POST /h_cloud/image_search/device_strategy")
        void getDeviceStrategyAsync(Pb_SEARCH_SDK$GetDeviceStrategyReq req,
                RpcCallback<Pb_SEARCH_SDK$GetDeviceStrategyResp> callback);

        /**
         * Observable form for the device strategy path, with the same serializer settings as the
         * callback form.
         */
        @RpcSerializer(RequestMeta.PB)
        @RpcParams(true)
        @RpcOperation("$POST /h_cloud/image_search/device_strategy")
        Observable<Pb_SEARCH_SDK$GetDeviceStrategyResp> getDeviceStrategyRxJava(
                Pb_SEARCH_SDK$GetDeviceStrategyReq req);

        @RpcSerializer(RequestMeta.PB)
        @RpcParams(true)
        @RpcOperation("$POST /h_cloud/image_search/item_search/pre")
        void preItemSearchAsync(Pb_SEARCH_SDK$PreItemSearchReq req,
                RpcCallback<Pb_SEARCH_SDK$PreItemSearchResp> callback);

        @RpcSerializer(RequestMeta.PB)
        @RpcParams(true)
        @RpcOperation("$POST /h_cloud/image_search/item_search/pre")
        Observable<Pb_SEARCH_SDK$PreItemSearchResp> preItemSearchRxJava(
                Pb_SEARCH_SDK$PreItemSearchReq req);

        @RpcSerializer(RequestMeta.PB)
        @RpcParams(true)
        @RpcOperation("$POST /h_cloud/image_search/page_search/v2")
        void pageSearchV2Async(Pb_SEARCH_SDK$PageSearchReq req,
                RpcCallback<Pb_SEARCH_SDK$PageSearchResp> callback);

        @RpcSerializer(RequestMeta.PB)
        @RpcParams(true)
        @RpcOperation("$POST /h_cloud/image_search/page_search/v2")
        Observable<Pb_SEARCH_SDK$PageSearchResp> pageSearchV2RxJava(
                Pb_SEARCH_SDK$PageSearchReq req);

        /**
         * The v2 item search path ends in v2 and differs from the unsuffixed item search path
         * further down.
         */
        @RpcSerializer(RequestMeta.PB)
        @RpcParams(true)
        @RpcOperation("$POST /h_cloud/image_search/item_search/v2")
        void itemSearchV2Async(Pb_SEARCH_SDK$ItemSearchV2Req req,
                RpcCallback<Pb_SEARCH_SDK$ItemSearchResp> callback);

        @RpcSerializer(RequestMeta.PB)
        @RpcParams(true)
        @RpcOperation("$POST /h_cloud/image_search/item_search/v2")
        Observable<Pb_SEARCH_SDK$ItemSearchResp> itemSearchV2RxJava(
                Pb_SEARCH_SDK$ItemSearchV2Req req);

        /**
         * Unsuffixed page search path; the V2 methods above use a separate path ending in v2.
         */
        @RpcSerializer(RequestMeta.PB)
        @RpcParams(true)
        @RpcOperation("$POST /h_cloud/image_search/page_search")
        void pageSearchAsync(Pb_SEARCH_SDK$PageSearchReq req,
                RpcCallback<Pb_SEARCH_SDK$PageSearchResp> callback);

        @RpcSerializer(RequestMeta.PB)
        @RpcParams(true)
        @RpcOperation("$POST /h_cloud/image_search/page_search")
        Observable<Pb_SEARCH_SDK$PageSearchResp> pageSearchRxJava(Pb_SEARCH_SDK$PageSearchReq req);

        @RpcSerializer(RequestMeta.PB)
        @RpcParams(true)
        @RpcOperation("$POST /h_cloud/image_search/finger_search")
        void fingerSearchAsync(Pb_SEARCH_SDK$FingerSearchReq req,
                RpcCallback<Pb_SEARCH_SDK$FingerSearchResp> callback);

        /**
         * Observable form of finger search, on the same path as fingerSearchAsync.
         */
        @RpcSerializer(RequestMeta.PB)
        @RpcParams(true)
        @RpcOperation("$POST /h_cloud/image_search/finger_search")
        Observable<Pb_SEARCH_SDK$FingerSearchResp> fingerSearchRxJava(
                Pb_SEARCH_SDK$FingerSearchReq req);

        @RpcSerializer(RequestMeta.PB)
        @RpcParams(true)
        @RpcOperation("$POST /h_cloud/image_search/item_search")
        void itemSearchAsync(Pb_SEARCH_SDK$ItemSearchReq req,
                RpcCallback<Pb_SEARCH_SDK$ItemSearchResp> callback);

        @RpcSerializer(RequestMeta.PB)
        @RpcParams(true)
        @RpcOperation("$POST /h_cloud/image_search/item_search")
        Observable<Pb_SEARCH_SDK$ItemSearchResp> itemSearchRxJava(
                Pb_SEARCH_SDK$ItemSearchReq req);

        @RpcSerializer(RequestMeta.PB)
        @RpcParams(true)
        @RpcOperation("$POST /h_cloud/image_search/page_correction")
        void pageCorrectionAsync(Pb_SEARCH_SDK$PageSearchReq req,
                RpcCallback<Pb_SEARCH_SDK$PageSearchResp> callback);

        @RpcSerializer(RequestMeta.PB)
        @RpcParams(true)
        @RpcOperation("$POST /h_cloud/image_search/page_correction")
        Observable<Pb_SEARCH_SDK$PageSearchResp> pageCorrectionRxJava(
                Pb_SEARCH_SDK$PageSearchReq req);

        /**
         * Only these two methods sit outside the image search path prefix; the V2 pair below sits
         * under it and uses identical message types.
         */
        @RpcSerializer(RequestMeta.PB)
        @RpcParams(true)
        @RpcOperation("$POST /h_cloud/client/sample_image/submit")
        void submitSampleImageAsync(Pb_SEARCH_SDK_EVALUATION$SubmitSampleReq req,
                RpcCallback<Pb_SEARCH_SDK_EVALUATION$SubmitSampleResp> callback);

        @RpcSerializer(RequestMeta.PB)
        @RpcParams(true)
        @RpcOperation("$POST /h_cloud/client/sample_image/submit")
        Observable<Pb_SEARCH_SDK_EVALUATION$SubmitSampleResp> submitSampleImageRxJava(
                Pb_SEARCH_SDK_EVALUATION$SubmitSampleReq req);

        @RpcSerializer(RequestMeta.PB)
        @RpcParams(true)
        @RpcOperation("$POST /h_cloud/image_search/sample/submit")
        void submitSampleImageV2Async(Pb_SEARCH_SDK_EVALUATION$SubmitSampleReq req,
                RpcCallback<Pb_SEARCH_SDK_EVALUATION$SubmitSampleResp> callback);

        /**
         * Observable form of submitSampleImageV2Async; the two V2 methods must keep the same path.
         */
        @RpcSerializer(RequestMeta.PB)
        @RpcParams(true)
        @RpcOperation("$POST /h_cloud/image_search/sample/submit")
        Observable<Pb_SEARCH_SDK_EVALUATION$SubmitSampleResp> submitSampleImageV2RxJava(
                Pb_SEARCH_SDK_EVALUATION$SubmitSampleReq req);
    }
}
