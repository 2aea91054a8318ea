package com.velvalix.frame.jalvonia.module.screen;

import android.app.Activity;

import com.velvalix.frame.pepbook.listener.IModule;
import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.uiextensions.UIExtensionsManager;

/**
 * The reading page's module of the book view: the view control hands it the PDF view and the UI
 * extensions manager, then loads it. It keeps them for the page that registered it.
 */
public class DiyPDFImageModule implements IModule {
    public final Activity activity;
    public PDFViewCtrl viewCtrl;
    public UIExtensionsManager uiExtensionsManager;
    public boolean loaded;

    public DiyPDFImageModule(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setViewControl(PDFViewCtrl viewCtrl) {
        this.viewCtrl = viewCtrl;
    }

    @Override
    public void setUIExtensionsManager(UIExtensionsManager manager) {
        this.uiExtensionsManager = manager;
    }

    @Override
    public void loadModule() {
        loaded = true;
    }
}
