package lib.photo.markboard.glue.core.dispatch

import android.graphics.RectF
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.ui.card.CardController
import app.ui.card.veldetix.RectCardBinder
import app.ui.card.veldetix.SelectionCardBinder
import app.ui.card.veldetix.VeldeTixCardBinder
import app.ui.card.veldetix.VeldeTixRectBinder
import app.ui.glue.SearchGlue
import com.bytedance.photosearch.markboard.veldetix.VeldeTix
import com.cyrerio.photosearchbiz.core.model.ImageSearchResultExtra

/**
 * Joins the page-correct result's mark board (VeldeTix) and its answer card (CardController)
 * through one SearchGlue: the card state, the selected item and the rect the board shows the
 * selection in. In portrait the board follows the card's rect (VeldeTixRectBinder, RectCardBinder);
 * in landscape the board and the card follow the selection only (VeldeTixCardBinder).
 */
class GlueDispatcher(private val owner: LifecycleOwner) : SearchGlue {

    private val cardStateLiveData = MutableLiveData<Int>()
    private val selectIndexLiveData = MutableLiveData<Int>()
    private val displayRectLiveData = MutableLiveData<RectF>()

    private var rectBinder: VeldeTixRectBinder? = null
    private var cardBinder: VeldeTixCardBinder? = null

    override fun getLifecycleOwner(): LifecycleOwner = owner

    override fun getCardStateLiveData(): MutableLiveData<Int> = cardStateLiveData

    override fun getSelectIndexLiveData(): MutableLiveData<Int> = selectIndexLiveData

    override fun getVeldeTixDisplayRectLiveData(): MutableLiveData<RectF> = displayRectLiveData

    fun bindVeldeTix(veldeTix: VeldeTix, isScreenPortrait: Boolean) {
        if (isScreenPortrait) {
            rectBinder = VeldeTixRectBinder(this, veldeTix)
        } else {
            cardBinder = VeldeTixCardBinder(this, veldeTix)
        }
    }

    fun bindCardController(cardController: CardController?, isScreenPortrait: Boolean) {
        if (cardController == null) {
            return
        }
        SelectionCardBinder(this, cardController)
        if (isScreenPortrait) {
            RectCardBinder(this, cardController)
        }
    }

    /**
     * Shows the result on the bound board; onEnd runs once the board has drawn it.
     */
    fun bindSearchResult(imageSearchResultExtra: ImageSearchResultExtra, onEnd: () -> Unit) {
        rectBinder?.showResult(imageSearchResultExtra, onEnd)
        cardBinder?.showResult(imageSearchResultExtra, onEnd)
    }

    fun applySelectIndex(index: Int) {
        if (selectIndexLiveData.value != index) {
            selectIndexLiveData.value = index
        }
    }

    fun applyCardBehavior(behavior: Int) {
        cardStateLiveData.value = behavior
    }
}
