/*
 * A press-and-hold record button. Pressing posts a RequestPermissionEvent on EventBus, shows the
 * recording dialog and calls the RecordListener. Dragging upward toggles the canceled flag.
 * Releasing dismisses the dialog, stops the EvaluatorControl, then cancels or resets it by that
 * flag. showDialog builds the dialog and its ClipDrawable lazily, and setDialogImage relies on it
 * having run. While locked is true, every gesture is ignored. setRecordStrategy must be called
 * before the first release, since release uses the strategy directly.
 */
package com.velvalix.frame.jalvonia.XunFei.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;

import com.belnodex.edu.ei.R;
import com.velvalix.frame.jalvonia.event.RequestPermissionEvent;

import speech.eval.callback.EvaluatorControl;

import org.greenrobot.eventbus.EventBus;

public class RecordButton extends AppCompatImageButton {

    public Dialog dialog;

    public ImageView dialogImage, dialogImage2;

    public ClipDrawable clipDrawable;

    public boolean canceled = false;

    public float startY;

    public Context context;

    public boolean locked;

    public EvaluatorControl recordStrategy;

    public RecordListener listener;


    public RecordButton(Context context){
        super(context);
        initContext(context);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContext(context);
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initContext(context);
    }

    public final void initContext(Context context){
        this.context=context;
    }

    /**
     * Always returns true so the view keeps receiving the MOVE and UP events of a gesture after
     * DOWN. When locked, the events are still consumed but do nothing.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                if (!locked){
                        EventBus.getDefault().post(new RequestPermissionEvent());
                        showDialog(0);
                        startY = event.getY();
                        if (listener!=null) {
                            listener.onRecordStart();
                        }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!locked){
                    // sliding far enough up marks the recording as canceled, sliding back down undoes it
                    float moveY = event.getY();
                    // Distances between 20 and 100 pixels keep the previous state. Starting at
                    // y=500, moving to 390 (110 up) cancels, going back to 450 (50 up) stays
                    // canceled, and only reaching 485 (15 up) clears it.
                    if ((startY - moveY) >= 100){
                        canceled = true;
                        showDialog(1);
                    }
                    if ((startY - moveY) <= 20){
                        canceled = false;
                        showDialog(0);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (!locked){
                    dialog.dismiss();
                    // stop runs first on every release; cancel or reset then follows, depending on
                    // the flag.
                    recordStrategy.stop();
                    if (canceled) {
                        recordStrategy.cancel();
                    }else {
                        recordStrategy.reset();
                    }
                }
                break;
        }
        return true;
    }

    public void setCancele(boolean locked) {
        this.locked = locked;
    }

    public void setCanceled(boolean canceled){
        this.canceled = canceled;
    }

    public void setDialogImage(int diaup) {
        // Maps 0..30 onto the ClipDrawable level range 0..10000, so 15 gives 5000, half revealed.
        // clipDrawable is only set once showDialog has run.
        clipDrawable.setLevel((int) (diaup * 10000.0 / 30.0));
    }

    public void setEva(RecordListener listener){
        this.listener=listener;
    }

    /**
     * 录音监听
     */
    public interface RecordListener {
        void onRecordStart();
    }

    public void setRecordStrategy(EvaluatorControl strategy) {
        recordStrategy = strategy;
    }

    public final void showDialog(int type) {
        // Built once; the cast requires record_dialog_img2's drawable to be a ClipDrawable.
        if (dialog == null){
            dialog = new Dialog(context, R.style.record_dialog);
            dialog.setContentView(R.layout.dialog_record_pep);
            dialogImage = dialog.findViewById(R.id.record_dialog_img);
            dialogImage2 = dialog.findViewById(R.id.record_dialog_img2);
            clipDrawable = ((ClipDrawable) dialogImage2.getDrawable());
        }

        switch (type) {
            case 0:
                dialogImage.setImageResource(R.drawable.micro_phone_empty);
                break;
            case 1:
                dialogImage.setImageResource(R.drawable.micro_phone_empty);
        }
        dialog.show();
    }
}
