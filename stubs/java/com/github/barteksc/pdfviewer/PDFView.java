// Stand-in for AndroidPdfViewer's PDFView (com.github.mhiew:android-pdf-viewer, served, but its
// PdfiumCore needs the Android-only native libjniPdfium.so, which cannot load on the desktop JVM
// the tests run on). It renders nothing: load() reads the whole stream off the main thread, counts
// the page objects ("/Type /Page", not "/Type /Pages") and reports the count on the main looper.
// A missing or unreadable stream reports nothing.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    public class Configurator {
        private final InputStream stream;
        private OnLoadCompleteListener onLoadCompleteListener;

        private Configurator(InputStream stream) {
            this.stream = stream;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoadCompleteListener = listener;
            return this;
        }

        public void load() {
            if (stream == null) return;
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                try (InputStream in = stream) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
                    Matcher m = PAGE.matcher(new String(out.toByteArray(), "ISO-8859-1"));
                    int pages = 0;
                    while (m.find()) pages++;
                    final int count = pages;
                    if (onLoadCompleteListener != null) main.post(() -> onLoadCompleteListener.loadComplete(count));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }).start();
        }
    }
}
