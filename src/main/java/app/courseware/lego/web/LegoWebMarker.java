/*
 * Empty marker interface with no methods; CocosWebController and KeynoteWebController both
 * implement it.
 */
package app.courseware.lego.web;

public interface LegoWebMarker {
}
