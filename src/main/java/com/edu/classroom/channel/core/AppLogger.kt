package com.edu.classroom.channel.core

import app.logging2.Logger2

/**
 * The classroom channel's logger (tag "classroom_channel"): the message decoders and the dispatcher
 * log through it.
 */
object AppLogger : Logger2("channel")
