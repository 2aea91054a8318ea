/*
 * Shared base for dictionary view models that fetch a detail over RPC. fetchDetail marks loadState
 * Loading and sends a GetDictionaryDetailReq through ApiClient. On the reply, it either posts
 * Failed or lets the subclass's parseResult turn the response into arguments, which are posted as
 * Success followed by a result event. Screens observe getState for progress and getResult for
 * parsed data, and subclasses carry launchType into the parsed arguments.
 */
package com.fenrozo.business.valnetro.dictionary.viewmodel.base;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$GetDictionaryDetailReq;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$GetDictionaryDetailResp;
import com.fenrozo.commonbusiness.context.livedata.SingleLiveEvent;

import app.card.core.args.DictionaryArgs;
import app.card.core.args.LaunchType;
import k.c0.a.y.dict.LoadState;
import service.query.ApiClient;
import rpc.core.ServiceException;
import rpc.core.callback.RpcCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseDictionaryViewModel<T extends DictionaryArgs> extends ViewModel {
    /**
     * Starts as Success, so a screen that never fetches sees no loading or error state.
     */
    public final MutableLiveData<LoadState> loadState = new MutableLiveData<>(LoadState.Success);
    @NotNull
    public final LiveData<LoadState> stateLive = loadState;

    public final SingleLiveEvent<T> resultEvent = new SingleLiveEvent<>();
    @NotNull
    public final LiveData<T> result = resultEvent;

    @NotNull
    public LaunchType launchType = LaunchType.Unknown.INSTANCE;

    @NotNull
    public final LiveData<T> getResult() {
        return this.result;
    }

    @NotNull
    public final LaunchType getLaunchType() {
        return this.launchType;
    }

    /**
     * Assigns only while the current value is Unknown; once a concrete launch type is set, later
     * calls are ignored.
     */
    public final void setLaunchType(@NotNull LaunchType launchType) {
        Intrinsics.checkNotNullParameter(launchType, "launchType");
        if (Intrinsics.areEqual(this.launchType, LaunchType.Unknown.INSTANCE)) {
            this.launchType = launchType;
        }
    }

    @NotNull
    public final LiveData<LoadState> getState() {
        return this.stateLive;
    }

    /**
     * Bits of mask select defaults: 4 gives wordId 0, 8 gives queryType "", and 16 gives queryKey
     * "". reqWord and dictType always pass through. Example: mask 28 fetches with 0, "" and "". A
     * non-null handler throws UnsupportedOperationException.
     */
    public static void fetchDetail$default(BaseDictionaryViewModel model, String reqWord, String dictType, long wordId, String queryType, String queryKey, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: goToWordDetail");
        }
        model.fetchDetail(reqWord, dictType, (mask & 4) != 0 ? 0L : wordId, (mask & 8) != 0 ? "" : queryType, (mask & 16) != 0 ? "" : queryKey);
    }

    public final void fetchDetail(@NotNull String reqWord, @NotNull String dictType, long wordId, @NotNull String queryType, @NotNull String queryKey) {
        Intrinsics.checkNotNullParameter(reqWord, "reqWord");
        Intrinsics.checkNotNullParameter(dictType, "dictType");
        Intrinsics.checkNotNullParameter(queryType, "queryType");
        Intrinsics.checkNotNullParameter(queryKey, "queryKey");
        // setValue must run on the main thread; the callbacks below use postValue, which works
        // from any thread.
        loadState.setValue(LoadState.Loading);

        PB_QuerySdk$GetDictionaryDetailReq req = new PB_QuerySdk$GetDictionaryDetailReq();
        req.dictionaryType = dictType;
        req.dictionaryQueryType = queryType;
        req.queryKey = queryKey;
        req.word = reqWord;
        req.wordId = wordId;

        ApiClient.send(req, new RpcCallback<PB_QuerySdk$GetDictionaryDetailResp>() {
            @Override
            public void onSuccess(@Nullable PB_QuerySdk$GetDictionaryDetailResp result) {
                PB_Base$BaseResp baseResp;
                // A null response, a missing base response or a non-zero status code counts as
                // failure.
                if (result == null || (baseResp = result.baseResp) == null || baseResp.statusCode != 0) {
                    fail();
                    return;
                }

                T parseData = parseResult(result);
                if (parseData == null) {
                    fail();
                    return;
                }

                // Success is posted before the result, and no failure path posts to resultEvent.
                loadState.postValue(LoadState.Success);
                resultEvent.postValue(parseData);
            }

            @Override
            public void onError(@NotNull ServiceException error) {
                Intrinsics.checkNotNullParameter(error, "error");
                fail();
            }

            public final void fail() {
                loadState.postValue(LoadState.Failed);
            }
        });
    }

    /**
     * Returning null makes fetchDetail report the response as Failed.
     */
    @Nullable
    public abstract T parseResult(@NotNull PB_QuerySdk$GetDictionaryDetailResp data);
}
