package com.zaltero.uiextensions;

/**
 * Stand-in for the UI extensions manager of the Zaltero PDF SDK (a native PDF renderer, served by
 * no registry); a reading-frame module is handed one. Nothing here adds tools to a PDF view.
 */
public class UIExtensionsManager {
}
