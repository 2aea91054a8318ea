/*
 * Four constants for book-adding progress, declared in the order Normal, Adding, Success, Failed.
 */
package app.bookshelf;

public enum BookAddingState {
   Normal,
   Adding,
   Success,
   Failed;
}
