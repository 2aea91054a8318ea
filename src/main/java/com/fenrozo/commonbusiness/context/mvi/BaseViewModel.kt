/*
 * Base ViewModel in an MVI style. UI state lives in a MutableStateFlow seeded lazily from
 * createInitialState. User events pass through a MutableSharedFlow that a coroutine, started at
 * construction in viewModelScope, feeds to handleEvent one at a time. One-off effects go through a
 * Channel exposed as a flow, and setState applies a reducer to the current state.
 */
package com.fenrozo.commonbusiness.context.mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callback.ImpressionCallback
import app.callback.ImpressionFilter
import app.callback.ImpressionSink
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * 描述：接收 UI 层事件，通知 UI 层更改状态，发送副作用
 *
 *  <pre>
 *  1、定义一个代表 UI 状态的类，专门用于管理更新 UI 的状态；
 *  2、定义一个代表 UI 交互的类，专门用于和用户交互过程中产生的不必要长期保存的事件
 *  3、BaseViewModel<State,Event,Effect> State 代表 UI 状态, Event 代表用户事件，Effect 代表副作用
 *  </pre>
 */
abstract class BaseViewModel<State : ImpressionSink, Event : ImpressionFilter, Effect : ImpressionCallback> :
    ViewModel() {

    /**
     * Lazy, so the abstract createInitialState runs on first access rather than during base-class
     * construction, before subclass fields exist.
     */
    private val stateHolder by lazy { createInitialState() }

    private val stateFlowHolder by lazy { MutableStateFlow(initialState) }
    /**
     * No replay and no buffer: an event emitted with no collector attached is lost, and otherwise
     * emit waits until the collector takes it.
     */
    private val eventFlow = MutableSharedFlow<Event>()
    /**
     * Rendezvous channel read through receiveAsFlow: each effect reaches one collector only, and
     * send waits in its own coroutine until something receives it.
     */
    private val effectChannel = Channel<Effect>()
    private val effectFlow = effectChannel.receiveAsFlow()
    private val sharedStateHolder by lazy { stateFlowHolder.asStateFlow() }
    private val eventFlowReadOnly = eventFlow.asSharedFlow()
    val initialState: State get() = stateHolder
    val stateFlow: StateFlow<State> get() = sharedStateHolder
    val mutableStateFlow: MutableStateFlow<State> get() = stateFlowHolder

    // 所有属性初始化完成后再开始收集用户事件
    init {
        startEventCollection()
    }

    /**
     * 创建对应的 UIstate 实现类
     */
    abstract fun createInitialState(): State

    /**
     * 处理用户事件
     */
    abstract fun handleEvent(event: Event)

    /**
     * 发送副作用
     */
    fun sendEffect(builder: () -> Effect) {
        // The builder runs at once on the caller's thread; only the send is deferred.
        val effectValue = builder()
        viewModelScope.launch { effectChannel.send(effectValue) }
    }

    /**
     * 发送用户事件
     */
    fun sendEvent(event: Event) {
        viewModelScope.launch { eventFlow.emit(event) }
    }

    /**
     * 对外公布 UI 状态实现
     */
    fun getState(): State = stateFlow.value

    /**
     * 对外提供副作用
     */
    fun getEffectFlow() = effectFlow

    /**
     * 对外提供用户事件
     */
    fun getEvents() = eventFlowReadOnly

    /**
     * 设置新的状态
     */
    fun setState(reduce: State.() -> State) {
        // The reducer gets the current state as receiver and returns the next one; a StateFlow
        // skips a value equal to the current one, so an unchanged result notifies no collector.
        val newState = getState().reduce()
        mutableStateFlow.value = newState
    }

    fun startEventCollection() {
        // Runs until viewModelScope is cancelled when the ViewModel is cleared.
        viewModelScope.launch { getEvents().collect { handleEvent(it) } }
    }
}
