package app.bookshelf2;
