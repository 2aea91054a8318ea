/*
 * Checks the grade list the role-grade view model builds after two selectGrade calls: nine
 * entries, primary grades 1 to 6 and then junior grades from 7 whose positions restart at 0. It
 * also checks that the first pick, 8, stays both marked and the selected value after a later
 * selectGrade(2).
 */
package com.fenrozo.business.login.userinfo.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import k.c0.a.k.k.grade.SelectGradeItemData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectRoleGradeViewModelTest {

    @Test
    public void primaryThenJuniorGradesWithTheChosenOneSelectedAndTheFirstChoiceKept() {
        SelectRoleGradeViewModel viewModel = new SelectRoleGradeViewModel();
        viewModel.selectGrade(8);
        // A second pick after grade 8; the asserts below expect it not to replace the first one.
        viewModel.selectGrade(2);
        List<SelectGradeItemData> grades = viewModel.getRoleGrades();
        // Six primary grades (positions 0..5), then three junior ones counted from 0 again.
        assertEquals(9, grades.size());
        assertEquals(1, grades.get(0).getGrade());
        assertEquals(7, grades.get(6).getGrade());
        assertEquals(0, grades.get(6).getPosition());
        // Index 7 is the second junior entry, grade 8, so the mark follows the first pick.
        assertTrue(grades.get(7).isSelected());
        assertEquals(8, (int) viewModel.getSelectedGrade().getValue());
    }
}
