// Stands in for the view accessors that the Kotlin Android Extensions plugin (gone from Kotlin 2)
// made for res/layout/layout_select_grade.xml: each id of the layout as a property of the view
// that holds it.
package kotlinx.android.synthetic.main.layout_select_grade.view

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.belnodex.edu.ei.R

val View.btnPrimarySchool1: Button get() = findViewById<Button>(R.id.btnPrimarySchool1)!!
val View.btnPrimarySchool2: Button get() = findViewById<Button>(R.id.btnPrimarySchool2)!!
val View.btnPrimarySchool3: Button get() = findViewById<Button>(R.id.btnPrimarySchool3)!!
val View.btnPrimarySchool4: Button get() = findViewById<Button>(R.id.btnPrimarySchool4)!!
val View.btnPrimarySchool5: Button get() = findViewById<Button>(R.id.btnPrimarySchool5)!!
val View.btnPrimarySchool6: Button get() = findViewById<Button>(R.id.btnPrimarySchool6)!!
val View.btnJuniorSchool1: Button get() = findViewById<Button>(R.id.btnJuniorSchool1)!!
val View.btnJuniorSchool2: Button get() = findViewById<Button>(R.id.btnJuniorSchool2)!!
val View.btnJuniorSchool3: Button get() = findViewById<Button>(R.id.btnJuniorSchool3)!!
val View.btnHighSchool1: Button get() = findViewById<Button>(R.id.btnHighSchool1)!!
val View.btnHighSchool2: Button get() = findViewById<Button>(R.id.btnHighSchool2)!!
val View.btnHighSchool3: Button get() = findViewById<Button>(R.id.btnHighSchool3)!!
val View.tvPrimarySchool: TextView get() = findViewById<TextView>(R.id.tvPrimarySchool)!!
val View.llPrimarySchool1: LinearLayout get() = findViewById<LinearLayout>(R.id.llPrimarySchool1)!!
val View.llPrimarySchool2: LinearLayout get() = findViewById<LinearLayout>(R.id.llPrimarySchool2)!!
