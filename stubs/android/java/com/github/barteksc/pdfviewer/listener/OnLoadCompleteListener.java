/*
 * Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer), not served on Maven Central:
 * told the page count once a document is loaded.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
