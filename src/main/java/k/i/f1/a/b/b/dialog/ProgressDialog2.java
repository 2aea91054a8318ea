/*
 * Contract for a progress dialog that can be shown, dismissed, updated with an int progress and
 * given a cancel listener.
 */
package k.i.f1.a.b.b.dialog;

import android.content.DialogInterface;

/**
 * @brief 进度框预处理的对外统一抽象接口。
 */
public interface ProgressDialog2 {

    void show();

    void dismiss();

    void setProgress(int progress);
    
    void setOnCancelListener(DialogInterface.OnCancelListener listener);

}
