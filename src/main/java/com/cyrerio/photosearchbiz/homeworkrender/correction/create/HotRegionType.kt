/*
 * Nine hit areas: four corners, four edges, and the center.
 */
package com.cyrerio.photosearchbiz.homeworkrender.correction.create

enum class HotRegionType {
    TL_CORNER,
    TR_CORNER,
    BL_CORNER,
    BR_CORNER,
    TOP_LINE,
    BOTTOM_LINE,
    LEFT_LINE,
    RIGHT_LINE,
    CENTER
}
