/*
 * Callback for the take, retake and send events of startTakePhotoSubmit.
 */
package com.fenrozo.commonbusiness.service.solution;

public interface ISubmitTrack {
    void onTake();

    void onReTake();

    void onSend();
}
