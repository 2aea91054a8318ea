package app.page

import app.logging2.Logger2

/**
 * Logger2 of the courseware pages (page images, page data), named "page".
 */
object PageLogger : Logger2("page")
