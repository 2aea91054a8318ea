/*
 * Subclasses FileProvider without changes, giving the picker its own provider class to declare.
 */
package com.cyrerio.commonbiz.imgselector;

import androidx.core.content.FileProvider;

public final class ImageFileProvider extends FileProvider {
}
