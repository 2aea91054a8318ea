/*
 * Commit outcome of a sign-in; SignInResult falls back to UNSPECIFIED by default.
 */
package app.signin.state;

public enum SignCommitState {
  UNSPECIFIED,
  COMMITTED,
  UNCOMMITTED;
}
