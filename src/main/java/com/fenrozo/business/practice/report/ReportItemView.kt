/*
 * Shows one report line: on construction it inflates a layout holding an icon, a number, a unit
 * and a state text into itself, and showReport later fills those four views, with unit and content
 * given as string resource ids.
 */
package com.fenrozo.business.practice.report

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.belnodex.edu.ei.R

class ReportItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.practice_cn_study_report_point_view,this,true)
    }

    /**
     * numValue is shown exactly as given, while icon is a drawable resource id set on the image
     * view.
     */
    fun showReport(icon:Int,numValue:String,unit:Int,content:Int){
        if (resources != null) {
            findViewById<ImageView>(R.id.iv_report_icon).setImageResource(icon)
            findViewById<TextView>(R.id.tv_report_num).text = numValue
            findViewById<TextView>(R.id.tv_unit).text = resources.getString(unit)
            findViewById<TextView>(R.id.tv_state).text = resources.getString(content)
        }
    }
}
