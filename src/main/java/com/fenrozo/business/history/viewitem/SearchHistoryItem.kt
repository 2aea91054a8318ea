/*
 * Renders one photo-search history entry as a list row with a cover image, subject, answer count
 * and an edit-mode checkbox. onInit computes the image size once per item. bindData fills the
 * views from the SearchHistoryModel's snapshot and wires a click that either toggles selection or
 * opens the result screen, depending on the model's editing flag. Selection changes go both to the
 * model and to the ActionViewModel found in the item context extras under "action_view_model",
 * whose set of selected search ids is shared across rows.
 */
package com.fenrozo.business.history.viewitem

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import com.fenrozo.common.utility.context.BaseApplication
import app.core.base.lib.util.ScreenUtils
import app.core.base.widget.toast.ToastHelper
import app.core.business.history.model.SearchHistoryModel
import app.core.business.history.presenter.SearchHistoryPresenter
import app.core.business.history.viewmodel.ActionViewModel
import app.core.common.list.item.PresenterCreator
import app.core.common.list.item.ViewItem
import app.core.common.search.SearchEnterFrom
import app.kit.android.util.ext.getString
import app.kit.android.util.ext.gone
import app.kit.android.util.ext.visible
import app.service.manager.api.ServiceManager
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.h.ehs.imagesearch.proto.PB_Ehs_ImageSearch.ImageSearchSnapshot
import com.fenrozo.commonbusiness.service.solution.ISolutionService
import com.belnodex.edu.ei.R

class SearchHistoryItem : ViewItem() {

    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR: PresenterCreator<SearchHistoryItem> =
            PresenterCreator.create({ view: View ->
                SearchHistoryPresenter(view)
            }, {
                R.layout.history_cn_search_history_item_view
            })
    }

    /**
     * Pixel sizes of the cover image, computed in onInit from the screen width.
     */
    private var itemWidth = 0
    private var thumbnailSize = 0

    override fun onInit() {
        enabled = true
        // Screen width minus 16 dp on each side. For example, with 1080 px at density 3.0, 16 dp
        // is 48 px, so itemWidth is 984 and thumbnailSize is 984 / 3 = 328.
        itemWidth = ScreenUtils.getScreenWidth(BaseApplication.instance) -
                (BaseApplication.instance.resources.displayMetrics.density * 16 + 0.5f).toInt() * 2
        thumbnailSize = itemWidth / 3
    }

    override fun isSameItem(other: Any?): Boolean {
        val newItem = other as? SearchHistoryItem ?: return false
        return newItem.getData() == getData()
    }

    override fun bindData(index: Int) {
        // Binding stops silently if the data is not a SearchHistoryModel, has no snapshot, or the
        // view is missing, so the row keeps its previous content.
        val model = (getData() as? SearchHistoryModel) ?: return
        val snapshot = model.snapshot ?: return
        val rootView = getItemView() ?: return
        val drawee = rootView.findViewById<SimpleDraweeView>(R.id.search_history_item_image)
        val checkbox = rootView.findViewById<ImageView>(R.id.search_history_item_checkbox)
        val subjectTextView = rootView.findViewById<TextView>(R.id.search_history_item_subject_text)
        val resultCntTextView =
            rootView.findViewById<TextView>(R.id.search_history_item_result_count_text)
        // The listener reads model.editing at click time, not at bind time, so the click follows
        // the model's current mode.
        rootView.setOnClickListener { v ->
            if (model.editing) {
                toggleSelection(checkbox, model, snapshot)
            } else {
                openSearchResult(snapshot)
            }
        }

        drawee?.run {
            layoutParams?.width = itemWidth
            layoutParams?.height = thumbnailSize
        }
        drawee?.setImageURI(snapshot.coverImage)
        // The checkbox shows only in editing mode, with its icon taken from model.selected.
        checkbox?.run {
            if (model.editing) {
                visible()
                if (model.selected) {
                    setImageResource(R.drawable.ui_standard_checkbox_round_checked)
                } else {
                    setImageResource(R.drawable.ui_standard_checkbox_round_unchecked)
                }
            } else {
                gone()
            }
        }
        // An empty or missing subject falls back to the generic subject string.
        subjectTextView?.text = if (snapshot.subjectStr.isNullOrEmpty()) {
            getString(R.string.search_history_tab_subject_other)
        } else {
            snapshot.subjectStr
        }

        resultCntTextView?.text = BaseApplication.instance.getString(
            R.string.search_history_item_result_count,
            snapshot.answerCnt
        )
    }

    /**
     * Flips the model's selected flag and updates the icon at once without waiting for a rebind.
     * It then mirrors the change into the ActionViewModel's set of selected search ids.
     */
    private fun toggleSelection(
        ivCheckBox: ImageView,
        model: SearchHistoryModel,
        snapshot: ImageSearchSnapshot
    ) {
        model.selected = !model.selected
        ivCheckBox.run {
            if (model.selected) {
                setImageResource(R.drawable.ui_standard_checkbox_round_checked)
            } else {
                setImageResource(R.drawable.ui_standard_checkbox_round_unchecked)
            }
        }
        val isCheck = model.selected
        val id = snapshot.searchId
        (getItemContext()?.getExtra("action_view_model") as? ActionViewModel)?.run {
            // If the ActionViewModel is absent or holds no set, only the model and icon change and
            // the id is not recorded.
            val selected = this.getSelectedIds().getValue() as HashSet<Long>?
            selected?.run {
                // Adding an id already present or removing one that is absent leaves the set as it
                // was. The same set is then passed back to setValue so the holder reports an
                // update.
                if (isCheck) {
                    this.add(id)
                } else {
                    this.remove(id)
                }
                // 更新
                getSelectedIds().setValue(this)
            }
        }
    }

    /**
     * Compares id, snapshot, editing and selected, so entering or leaving edit mode or changing
     * selection makes the list rebind the row.
     */
    override fun isSameContent(newData: Any?): Boolean {
        val newItem = newData as? SearchHistoryItem ?: return false
        val oldModel = newItem.getData() as? SearchHistoryModel ?: return false
        val newModel = getData() as? SearchHistoryModel ?: return false
        return newItem.isValid() &&
                isValid() &&
                oldModel.id == newModel.id &&
                oldModel.snapshot == newModel.snapshot &&
                oldModel.editing == newModel.editing &&
                oldModel.selected == newModel.selected
    }

    private fun openSearchResult(
        snapshot: ImageSearchSnapshot
    ) {
        val view = getItemContext()
        // Nothing happens if the item context or its activity is unavailable.
        val activity = view?.activity ?: return
        // Only entries with at least one answer open the result screen, tagged as entered from
        // photo search history. Zero answers shows a toast instead.
        if (snapshot.answerCnt > 0) {
            ServiceManager.getService(ISolutionService::class.java)
                .startSearchResultUI(activity, snapshot.searchId, SearchEnterFrom.PHOTO_SEARCH_HISTORY)
        } else {
            ToastHelper.showToast(R.string.search_history_item_no_result_tip)
        }
    }
}
