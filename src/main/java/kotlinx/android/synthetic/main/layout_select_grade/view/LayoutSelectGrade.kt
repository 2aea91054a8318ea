/*
 * Each getter runs findViewById on the receiver and its descendants on every read, so it must be
 * called on the View that holds layout_select_grade or on an ancestor of it.
 */
package kotlinx.android.synthetic.main.layout_select_grade.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.belnodex.edu.ei.R

// The views of layout_select_grade, looked up by id under a View that holds the layout.

val View.btnHighSchool1: TextView get() = findViewById(R.id.btnHighSchool1)
/**
 * The twelve grade buttons are separate getters, one per id, so code that treats them as a group
 * has to list them itself.
 */
val View.btnHighSchool2: TextView get() = findViewById(R.id.btnHighSchool2)
val View.btnHighSchool3: TextView get() = findViewById(R.id.btnHighSchool3)
val View.btnJuniorSchool1: TextView get() = findViewById(R.id.btnJuniorSchool1)
val View.btnJuniorSchool2: TextView get() = findViewById(R.id.btnJuniorSchool2)
val View.btnJuniorSchool3: TextView get() = findViewById(R.id.btnJuniorSchool3)
val View.btnPrimarySchool1: TextView get() = findViewById(R.id.btnPrimarySchool1)
val View.btnPrimarySchool2: TextView get() = findViewById(R.id.btnPrimarySchool2)
val View.btnPrimarySchool3: TextView get() = findViewById(R.id.btnPrimarySchool3)
val View.btnPrimarySchool4: TextView get() = findViewById(R.id.btnPrimarySchool4)
val View.btnPrimarySchool5: TextView get() = findViewById(R.id.btnPrimarySchool5)
val View.btnPrimarySchool6: TextView get() = findViewById(R.id.btnPrimarySchool6)
/**
 * tvPrimarySchool and the two llPrimarySchool rows are read as their declared widget classes, so
 * another class under these ids throws ClassCastException on read.
 */
val View.tvPrimarySchool: TextView get() = findViewById(R.id.tvPrimarySchool)
val View.llPrimarySchool1: LinearLayout get() = findViewById(R.id.llPrimarySchool1)
val View.llPrimarySchool2: LinearLayout get() = findViewById(R.id.llPrimarySchool2)
