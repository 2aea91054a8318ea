/*
 * Creates classroom ViewModels for a ViewModelProvider. create compares the requested class with a
 * fixed set of thirteen ViewModel types and builds the match with its no-argument constructor. It
 * passes the new instance to the ClassroomUiComponent this factory holds, then returns it. Any
 * other class raises IllegalArgumentException, so adding a ViewModel type means adding a branch
 * here.
 */
package com.bytedance.eh.lib.tuition.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.eh.lib.tuition.widget.CourseWareViewModel;
import com.bytedance.eh.lib.tuition.widget.LegoVideoViewModel;
import com.bytedance.eh.lib.tuition.widget.MessageBlockViewModel;
import com.bytedance.eh.lib.tuition.widget.MicrophoneControlViewModel;
import com.bytedance.eh.lib.tuition.widget.MicrophoneDisplayTeacherViewModel;
import com.bytedance.eh.lib.tuition.widget.MicrophoneDisplayViewModel;
import com.bytedance.eh.lib.tuition.widget.PrivateChatViewModel;
import com.bytedance.eh.lib.tuition.widget.RequireUpStageViewModel;
import com.bytedance.eh.lib.tuition.widget.RoomControlViewModel;
import com.bytedance.eh.lib.tuition.widget.StudentListViewModel;
import com.bytedance.eh.lib.tuition.widget.StudentVideoDisplayViewModel;
import com.bytedance.eh.lib.tuition.widget.StudyTimerViewModel;
import com.bytedance.eh.lib.tuition.widget.TeacherVideoDisplayViewModel;

import classroom.ui.di.ClassroomUiComponent;

class TuitionRoomVMInjectedFactory(
        @JvmField val component: ClassroomUiComponent
) : ViewModelProvider.Factory {
    /**
     * The unchecked cast to T holds because each branch builds exactly the class it compared
     * against.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        modelClass == CourseWareViewModel::class.java -> {
            CourseWareViewModel().also {
                // component.apply receives the new instance before create returns it, so the
                // provider gets the instance only after that call.
                component.apply(it)
            }
        }
        modelClass == RoomControlViewModel::class.java -> {
            RoomControlViewModel().also {
                component.apply(it)
            }
        }
        modelClass == MicrophoneDisplayViewModel::class.java -> {
            MicrophoneDisplayViewModel().also {
                component.apply(it)
            }
        }
        modelClass == MicrophoneControlViewModel::class.java -> {
            MicrophoneControlViewModel().also {
                component.apply(it)
            }
        }
        modelClass == MicrophoneDisplayTeacherViewModel::class.java -> {
            MicrophoneDisplayTeacherViewModel().also {
                component.apply(it)
            }
        }
        modelClass == StudentListViewModel::class.java -> {
            StudentListViewModel().also {
                component.apply(it)
            }
        }
        modelClass == StudentVideoDisplayViewModel::class.java -> {
            StudentVideoDisplayViewModel().also {
                component.apply(it)
            }
        }
        modelClass == StudyTimerViewModel::class.java -> {
            StudyTimerViewModel().also {
                component.apply(it)
            }
        }
        modelClass == TeacherVideoDisplayViewModel::class.java -> {
            TeacherVideoDisplayViewModel().also {
                component.apply(it)
            }
        }
        modelClass == RequireUpStageViewModel::class.java -> {
            RequireUpStageViewModel().also {
                component.apply(it)
            }
        }
        modelClass == MessageBlockViewModel::class.java -> {
            MessageBlockViewModel().also {
                component.apply(it)
            }
        }
        modelClass == PrivateChatViewModel::class.java -> {
            PrivateChatViewModel().also {
                component.apply(it)
            }
        }
        modelClass == LegoVideoViewModel::class.java -> {
            LegoVideoViewModel().also {
                component.apply(it)
            }
        }
        else -> throw IllegalArgumentException("unknown vm create by factory")
    } as T

}
