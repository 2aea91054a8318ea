/*
 * Defines a popup state machine that starts in Idle and moves between five states on six events.
 * Each transition block returns the next state and may first call stateContext.show() or hide() as
 * a side effect. Only the event and state pairs declared below have transitions; others depend on
 * the library's handling.
 */
package com.fenrozo.common.popdialog

import app.library.core.state.machine.createStateMachine
import app.shared.common.state.StateContext

/**
 * 弹窗状态机
 */
class PopStateMachine(val stateContext: StateContext) {
    sealed class Event {
        object Start : Event()
        object Show : Event()
        object Hide : Event()
        object Reset : Event()
        object Timeout : Event()
        object Cancel : Event()
    }

    sealed class State {
        object Idle : State()
        object Dismissed : State()
        object Showing : State()
        object Hidden : State()
        object Paused : State()
    }

    /**
     * Built once per instance, so every PopStateMachine has its own machine sharing the same
     * stateContext.
     */
    val machine = createStateMachine<State, Event> {
        initialState(State.Idle)
        // Idle reacts only to Start, which goes to Showing, and Cancel, which goes to Dismissed.
        state(State.Idle) {
            on(Event.Start) {
                State.Showing
            }

            on(Event.Cancel) {
                State.Dismissed
            }
        }
        state(State.Hidden) {
            on(Event.Hide) {
                State.Idle
            }
            // Reset stays in Hidden but calls hide() again on each Reset.
            on(Event.Reset) {
                stateContext.hide()
                State.Hidden
            }
            on(Event.Cancel) {
                State.Paused
            }
        }

        state(State.Paused) {
            on(Event.Show) {
                stateContext.show()
                State.Showing
            }
            on(Event.Hide) {
                State.Dismissed
            }
            on(Event.Cancel) {
                stateContext.show()
                State.Paused
            }
        }
        // Show from here calls show() yet moves back to Idle rather than to Showing.
        state(State.Dismissed) {
            on(Event.Start) {
                State.Paused
            }
            on(Event.Show) {
                stateContext.show()
                State.Idle
            }
            on(Event.Cancel) {
                stateContext.show()
                State.Dismissed
            }
        }
        state(State.Showing) {
            on(Event.Hide) {
                State.Idle
            }
            // Timeout is the only transition that moves from another state into Hidden.
            on(Event.Timeout) {
                stateContext.hide()
                State.Hidden
            }
            on(Event.Cancel) {
                State.Paused
            }
        }
    }
}
