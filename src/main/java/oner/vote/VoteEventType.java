/*
 * Vote event kinds, with Unspecified for anything outside the other five.
 */
package oner.vote;

public enum VoteEventType {
    VoteBegin,
    VoteSubmitted,
    VoteEnd,
    VoteClose,
    VoteHide,
    Unspecified
}
