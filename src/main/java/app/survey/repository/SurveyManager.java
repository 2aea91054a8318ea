/*
 * Survey manager contract, adding nothing beyond VoiceResultHandler.
 */
package app.survey.repository;

import app.room.manager.VoiceResultHandler;

public interface SurveyManager extends VoiceResultHandler {

}
