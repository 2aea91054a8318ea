/*
 * Returns a new, empty MutableLiveData<StudentStatus> each time it is invoked. StudentUserInfo
 * gives INSTANCE to LazyKt.lazy, so each student's status LiveData is created only when
 * getStudentStatusLiveData is first called.
 */
package app.classroom.equipment;

import androidx.lifecycle.MutableLiveData;

import edu.drariza.student.list.StudentStatus;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class StudentStatusLiveDataInit extends Lambda<MutableLiveData<StudentStatus>> implements Function0<MutableLiveData<StudentStatus>> {
    public static final StudentStatusLiveDataInit INSTANCE = new StudentStatusLiveDataInit();

    @Override
    @NotNull
    public final MutableLiveData<StudentStatus> invoke() {
        return new MutableLiveData();
    }

    public StudentStatusLiveDataInit() {
        super(0);
    }
}
