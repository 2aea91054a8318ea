/*
 * Tracks a popup queue as three states and reports each state change, with the event that caused
 * it, to the constructor's callback. Callers pass events to onEvent, which records the event and
 * fires its class on the underlying machine. The machine's change listener then updates the
 * mirrored state and invokes the callback.
 */
package com.fenrozo.common.popqueue.base

import com.bytedance.common.utility.Logger
import lib.app.core.popup.task.PopTask
import lib.app.core.statemachine.StateChangeListener
import lib.app.core.statemachine.StateMachine
import lib.kit.core.state.dsl.StateMachineDsl

private const val TAG = "PopupManagerStateMachine"

class PopStateMachine(
    val listener: (event: PopEvent, oldState: PopState, newState: PopState) -> Unit
) {
    /**
     * Mirrors the machine's current state and is written only by the change listener.
     */
    var state: PopState = PopState.IdleState
    var pendingEvent: PopEvent? = null

    sealed class PopState {
        object IdleState : PopState()
        object ActiveState : PopState()
        object PendingState : PopState()
    }

    sealed class PopEvent {
        class RequestEvent(val trigger: String) : PopEvent()
        class NextEvent() : PopEvent()
        class TaskCompletedEvent(val task: PopTask, val finished: Boolean) : PopEvent()
        class CancelEvent() : PopEvent()
    }

    /**
     * Transitions are keyed by event class: Idle to Active on a request, Active to Pending when a
     * task completes, Pending back to Active on next, and Active to Idle on cancel.
     */
    val machine: StateMachine<PopState, Any> = StateMachineDsl.createStateMachine<PopState, Any> {
        state = PopState.IdleState

        on(PopState.PendingState) {
            onEvent(PopEvent.NextEvent::class.java) {
                PopState.ActiveState
            }
        }
        on(PopState.IdleState) {
            onEvent(PopEvent.RequestEvent::class.java) {
                PopState.ActiveState
            }
        }
        on(PopState.ActiveState) {
            onEvent(PopEvent.TaskCompletedEvent::class.java) {
                PopState.PendingState
            }
            onEvent(PopEvent.CancelEvent::class.java) {
                PopState.IdleState
            }
        }

    }.apply {
        listeners.add(object : StateChangeListener<PopState, Any> {
            override fun onStateChange(
                oldState: PopState,
                newState: PopState
            ) {
                state = newState
                Logger.d(
                    TAG,
                    "onStateChange  ${oldState.javaClass.simpleName} -> ${newState.javaClass.simpleName}"
                )
                // The callback may call onEvent again from inside this listener, which overwrites
                // pendingEvent.
                listener.invoke(pendingEvent!!, oldState, newState)
            }
        })
    }

    fun onEvent(event: PopEvent) {
        Logger.d(
            TAG,
            "onEvent  event: ${event.javaClass.simpleName}, current: ${state.javaClass.simpleName}"
        )
        // This must be stored before firing, because the change listener reads it with a non-null
        // assertion to tell the callback which event caused the transition.
        pendingEvent = event
        machine.fire(event.javaClass)
    }
}
