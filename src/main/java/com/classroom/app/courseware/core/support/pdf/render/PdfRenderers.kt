package com.classroom.app.courseware.core.support.pdf.render

import app.classroom.settings.ClassroomSettingsManager
import app.pdf.render.AbstractPdfRenderer
import app.pdf.render.AndroidPdfRenderer
import app.pdf.render.PdfiumPdfRenderer

/**
 * Picks the renderer for a courseware PDF page: the platform's PdfRenderer while the courseware
 * setting "use_android_pdf" is on (its default), Pdfium otherwise. Each call makes a new renderer.
 */
object PdfRenderers {

    fun getRenderer(): AbstractPdfRenderer {
        val useAndroidPdf = ClassroomSettingsManager.instance.getClassroomCoreSettings().coursewareSettings().useAndroidPdf
        return if (useAndroidPdf) AndroidPdfRenderer() else PdfiumPdfRenderer()
    }
}
