package app.classroom.logging

import app.logging2.Logger2

/**
 * Logger2 of the classroom itself (screenshots, the dark mode manager, the RTC engine base), named
 * "classroom".
 */
object ClassroomLog : Logger2("classroom")
