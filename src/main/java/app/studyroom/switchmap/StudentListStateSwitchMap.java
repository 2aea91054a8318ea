/*
 * A table indexed by LoadState ordinal gives each state a case number: LOADING 1, SUCCESS 2 and
 * FAIL 3. Sizing it by values().length keeps every ordinal in range, and any other state stays 0.
 */
package app.studyroom.switchmap;

import com.fenrozo.business.studyroom.viewmodel.StudentListViewModel;

public final class StudentListStateSwitchMap {
    public static final int[] $SwitchMap$com$legend$business$studyroom$viewmodel$StudentListViewModel$LoadState = new int[StudentListViewModel.LoadState.values().length];

    static {
        $SwitchMap$com$legend$business$studyroom$viewmodel$StudentListViewModel$LoadState[StudentListViewModel.LoadState.LOADING.ordinal()] = 1;
        $SwitchMap$com$legend$business$studyroom$viewmodel$StudentListViewModel$LoadState[StudentListViewModel.LoadState.SUCCESS.ordinal()] = 2;
        $SwitchMap$com$legend$business$studyroom$viewmodel$StudentListViewModel$LoadState[StudentListViewModel.LoadState.FAIL.ordinal()] = 3;
    }
}
