package com.zaltero.sdk.pdf;

/**
 * Stand-in for a page of a document of the Zaltero PDF SDK (a native PDF renderer, served by no
 * registry). No document is opened here, so no page carries content.
 */
public class PDFPage {
}
