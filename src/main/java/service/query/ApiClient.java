package service.query;

import com.bytedance.rpc.annotation.RpcOperation;
import com.bytedance.rpc.annotation.RpcParams;
import com.bytedance.rpc.annotation.RpcSerializer;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$BralaRixSentenceReq;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$BralaRixSentenceResp;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$BralaRixWordInfoReq;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$BralaRixWordInfoResp;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$DataQueryReq;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$DataQueryResp;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$DeviceActivateReq;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$DeviceActivateResp;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$GetDictionaryDetailReq;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$GetDictionaryDetailResp;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$GetFrequentlyQueriesV2Req;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$GetPoemDetailReq;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$GetPoemDetailResp;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$GetFrequentlyQueriesV2Resp;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$GetQueryConfigReq;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$GetQueryConfigResp;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$MediaLookupReq;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$MediaLookupResp;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$QueryNlpReq;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$QueryNlpResp;

import io.reactivex.Observable;

import rpc.core.ServiceFactory;
import rpc.core.callback.RpcCallback;
import lib.rpc.core.meta.RequestMeta;

/**
 * Static entry points of the query SDK's service. getService names the service class, so the SDK's
 * interceptors (CompositeInterceptor) can be bound to it and can tell its calls from others.
 */
public final class ApiClient {

    public interface QueryService {

        // No caller or config of the repo names this path; it is written from the method name.
        @RpcOperation("$POST /q_sdk/device/activate")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        Observable<PB_QuerySdk$DeviceActivateResp> deviceActivate(PB_QuerySdk$DeviceActivateReq request);

        // No caller or config of the repo names this path; it is written from the method name.
        @RpcOperation("$POST /q_sdk/query/config")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        Observable<PB_QuerySdk$GetQueryConfigResp> getQueryConfig(PB_QuerySdk$GetQueryConfigReq request);

        // No caller or config of the repo names this path; it is written from the method name.
        @RpcOperation("$POST /q_sdk/query/nlp")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        Observable<PB_QuerySdk$QueryNlpResp> queryNlp(PB_QuerySdk$QueryNlpReq request);

        // No caller or config of the repo names this path; it is written from the method name.
        @RpcOperation("$POST /q_sdk/data/query")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        Observable<PB_QuerySdk$DataQueryResp> query(PB_QuerySdk$DataQueryReq request);

        // No caller or config of the repo names this path; it is written from the method name.
        @RpcOperation("$POST /q_sdk/frequently_queries/v2")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        Observable<PB_QuerySdk$GetFrequentlyQueriesV2Resp> getFrequentlyQueriesV2(PB_QuerySdk$GetFrequentlyQueriesV2Req request);

        // No caller or config of the repo names this path; it is written from the method name.
        @RpcOperation("$POST /q_sdk/bralarix/word_info")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        Observable<PB_QuerySdk$BralaRixWordInfoResp> queryBralaRixWordInfo(PB_QuerySdk$BralaRixWordInfoReq request);

        // No caller or config of the repo names this path; it is written from the method name.
        @RpcOperation("$POST /q_sdk/bralarix/sentence")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        Observable<PB_QuerySdk$BralaRixSentenceResp> querySentence(PB_QuerySdk$BralaRixSentenceReq request);

        // No caller or config of the repo names this path; it is written from the message names.
        @RpcOperation("$POST /q_sdk/media/lookup")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        void mediaLookup(PB_QuerySdk$MediaLookupReq request, RpcCallback<PB_QuerySdk$MediaLookupResp> callback);

        // No caller or config of the repo names this path; it is written from the message name.
        @RpcOperation("$POST /q_sdk/dictionary/detail")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        void getDictionaryDetail(PB_QuerySdk$GetDictionaryDetailReq request, RpcCallback<PB_QuerySdk$GetDictionaryDetailResp> callback);

        // No caller or config of the repo names this path; it is written from the message name.
        @RpcOperation("$POST /q_sdk/poem/detail")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        void getPoemDetail(PB_QuerySdk$GetPoemDetailReq request, RpcCallback<PB_QuerySdk$GetPoemDetailResp> callback);
    }

    private ApiClient() {
    }

    public static Class<QueryService> getService() {
        return QueryService.class;
    }

    /**
     * Activates the device; the response carries the auth key that later requests send.
     */
    public static Observable<PB_QuerySdk$DeviceActivateResp> deviceActivate(PB_QuerySdk$DeviceActivateReq request) {
        return ServiceFactory.create(QueryService.class).deviceActivate(request);
    }

    /**
     * Fetches the query config (NLP and NLG settings) that the speech query client keeps.
     */
    public static Observable<PB_QuerySdk$GetQueryConfigResp> getQueryConfig(PB_QuerySdk$GetQueryConfigReq request) {
        return ServiceFactory.create(QueryService.class).getQueryConfig(request);
    }

    /**
     * Sends a typed query (text input) to the NLP service; the answer is dispatched like a spoken one.
     */
    public static Observable<PB_QuerySdk$QueryNlpResp> queryNlp(PB_QuerySdk$QueryNlpReq request) {
        return ServiceFactory.create(QueryService.class).queryNlp(request);
    }

    /**
     * Reads named data attributes (such as the wake-up word) from the query service.
     */
    public static Observable<PB_QuerySdk$DataQueryResp> query(PB_QuerySdk$DataQueryReq request) {
        return ServiceFactory.create(QueryService.class).query(request);
    }

    /**
     * The categories of queries the voice assistant suggests (its recommendation page).
     */
    public static Observable<PB_QuerySdk$GetFrequentlyQueriesV2Resp> getFrequentlyQueriesV2(PB_QuerySdk$GetFrequentlyQueriesV2Req request) {
        return ServiceFactory.create(QueryService.class).getFrequentlyQueriesV2(request);
    }

    /**
     * Reads the word under the finger from the photo (finger-read word mode).
     */
    public static Observable<PB_QuerySdk$BralaRixWordInfoResp> queryBralaRixWordInfo(PB_QuerySdk$BralaRixWordInfoReq request) {
        return ServiceFactory.create(QueryService.class).queryBralaRixWordInfo(request);
    }

    /**
     * Reads the sentence under the finger from the photo (finger-read sentence mode).
     */
    public static Observable<PB_QuerySdk$BralaRixSentenceResp> querySentence(PB_QuerySdk$BralaRixSentenceReq request) {
        return ServiceFactory.create(QueryService.class).querySentence(request);
    }

    /**
     * Looks up the media (video model or url) of the request's media keys; the answer goes to the
     * callback (app.media.MediaRepository sends it).
     */
    public static void sendRequest(PB_QuerySdk$MediaLookupReq request, RpcCallback<PB_QuerySdk$MediaLookupResp> callback) {
        ServiceFactory.create(QueryService.class).mediaLookup(request, callback);
    }

    /**
     * Fetches one dictionary entry's details (the dictionary cards' word pages); the answer comes
     * to the callback.
     */
    public static void send(PB_QuerySdk$GetDictionaryDetailReq request, RpcCallback<PB_QuerySdk$GetDictionaryDetailResp> callback) {
        ServiceFactory.create(QueryService.class).getDictionaryDetail(request, callback);
    }

    /**
     * Fetches one poem's detail (a pick on the poem list card); the answer comes to the callback.
     */
    public static void fetch(PB_QuerySdk$GetPoemDetailReq request, RpcCallback<PB_QuerySdk$GetPoemDetailResp> callback) {
        ServiceFactory.create(QueryService.class).getPoemDetail(request, callback);
    }
}
