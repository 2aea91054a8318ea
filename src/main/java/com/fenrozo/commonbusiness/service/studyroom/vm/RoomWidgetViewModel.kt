/*
 * Drives a widget's course requests. Each booking event first passes a one-request gate. Then one
 * of three repository flows runs on the main dispatcher, keeps the loading flag on in state while
 * it runs, and reports its outcome as a SubscribeEffect. tryAcquire sets the inFlight gate in
 * handleEvent, and each flow's onCompletion clears it through release, so a second booking event
 * is dropped until the running one ends. Dismiss and Refresh only toggle paused and emit an
 * effect, and canDisplay combines paused with the loading flag.
 */
package com.fenrozo.commonbusiness.service.studyroom.vm

import androidx.lifecycle.viewModelScope
import app.studyroom.course.TorneLorCourseRepository
import com.fenrozo.commonbusiness.context.mvi.BaseViewModel
import k.c0.c.m.f.effect.Effect2 as Effect
import k.c0.c.m.f.effect.ViewEvent
import k.c0.c.m.f.effect.WidgetState
import k.c0.c.m.f.event.LectureResult
import k.c0.c.m.f.event.RoomWidgetInfoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class RoomWidgetViewModel : BaseViewModel<WidgetState, ViewEvent, Effect>() {

    val repository = TorneLorCourseRepository()
    /**
     * Set true by Refresh and false by Dismiss. While it is true, canDisplay returns false.
     */
    var paused = false
    @Volatile
    var inFlight = false

    /**
     * False while any request has loading set in state, or after Refresh until the next Dismiss.
     */
    fun canDisplay(): Boolean {
        return !stateFlow.value.isLoading
                && !paused
    }

    // Marks a request as running; returns false if one is already running.
    fun tryAcquire(): Boolean {
        if (inFlight) return false
        inFlight = true
        return true
    }

    fun release() {
        inFlight = false
    }

    override fun createInitialState(): WidgetState {
        // The loading flag starts off.
        return WidgetState(false)
    }

    override fun handleEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.UnSubscribeEvent -> {
                // Ignored while another request holds the gate. Otherwise the started flow
                // releases the gate when it completes.
                if (!tryAcquire()) return
                reserveCourse(event.lectureInfo)
            }

            is ViewEvent.SubscribeEvent -> {
                if (!tryAcquire()) return
                replaceCourse(event.lectureInfo)
            }

            is ViewEvent.ReplaceSubscribeEvent -> {
                if (!tryAcquire()) return
                replaceCourseById(event.subscribedLectureInfo, event.unSubscribedCourseId)
            }

            ViewEvent.Dismiss.INSTANCE -> {
                paused = false
                sendEffect { Effect.DismissEffect.INSTANCE }
            }

            ViewEvent.Refresh.INSTANCE -> {
                paused = true
                sendEffect { Effect.NoneEffect.INSTANCE }
            }
        }
    }

    fun reserveCourse(info: RoomWidgetInfoBean) {
        viewModelScope.launch(Dispatchers.Main) {
            repository.cancelCourse(info.courseId)
                .onStart {
                    // Runs before the repository flow is collected, so the loading flag stays on
                    // for the whole request.
                    setState {
                        copy(true)
                    }
                }
                .catch {
                    // An upstream exception ends here as a failed UnSubResult that carries the
                    // throwable. The flow then completes normally instead of rethrowing.
                    sendEffect {
                        Effect.SubscribeEffect(
                            LectureResult.UnSubResult(info, -1, -1, it, false)
                        )
                    }
                }
                .onCompletion {
                    // onCompletion runs after success, after a caught error, or on cancellation,
                    // so the loading flag is cleared and the gate released in each case. Without
                    // release, every later booking event would be dropped.
                    setState {
                        copy(false)
                    }
                    release()
                }
                .collect {
                    // A nonzero code counts as failure: code 5 gives UnSubResult(info, -1, 5,
                    // null, false). Code 0 forwards it.result with success true.
                    if (it.baseResp.error.code != 0) {
                        sendEffect {
                            Effect.SubscribeEffect(
                                LectureResult.UnSubResult(info, -1, it.baseResp.error.code, null, false)
                            )
                        }
                    } else {
                        sendEffect {
                            Effect.SubscribeEffect(
                                LectureResult.UnSubResult(info, it.result, -1, null, true)
                            )
                        }
                    }
                }
        }
    }

    fun replaceCourse(info: RoomWidgetInfoBean) {
        viewModelScope.launch(Dispatchers.Main) {
            repository.reserveCourse(info.courseId)
                .onStart {
                    setState {
                        copy(true)
                    }
                }
                .catch {
                    sendEffect {
                        Effect.SubscribeEffect(
                            LectureResult.SubResult(info, 0L, -1, -1, it, false)
                        )
                    }
                }
                .onCompletion {
                    setState {
                        copy(false)
                    }

                    release()
                }
                .collect {
                    // Same split as in reserveCourse. Success also forwards the response's
                    // oldCourseId, while failure passes 0L in its place.
                    if (it.baseResp.error.code != 0) {
                        sendEffect {
                            Effect.SubscribeEffect(
                                LectureResult.SubResult(info, 0L, -1, it.baseResp.error.code, null, false)
                            )
                        }
                    } else {
                        sendEffect {
                            Effect.SubscribeEffect(
                                LectureResult.SubResult(info, it.oldCourseId, it.result, -1, null, true)
                            )
                        }
                    }
                }
        }
    }

    fun replaceCourseById(info: RoomWidgetInfoBean, courseId: Long) {
        viewModelScope.launch(Dispatchers.Main) {
            // Sends both the info's course id and the given courseId to the repository.
            repository.replaceCourse(info.courseId, courseId)
                .onStart {
                    setState {
                        copy(true)
                    }
                }
                .catch {
                    sendEffect {
                        Effect.SubscribeEffect(
                            LectureResult.ReplaceResult(info, courseId, -1, -1, it, false)
                        )
                    }
                }
                .onCompletion {
                    setState {
                        copy(false)
                    }

                    release()
                }
                .collect {
                    // Both outcomes echo courseId. Only the error code slot, the throwable and the
                    // success flag differ between them.
                    if (it.baseResp.error.code != 0) {
                        sendEffect {
                            Effect.SubscribeEffect(
                                LectureResult.ReplaceResult(info, courseId, -1, it.baseResp.error.code, null, false)
                            )
                        }
                    }else {
                        sendEffect {
                            Effect.SubscribeEffect(
                                LectureResult.ReplaceResult(info, courseId, -1, -1, null, true)
                            )
                        }
                    }
                }
        }
    }

}
