/*
 * Shows a panel of twelve grade buttons from the inflated layout, and tapping one selects it and
 * deselects the rest. Every tap goes through one shared listener. It clears all buttons, marks the
 * tapped one, stores its grade number in the view tag (primary 1–6, junior 7–9, high 10–12) and
 * passes that number to the registered callback. setGradeSelect uses the same path through
 * performClick, and getSelectGrades reads the tags of selected buttons back.
 */
package com.belnodex.edu.ei.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.belnodex.edu.ei.R
import kotlinx.android.synthetic.main.layout_select_grade.view.*

class SelectGradeView @JvmOverloads constructor(context: Context,
                                                attrs: AttributeSet? = null,
                                                defStyleAttr: Int = 0,
                                                defStyleRes: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    // Holds every grade button in high, junior, primary order; clearSelection and getSelectGrades
    // walk this array, so a button left out of it is never cleared or reported.
    private var gradeViews: Array<View>

    // Holds the single callback that receives the grade number; it stays null until
    // setOnGradeSelectListener is called, so earlier taps still select a button but notify no one.
    private var gradeSelectListener: ((Int) -> Unit)? = null

    init {
        // Inflating into this view must come first, because the synthetic button properties used
        // below look up their views among the inflated children.
        LayoutInflater.from(context).inflate(R.layout.layout_select_grade, this)
        gradeViews = arrayOf(btnHighSchool1,
            btnHighSchool2,
            btnHighSchool3,
            btnJuniorSchool1,
            btnJuniorSchool2,
            btnJuniorSchool3,
            btnPrimarySchool1,
            btnPrimarySchool2,
            btnPrimarySchool3,
            btnPrimarySchool4,
            btnPrimarySchool5,
            btnPrimarySchool6
        )

        // Single selection: tags the clicked button with its grade and notifies the listener
        val click = object : OnClickListener {
            override fun onClick(v: View) {
                // Tapping the button that is already selected does nothing, so a tap cannot
                // deselect it and the callback is not fired twice for the same grade.
                if (v.isSelected)return
                val isSelected = !v.isSelected
                // Clearing before setting keeps only one button selected; clearSelection itself
                // does not notify the listener.
                clearSelection()
                v.isSelected = isSelected
                // The tag is written on every tap and read back by getSelectGrades; for example,
                // tapping btnJuniorSchool2 tags it 8, invokes the callback with 8, and
                // getSelectGrades then returns [8].
                if(v == btnHighSchool1){
                    v.tag = 10
                    gradeSelectListener?.invoke(10)
                }else if(v == btnHighSchool2){
                    v.tag = 11
                    gradeSelectListener?.invoke(11)
                }else if(v == btnHighSchool3){
                    v.tag = 12
                    gradeSelectListener?.invoke(12)
                }else if(v == btnJuniorSchool1){
                    v.tag = 7
                    gradeSelectListener?.invoke(7)
                }else if(v == btnJuniorSchool2){
                    v.tag = 8
                    gradeSelectListener?.invoke(8)
                }else if(v == btnJuniorSchool3){
                    v.tag = 9
                    gradeSelectListener?.invoke(9)
                }else if(v == btnPrimarySchool1){
                    v.tag = 1
                    gradeSelectListener?.invoke(1)
                }else if(v == btnPrimarySchool2){
                    v.tag = 2
                    gradeSelectListener?.invoke(2)
                }else if(v == btnPrimarySchool3){
                    v.tag = 3
                    gradeSelectListener?.invoke(3)
                }else if(v == btnPrimarySchool4){
                    v.tag = 4
                    gradeSelectListener?.invoke(4)
                }else if(v == btnPrimarySchool5){
                    v.tag = 5
                    gradeSelectListener?.invoke(5)
                }else if(v == btnPrimarySchool6){
                    v.tag = 6
                    gradeSelectListener?.invoke(6)
                }
            }

        }
        setClickListeners(gradeViews, click)
    }


    // With single selection the list holds zero or one grade. The cast depends on selected buttons
    // having been tagged by the click handler; old tags stay after clearSelection but are skipped
    // because only selected buttons are read.
    fun getSelectGrades(): List<Int> {
        val grades = arrayListOf<Int>()
        gradeViews.forEach {
            if (it.isSelected) {
                grades.add(it.tag as Int)
            }
        }

        return grades
    }

    // Selects a grade as if it had been tapped, so the callback fires too; values outside 1–12 are
    // ignored, and a grade that is already selected triggers nothing because of the click guard.
    fun setGradeSelect(grade: Int) {
        when (grade) {
            1 -> btnPrimarySchool1.performClick()
            2 -> btnPrimarySchool2.performClick()
            3 -> btnPrimarySchool3.performClick()
            4 -> btnPrimarySchool4.performClick()
            5 -> btnPrimarySchool5.performClick()
            6 -> btnPrimarySchool6.performClick()
            7 -> btnJuniorSchool1.performClick()
            8 -> btnJuniorSchool2.performClick()
            9 -> btnJuniorSchool3.performClick()
            10 -> btnHighSchool1.performClick()
            11 -> btnHighSchool2.performClick()
            12 -> btnHighSchool3.performClick()
        }

    }

    // Replaces any earlier callback.
    fun setOnGradeSelectListener(listener: ((Int) -> Unit)) {
        gradeSelectListener = listener
    }

    // Deselects every button without firing the callback and leaves the tags in place.
    fun clearSelection() {
        gradeViews.forEach {
            it.isSelected = false
        }
    }

    // GONE also removes the primary rows from the layout; a selected primary button stays selected
    // and is still returned by getSelectGrades.
    fun setPrimarySchoolVisible(visible: Boolean){
        val visibility = if(visible) View.VISIBLE else View.GONE
        tvPrimarySchool.visibility = visibility
        llPrimarySchool1.visibility = visibility
        llPrimarySchool2.visibility = visibility
    }

    // One listener instance is shared by all the buttons; passing null would remove click handling
    // from each of them.
    private fun setClickListeners(views: Array<View>, click: OnClickListener?) {
        for (view in views) {
            view.setOnClickListener(click)
        }
    }

}
