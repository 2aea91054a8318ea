/*
 * When invoked, sets the music stream to the fixed volume and plays a sound as feedback. Nothing
 * happens if the audio service is not an AudioManager.
 */
package com.fenrozo.common.utility.utils

import android.app.Activity
import android.content.Context
import android.media.AudioManager

class SetMediaVolume(private val activity: Activity, private val volume: Int) : () -> Unit {
	override fun invoke() {
		val audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
		audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_PLAY_SOUND)
	}
}
