/*
 * Gives activities a shared open base over AppCompatActivity, whose onCreate only delegates to
 * super.
 */
package com.belnodex.edu.ei.ui.base

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity: AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
