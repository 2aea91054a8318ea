package com.bytedance.eh.lib.tuition.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * A component kept in the owner's ViewModelStore: the provider runs on the first read, and the
 * component then lives until that store is cleared (then the next read builds a new one).
 */
class ScopedComponentProperty<T>(
    private val owner: ViewModelStoreOwner,
    private val componentProvider: () -> T
) : Lazy<T> {

    class ComponentHolder : ViewModel() {
        var component: Any? = null
    }

    private fun holder(): ComponentHolder =
        ViewModelProvider(owner, ViewModelProvider.NewInstanceFactory()).get(ComponentHolder::class.java)

    @Suppress("UNCHECKED_CAST")
    override val value: T
        get() {
            val holder = holder()
            synchronized(holder) {
                val component = holder.component ?: componentProvider().also { holder.component = it }
                return component as T
            }
        }

    override fun isInitialized(): Boolean = holder().component != null
}
