/*
 * Adds nothing to the PDF view's page event listener interface.
 */
package sdk.core.io.media.download;

import com.zaltero.sdk.PDFViewCtrl;

public interface PageEventHandler extends PDFViewCtrl.IPageEventListener {
}
