/*
 * Maps each screen orientation to a rotation in degrees, with UNKNOWN sharing VERTICAL's zero.
 */
package com.cyrerio.photosearchbiz.homwork.search.layers.core.global

enum class Direction(val degree: Int) {
    VERTICAL(0),
    LEFT_HORIZONTAL(-90),
    RIGHT_HORIZONTAL(90),
    VERTICAL_INVERSE(180),
    UNKNOWN(0)
}
