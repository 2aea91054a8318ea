/*
 * Assigns each BaseItem subclass a view type number and keeps the factory that builds its views. A
 * class is registered lazily, the first time getViewType sees it, by reading its static
 * PRESENTER_CREATOR field. createViewHolder later looks the factory up by that number. Classes
 * without a usable creator map to -1.
 */
package app.feed.component

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.collection.SparseArrayCompat
import com.fenrozo.commonbusiness.feed.allfeed.vh.AllFeedViewHolder
import java.lang.reflect.Field
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

object PresenterRegistry {
    private val typeIds = ConcurrentHashMap<Class<out BaseItem>, Int>()

    private val presenters = SparseArrayCompat<ViewHolderFactory<BaseItem>>()

    /**
     * View types start at 1 because the counter is incremented before its first use: the first
     * registered class gets 1 and the second gets 2.
     */
    private val typeCounter = AtomicInteger(0);

    fun getViewType(itemClass: Class<out BaseItem>): Int {
        if (!typeIds.containsKey(itemClass)) {
            registerPresenter(itemClass)
        }
        // This second check is needed because registration swallows failures. A class whose
        // creator cannot be read stays unregistered, returns -1, and is retried on every call.
        if (!typeIds.containsKey(itemClass)) {
            return -1
        }
        return typeIds[itemClass] ?: -1
    }

    /**
     * 注册组件进容器 需要考虑并发问题，所以加了同步锁，避免同一个item被注册了多次
     */
    @Synchronized
    fun registerPresenter(clazz: Class<out BaseItem>) {
        if (typeIds.containsKey(clazz)) {
            return
        }
        try {
            val staticField: Field = clazz.getDeclaredField("PRESENTER_CREATOR")
            val creator = (staticField[clazz] ?: throw NullPointerException("null cannot be cast to non-null type com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator<com.fenrozo.commonbusiness.feed.allfeed.AllFeedBaseViewItem>")) as ViewHolderFactory<BaseItem>
            // Reading and casting the creator both happen before the counter moves, so a class
            // that fails uses up no number.
            val viewType = typeCounter.incrementAndGet()
            typeIds[clazz] = viewType
            presenters.put(viewType, creator)
        } catch (ex: Exception) {
            // 没有可用 creator 的类不注册
        }
    }

    fun getViewType(item: BaseItem?): Int {
        if (item == null) {
            return -1
        }
        return getViewType(item.javaClass)
    }

    fun createViewHolder(
        parentViewGroup: ViewGroup,
        viewType: Int
    ): AllFeedViewHolder<BaseItem>? {
        val presenterCreator: ViewHolderFactory<BaseItem>? = presenters.get(viewType)
        if (presenterCreator == null) {
            return null
        } else {
            // If the factory builds no view itself, its layout id is inflated with the parent's
            // layout params but without attaching the view to the parent.
            val onCreateView =
                presenterCreator.createView(parentViewGroup) ?: LayoutInflater.from(
                    parentViewGroup.context
                ).inflate(presenterCreator.getId(), parentViewGroup, false)
            val allFeedViewHolder =
                presenterCreator.createViewHolder(onCreateView);
            allFeedViewHolder.setParentGroup(parentViewGroup)
            return allFeedViewHolder
        }
    }
}
