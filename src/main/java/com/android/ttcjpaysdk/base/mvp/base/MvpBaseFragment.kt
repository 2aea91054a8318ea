/*
 * Base fragment that builds its presenter by reflection, binds it to a model and to this view
 * while attached, and can subscribe to the event bus. onAttach creates and attaches the presenter,
 * onCreateView registers the listener, and onDestroyView detaches the presenter and unregisters
 * the listener. Subclasses supply getModel and may override observerableEvents and onEvent to
 * receive events.
 */
package com.android.ttcjpaysdk.base.mvp.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.ttcjpaysdk.base.framework.BaseFragment
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import pay.event.BaseEvent
import pay.event.EventBus
import pay.event.EventListener
import app.pay.base.sdk.mvp.core.Model
import app.pay.base.sdk.mvp.core.Presenter
import app.pay.base.sdk.mvp.core.View2

abstract class MvpBaseFragment<P : Presenter<out Model, out View2>> : BaseFragment(), View2 {

    /**
     * Rebuilt on each onCreateView; unRegisterEventBus reads it, so it must exist before any
     * teardown that has events to unregister.
     */
    lateinit var mObserver: EventListener
    @JvmField
    var mPresenter: P? = null

    // 如果要用mvp就必须在子类中指定Presenter
    private fun <T> initPresenter(): T? {
        var presenter: T? = null
        try {
            // Only the direct superclass is read: a class declared as PayFragment :
            // MvpBaseFragment<PayPresenter>() yields PayPresenter, while a further subclass of
            // PayFragment sees a superclass with no type arguments and gets no presenter.
            val type: Type? = javaClass.genericSuperclass
            if (type != null) {
                if (type is ParameterizedType) {
                    val args = (type as ParameterizedType).actualTypeArguments
                    val theClass = args[0]
                    // The safe cast yields null when the argument is not a plain class, and
                    // newInstance needs an accessible no-argument constructor; any failure is
                    // caught and also yields null.
                    presenter = (theClass as? Class<out T>)?.newInstance()
                }
            }
        } catch (e: java.lang.Exception) {
            presenter = null
        }

        return presenter
    }

    override fun getContext(): Context? {
        return activity
    }

    fun getPresenter(): P? {
        return mPresenter
    }

    private fun registerEventBus() {
        mObserver = object : EventListener {
            override fun onEvent(event: BaseEvent) {
                this@MvpBaseFragment.onEvent(event)
            }

            override fun getSubscribedEvents(): Array<Class<out BaseEvent>> {
                // The bus calls this only after registration, and registration happened only when
                // the same method returned a non-empty array.
                return observerableEvents()!!
            }
        }
        val subscribedEvents = observerableEvents()
        if (subscribedEvents != null && subscribedEvents.isNotEmpty()) {
            EventBus.register(mObserver)
        }
    }

    private fun unRegisterEventBus() {
        val subscribedEvents = observerableEvents()
        // Mirrors the check in registerEventBus, so unregistering matches registering only while
        // observerableEvents keeps returning the same answer.
        if (subscribedEvents != null && subscribedEvents.isNotEmpty()) {
            EventBus.unregister(mObserver)
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        mPresenter = initPresenter()
        // getModel is called here, before any view exists, so subclasses must be able to supply
        // the model at attach time.
        mPresenter?.attach(getModel(), this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        registerEventBus()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // After detach the field stays null until the next onAttach creates a fresh presenter.
        mPresenter?.let {
            it.detach()
            mPresenter = null
        }
        unRegisterEventBus()
        super.onDestroyView()
    }

    abstract fun getModel(): Model?

    open fun observerableEvents(): Array<Class<out BaseEvent>>? {
        return null
    }

    open fun onEvent(event: BaseEvent) {

    }
}
