/*
 * FragmentProvider that hands creation of the study room home list fragment to the study room
 * service found through ServiceLocator.
 */
package studyroom.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.service.locator.ServiceLocator;

import com.fenrozo.commonbusiness.service.studyroom.IStudyRoomService;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StudyRoomHomeProvider implements FragmentProvider {
    @Override // studyroom.home.FragmentProvider
    @NotNull
    public Fragment createFragment(final int containerViewId, @Nullable final FragmentManager fm, @NotNull final String fragTag) {
        Intrinsics.checkNotNullParameter(fragTag, "fragTag");
        // The service is looked up on each call; true is passed as its second argument, and fm,
        // possibly null, is forwarded unchanged.
        return ServiceLocator.getService(IStudyRoomService.class).getStudyRoomHomeList(containerViewId, true, fm, fragTag);
    }
}
