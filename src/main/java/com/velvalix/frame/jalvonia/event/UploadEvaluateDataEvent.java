package com.velvalix.frame.jalvonia.event;

/**
 * Posted when an evaluation page closes for a signed-in user: the group's scores as the text
 * SentenceScoreUtil.toEvaluateData makes, for the host to upload.
 */
public class UploadEvaluateDataEvent {
    public String evaluateData;

    public String getEvaluateData() {
        return evaluateData;
    }

    public void setEvaluateData(String evaluateData) {
        this.evaluateData = evaluateData;
    }
}
