package app.switchmap;
