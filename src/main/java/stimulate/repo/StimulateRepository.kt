/*
 * Receives stimulate messages and republishes them on a PublishProcessor, logging each one.
 * Messages arrive either through direct onStimulate calls or from network responses:
 * decodeProcessor reads a public String field named stimulate_content from a response body and
 * wraps it with the current account uid. Subscribers see only entities published after they
 * subscribe.
 */
package stimulate.repo

import android.os.Bundle
import com.sdk.rest.Response2 as Response
import app.network3.ResponseProcessor
import classroom.config.ClassroomConfig
import app.classroom.fsm.ChatBus
import stimulate.api.StimulateLogger
import stimulate.api.StimulateSource
import app.study.classroom.stimulate.api.model.StimulateEntity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject

class StimulateRepository @Inject constructor(messageDispatcher: ChatBus, roomId: String) :
    StimulateSource {

    private val compositeDisposable = CompositeDisposable()
    private val stimulateProcessor = PublishProcessor.create<StimulateEntity>()

    private val stimulateWaitBuffer: MutableList<Any> = ArrayList()

    // Picks the "stimulate_content" field out of network responses that carry one
    private val decodeProcessor = object : ResponseProcessor {
        override fun process(resp: Response<*>): Response<*> {
            try {
                val data = resp.body()
                // getField finds only public fields; a null body or a missing field throws, and
                // the catch swallows it, so the response passes on untouched.
                val stimulateContentField = data.javaClass.getField("stimulate_content")
                stimulateContentField.isAccessible = true
                val fieldType = stimulateContentField.type
                // The check accepts String and its supertypes; a null field value fails the cast
                // to String and is swallowed as well.
                if (fieldType.isAssignableFrom(String::class.java)) {
                    val stimulate = stimulateContentField[data] as String
                    StimulateLogger.i("StimulateContent intercepted by internet: $stimulate")
                    onStimulate(
                        StimulateEntity(
                            ClassroomConfig.get().accountInfo.uidProvider.invoke(),
                            stimulate
                        )
                    )
                }
            } catch (e: Exception) {
                //ignore
            }
            // The response is returned as received; the processor only reads from it.
            return resp
        }
    }

    override fun onStimulate(stimulateEntity: StimulateEntity) {
        // Emits before logging; a PublishProcessor keeps no history, so an entity emitted with no
        // subscriber is dropped.
        stimulateProcessor.onNext(stimulateEntity)
        stimulateEntity.let {
            StimulateLogger.i(
                "receive_stimulate_message", Bundle().apply {
                    putString("uid", it.uid)
                    putString("content", it.content)
                }
            )

        }
    }
}
