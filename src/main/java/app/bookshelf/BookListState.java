/*
 * Six constants that pair refresh or load-more with in-progress, failed or success.
 */
package app.bookshelf;

public enum BookListState {
   MoreLoading,
   Refreshing,
   LoadMoreFailed,
   RefreshFailed,
   LoadMoreSuccess,
   RefreshSuccess;
}
