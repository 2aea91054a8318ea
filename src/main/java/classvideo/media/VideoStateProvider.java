/*
 * Exposes read-only LiveData of VideoInfo2 and FSMMediaData for observers, plus a release method.
 */
package classvideo.media;

import androidx.lifecycle.LiveData;

import com.edu.classroom.classvideo.api.FSMMediaData;

import org.jetbrains.annotations.NotNull;

public interface VideoStateProvider {
    @NotNull
    LiveData<VideoInfo2> getVideoInfoLiveData();

    @NotNull
    LiveData<FSMMediaData> getMediaDataLiveData();

    void release();

}
