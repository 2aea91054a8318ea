package app.render.link;

/**
 * Told the text of a link span (ClickableLinkSpan) that was tapped in rendered LaTeX text.
 */
public interface LinkClickListener {

    void onLinkClick(String text);
}
