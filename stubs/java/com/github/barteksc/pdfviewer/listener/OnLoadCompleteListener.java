// Stand-in for AndroidPdfViewer's OnLoadCompleteListener (see PDFView for why it is a stand-in).
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
