/*
 * Pairs the answers to an exercise with their record id.
 */
package com.belnodex.edu.ei.model

data class UserExerciseResult(val answers:List<UserAnswer>, val record_id: Long) {
}
