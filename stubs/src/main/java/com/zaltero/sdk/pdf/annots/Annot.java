package com.zaltero.sdk.pdf.annots;

/**
 * Stand-in for an annotation of the Zaltero PDF SDK (a native PDF renderer, served by no
 * registry). The reading frame only carries annotations in its beans and events; none is made
 * here, since no document is opened.
 */
public class Annot {
}
