package com.velvalix.frame.pepbook.listener;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.uiextensions.UIExtensionsManager;

/**
 * A module of the book view: PepViewControl.setModule hands it the PDF view and the UI extensions
 * manager, then loads it.
 */
public interface IModule {

    void setViewControl(PDFViewCtrl viewCtrl);

    void setUIExtensionsManager(UIExtensionsManager manager);

    void loadModule();
}
