package com.edu.classroom.doodle.model

/**
 * One board the draw controller has shown, with when it was last shown: the controller keeps these
 * in use order and evicts the least recently used board when too many packets pile up.
 */
class BoardRecord(val boardId: String, var timestamp: Long)
