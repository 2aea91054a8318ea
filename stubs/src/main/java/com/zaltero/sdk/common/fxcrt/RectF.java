package com.zaltero.sdk.common.fxcrt;

/**
 * Stand-in for the rectangle type of the Zaltero PDF SDK (a native PDF renderer, served by no
 * registry), in PDF page coordinates; the reading frame's annotation bean carries one.
 */
public class RectF {
}
