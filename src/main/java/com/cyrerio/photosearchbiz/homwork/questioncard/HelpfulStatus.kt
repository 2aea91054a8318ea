/*
 * Each status carries a fixed numeric value from 0 to 2.
 */
package com.cyrerio.photosearchbiz.homwork.questioncard

/**
 * enum:有用无用反馈的状态;
 */
enum class HelpfulStatus(val value:Int) {
    NONE(0),
    HELPFUL(1) ,
    UNHELPFUL(2)
}
