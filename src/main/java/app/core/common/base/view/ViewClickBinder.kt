package app.core.common.base.view

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Ties a clickable view to a page's lifecycle: when the page is destroyed the view's click
 * listener is dropped, so a late tap can't reach a closed page.
 */
object ViewClickBinder {

    @JvmStatic
    fun bind(view: View?, owner: LifecycleOwner) {
        if (view == null) return
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                view.setOnClickListener(null)
                owner.lifecycle.removeObserver(this)
            }
        })
    }
}
