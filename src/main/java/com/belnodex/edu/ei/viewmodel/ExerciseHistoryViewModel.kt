package com.belnodex.edu.ei.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belnodex.edu.ei.adapter.ExerciseHistoryAdapter
import com.belnodex.edu.ei.model.ExerciseHistoryResp
import com.belnodex.edu.ei.model.ExerciseRecord
import com.belnodex.edu.ei.network.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The exercise records page: loads the first page when created and again on refresh, and tells the
 * page whether to show the list, the empty view or the error view.
 */
class ExerciseHistoryViewModel : ViewModel() {

    private val _historyList = MutableLiveData<List<ExerciseRecord>>()
    val historyList: LiveData<List<ExerciseRecord>> = _historyList

    /** One of ExerciseHistoryAdapter's LOAD_* states, shown below the list. */
    private val _loadStatus = MutableLiveData<Int>()
    val loadStatus: LiveData<Int> = _loadStatus

    private val _isRefreshing = MutableLiveData(false)
    val isRefreshing: LiveData<Boolean> = _isRefreshing

    private val _showEmpty = MutableLiveData(false)
    val showEmpty: LiveData<Boolean> = _showEmpty

    private val _showError = MutableLiveData(false)
    val showError: LiveData<Boolean> = _showError

    init {
        load()
    }

    fun refresh() {
        _isRefreshing.value = true
        load()
    }

    private fun load() {
        _loadStatus.value = ExerciseHistoryAdapter.LOAD_LOADING
        ApiClient.api.getExerciseHistory(0, PAGE_SIZE).enqueue(object : Callback<ExerciseHistoryResp> {
            override fun onResponse(call: Call<ExerciseHistoryResp>, response: Response<ExerciseHistoryResp>) {
                val data = response.body()?.data
                if (!response.isSuccessful || data == null) {
                    onFailure(call, IllegalStateException("HTTP ${response.code()}"))
                    return
                }
                val records = data.records ?: emptyList()
                _isRefreshing.postValue(false)
                _showError.postValue(false)
                _showEmpty.postValue(records.isEmpty())
                _historyList.postValue(records)
                _loadStatus.postValue(
                    if (records.size >= data.total) ExerciseHistoryAdapter.LOAD_END else ExerciseHistoryAdapter.LOAD_IDLE)
            }

            override fun onFailure(call: Call<ExerciseHistoryResp>, t: Throwable) {
                _isRefreshing.postValue(false)
                _loadStatus.postValue(ExerciseHistoryAdapter.LOAD_FAILED)
                // A list already shown stays; the error view only replaces an empty page.
                _showError.postValue(_historyList.value.isNullOrEmpty())
            }
        })
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
