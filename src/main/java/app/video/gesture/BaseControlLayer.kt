/*
 * Base for video layers that react to the three legend-control events by turning them into calls
 * that subclasses implement: onStateChanged(LoadState), onReset and onProgressChanged. getTypeList
 * adds those event ids to the parent's subscription list. handleEvent always runs the parent
 * handler first, then claims those three events itself and otherwise passes on the parent's
 * result. Subclasses supply their views through getLayoutPairs; getLayoutMap always throws.
 */
package app.video.gesture

import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.CallSuper
import com.bytedance.common.utility.Logger
import app.ui.toast.option.LoadState
import k.r0.b.a0.playevent.BaseEvent
import k.r0.b.a0.playevent.Event

abstract class BaseControlLayer : VideoStateLayer(), PlayerStateListener {

    @CallSuper
    override fun getLayoutMap(context: Context?): Map<View, RelativeLayout.LayoutParams>? {
        throw RuntimeException("do not call this! call another onCreateView instead!")
    }

    override fun getLayoutPairs(
        context: Context?,
        inflater: LayoutInflater?
    ): MutableList<Pair<View, RelativeLayout.LayoutParams>>? {
        return super.getLayoutPairs(context, inflater)
    }

    @CallSuper
    override fun getTypeList(): ArrayList<Int> {
        // The parent's ids come first, followed by the three control ids, in the same list the
        // parent returned.
        val list = super.getTypeList()
        list.add(EVENT_LEGEND_SHOW_CONTROL)
        list.add(EVENT_LEGEND_HIDE_CONTROL)
        list.add(EVENT_LEGEND_ALPHA_CONTROL)
        return list
    }

    @CallSuper
    override fun handleEvent(event: Event?): Boolean {
        // The parent handler sees every event, including the three handled below, before this
        // layer reacts; its result is returned only for other types.
        val handled = super.handleEvent(event)
        return when (event?.type) {
            EVENT_LEGEND_SHOW_CONTROL -> {
                Logger.i("AbsControlLayer", "EVENT_LEGEND_SHOW_CONTROL")
                // EVENT_LEGEND_SHOW_CONTROL params must be a LoadState, otherwise the cast throws
                // ClassCastException.
                onStateChanged(event.params as LoadState)
                true
            }
            EVENT_LEGEND_HIDE_CONTROL -> {
                Logger.i("AbsControlLayer", "EVENT_LEGEND_HIDE_CONTROL")
                onReset()
                true
            }
            EVENT_LEGEND_ALPHA_CONTROL -> {
                (event.params as? Float)?.let {
                    Logger.i("AbsControlLayer", "EVENT_LEGEND_ALPHA_CONTROL alpha = $it ")
                    onProgressChanged(it)
                }
                true
            }
            else -> handled
        }
    }

    open fun sendReplayEvent() {
        host.dispatchEvent(BaseEvent(100014))
    }

    open fun sendPlayEvent() {
        host.dispatchEvent(BaseEvent(100013))
    }

    companion object {
        /**
         * SwitchingLayer also subscribes to the show and hide ids, so one dispatch reaches both
         * layers.
         */
        const val EVENT_LEGEND_SHOW_CONTROL = 100015
        const val EVENT_LEGEND_HIDE_CONTROL = 100016
        const val EVENT_LEGEND_ALPHA_CONTROL = 100017
    }
}
