package courseware.error.monitor

import app.logging2.Logger2

/**
 * Logger2 of the courseware bridge (web views, lego/cocos pages, bitmap producers), named "course_bridge".
 */
object CourseBridgeLogger : Logger2("course_bridge")
