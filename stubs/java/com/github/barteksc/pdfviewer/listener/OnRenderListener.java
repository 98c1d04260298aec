// Stand-in for AndroidPdfViewer's (com.github.barteksc.pdfviewer) OnRenderListener, in the form the app overrides.
package com.github.barteksc.pdfviewer.listener;

public interface OnRenderListener {
    /** Called once, on the main thread, when the document has been loaded. */
    void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight);
}
