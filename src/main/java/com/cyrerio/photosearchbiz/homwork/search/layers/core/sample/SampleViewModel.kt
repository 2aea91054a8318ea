/*
 * Drives the new-user sample guide: it requests a guide search result from the backend, shows it
 * on the result screen, and tracks progress through loading and the control view model's
 * searchState. gotoSampleGuide marks both as busy and sends the request from the IO thread. On a
 * usable response it turns the guide off, converts the response into a search result and opens
 * SearchResultActivity after a delay, then reports SUCCESS. Failures and empty responses report
 * ERROR and clear loading. sampleLayer must be set before any call, since the control view model
 * and the delays all come from it.
 */
package com.cyrerio.photosearchbiz.homwork.search.layers.core.sample

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import biz.network.api.ehs.service.Pb_EhsApi_Service
import biz.photo.search.log.Logger
import biz.photo.search.ui.guide.sample.SampleGuide
import biz.photo.search.ui.layers.common.viewmodel.BaseViewModel
import biz.photo.search.ui.layers.core.impl.sample.SampleLayer
import com.google.gson.Gson
import com.welsato.h.ehs.imagesearch.proto.PB_Ehs_ImageSearch.NewUserGuideReq
import com.welsato.h.ehs.imagesearch.proto.PB_Ehs_ImageSearch.NewUserGuideResp
import com.welsato.search.sdk.i.proto.Pb_SEARCH_SDK.ImageSearchResult
import com.cyrerio.photosearchbiz.core.model.FormSource
import com.cyrerio.photosearchbiz.core.model.ImageSearchResultExtra
import com.cyrerio.photosearchbiz.core.utils.postDelayedWhenResumed
import com.cyrerio.photosearchbiz.core.utils.postToIoThread
import com.cyrerio.photosearchbiz.homwork.questioncard.SearchResultActivity
import com.cyrerio.photosearchbiz.homwork.search.PhotoSearchActivity
import com.cyrerio.photosearchbiz.homwork.search.layers.core.control.ControlViewModel
import com.cyrerio.photosearchbiz.homwork.search.model.Mode
import com.cyrerio.photosearchbiz.homwork.search.model.PicFrom
import com.cyrerio.photosearchbiz.photosearch.ext.SearchState
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class SampleViewModel(application: Application) : BaseViewModel(application) {
    lateinit var sampleLayer: SampleLayer

    val loading = MutableLiveData(false)

    /**
     * Looked up again on each access from the owner that sampleLayer.m1() returns, so it shares
     * that owner's ControlViewModel instead of holding a separate one.
     */
    val controlViewModel: ControlViewModel
        get() {
            val fragment = sampleLayer.m1()
            return ViewModelProvider(fragment).get(ControlViewModel::class.java)
        }

    /**
     * An activity other than PhotoSearchActivity counts as PHOTO_SEARCH mode, so in that case only
     * the new-user guide flag decides the result.
     */
    val isPhotoSearchPage: Boolean
        get() {
            val activity = sampleLayer.activity
            val mode = if (activity is PhotoSearchActivity) activity.mode else Mode.PHOTO_SEARCH
            return mode == Mode.PHOTO_SEARCH && SampleGuide.isNewUserGuide()
        }

    fun gotoSampleGuide() {
        // Captured once so that every callback below reports to this same instance instead of
        // repeating the lookup.
        val control = controlViewModel
        this.loading.a(true)
        control.searchState.a(SearchState.SEARCHING)

        // Building and sending the request happens off the main thread.
        postToIoThread {
            val req = NewUserGuideReq()
            Pb_EhsApi_Service.getApi().newUserGuide(req)
                .a(5L, TimeUnit.SECONDS)
                .b(Schedulers.b())
                .a(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<NewUserGuideResp> {
                    override fun onSubscribe(d: Disposable) {
                        Logger.info(TAG, "SampleViewModel sample guide query start")
                    }

                    // An error marks ERROR and clears loading here.
                    override fun onError(e: Throwable) {
                        Logger.error(TAG, "SampleViewModel sample guide query failed", e)
                        control.searchState.a(SearchState.ERROR)
                        loading.a(false)
                    }

                    override fun onNext(resp: NewUserGuideResp) {
                        Logger.debug(TAG, "SampleViewModel sample guide query succeed:\n ${Gson().toJson(resp)}")
                        Logger.info(TAG, "SampleViewModel sample guide query succeed," + "code:${resp.baseResp.statusCode} searchID:${resp.result.searchId}")
                        // Success needs both a zero error code and at least one page, so a zero
                        // code with an empty page list still goes to ERROR.
                        if (resp.baseResp.error.code == 0 && resp.result.pages.isNotEmpty()) {
                            // The guide is switched off as soon as a usable result arrives, before
                            // the delayed display.
                            disableSampleMode()
                            // Re-parse the guide result into the search SDK result type
                            val json = Gson().toJson(resp.result)
                            // The JSON round trip copies every field whose name matches between
                            // the two types, and fields with no match keep their defaults.
                            val result = Gson().fromJson(json, ImageSearchResult::class.java)
                            // The result opens about 1500 ms later and SUCCESS follows about 500
                            // ms after that, so roughly 2000 ms in total, both delays tied to
                            // sampleLayer.o0().
                            postDelayedWhenResumed(1500L, sampleLayer.o0()) {
                                showSearchResult(result)
                                postDelayedWhenResumed(500L, sampleLayer.o0()) {
                                    control.searchState.a(SearchState.SUCCESS)
                                    loading.a(false)
                                }
                            }
                        } else {
                            // Reached for a nonzero error code or an empty page list.
                            control.searchState.a(SearchState.ERROR)
                            loading.a(false)
                        }
                    }

                    // Nothing to do here, because onNext and onError already set every final
                    // state.
                    override fun onComplete() {}
                })
        }
    }

    fun showSearchResult(result: ImageSearchResult) {
        val extra = ImageSearchResultExtra()
        val from = PicFrom.SAMPLE
        // from is fixed to SAMPLE, so this always yields PHOTO_SEARCH_ITEM_NEW_GUIDE.
        extra.formSource = when (from) {
            PicFrom.SAMPLE -> FormSource.PHOTO_SEARCH_ITEM_NEW_GUIDE
            PicFrom.CAMERA, PicFrom.GALLERY -> FormSource.PHOTO_SEARCH_ITEM
            else -> FormSource.PHOTO_SEARCH_ITEM
        }
        // An empty page list gives an empty URL, so pages[0] is only read when it exists.
        extra.imgUrl = if (result.pages.isEmpty()) "" else result.pages[0].image
        extra.imageSearchResult = result
        // Request code 10001 identifies this launch when the result comes back.
        SearchResultActivity.startForResult(sampleLayer.requireActivity(), extra, 10001)
    }

    fun disableSampleMode() {
        SampleGuide.setEnable(false)
    }

    fun reset() {
    }

    class SampleViewModelFactory(private val mApplication: Application) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SampleViewModel(mApplication) as T
        }
    }

    companion object {
        private const val TAG = "PhotoSearch"
    }
}
