/*
 * Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer), not served on Maven Central:
 * told the page (from 0) shown at the top whenever it changes.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
