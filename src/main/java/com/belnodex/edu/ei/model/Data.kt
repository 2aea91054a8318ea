package com.belnodex.edu.ei.model

/**
 * Base of the list models that the server returns (ExerciseRecord); it carries no fields of its own.
 */
open class Data
