/*
 * Mark state whose click and mark anchors share one default anchor from the factory.
 */
package veldetix.anchor;

public final class DefaultMarkState extends MarkState {
	public DefaultMarkState(int type) {
		super(type, AnchorFactory.createDefaultAnchor(), (AnchorShape)null, 4, null);
	}
}
