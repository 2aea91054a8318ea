package com.zaltero.sdk;

/**
 * Stand-in for the error type of the Zaltero PDF SDK (a native PDF renderer, served by no
 * registry). Nothing here renders PDF, so nothing raises it; the reading frame catches it.
 */
public class PDFException extends Exception {
}
