package stimulate.api

import app.study.classroom.stimulate.api.model.StimulateEntity

/**
 * The room's stimulate (encouragement) messages: StimulateRepository takes each one in through onStimulate; the quiz
 * room view model is handed it as its stimulate manager.
 */
interface StimulateSource {
    fun onStimulate(stimulateEntity: StimulateEntity)
}
