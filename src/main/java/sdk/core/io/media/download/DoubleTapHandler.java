/*
 * Adds nothing to the PDF view's double-tap event listener interface.
 */
package sdk.core.io.media.download;

import com.zaltero.sdk.PDFViewCtrl;

public interface DoubleTapHandler extends PDFViewCtrl.IDoubleTapEventListener {
}
