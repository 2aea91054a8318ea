package k.p.c.ballot

import app.logging2.Logger2

/**
 * Logger2 of the ballot feature, named "ballot".
 */
object BallotLogger : Logger2("ballot")
