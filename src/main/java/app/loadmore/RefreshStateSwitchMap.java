package app.loadmore;
