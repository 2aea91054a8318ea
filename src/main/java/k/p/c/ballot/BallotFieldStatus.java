/*
 * Ballot phases carried alongside fsm data in BallotInfo, from begin through end to close.
 */
package k.p.c.ballot;

public enum BallotFieldStatus {
    Unknown,
    BallotBegin,
    BallotEnd,
    BallotClose
}
