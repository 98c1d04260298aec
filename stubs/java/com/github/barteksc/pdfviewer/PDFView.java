// Stand-in for AndroidPdfViewer's (com.github.barteksc.pdfviewer) PDFView: the members the app calls.
// A plain renderer stand-in: it reads the document and reports its pages, and draws nothing.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnRenderListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {
    /** A page object: "/Type /Page" not followed by more name letters (so not "/Type /Pages"). */
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z0-9])");
    /** The first page box, e.g. "/MediaBox [0 0 595 842]". */
    private static final Pattern MEDIA_BOX = Pattern.compile("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*\\]");

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    /** Nothing is drawn, so there is no zoom to fit. */
    public void fitToWidth(int page) {
    }

    public class Configurator {
        private final InputStream mStream;
        private OnRenderListener mOnRenderListener;

        private Configurator(InputStream stream) {
            mStream = stream;
        }

        /** Nothing is drawn, so there is no first page to show. */
        public Configurator defaultPage(int defaultPage) {
            return this;
        }

        /** Paging is not drawn, so swiping has nothing to move. */
        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        public Configurator onRender(OnRenderListener onRenderListener) {
            mOnRenderListener = onRenderListener;
            return this;
        }

        /** Reads the stream on a background thread, then reports its page count on the main thread. */
        public void load() {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String text;
                    try {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = mStream.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                        mStream.close();
                        text = new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
                    } catch (IOException e) {
                        return;
                    }
                    int pages = 0;
                    Matcher page = PAGE.matcher(text);
                    while (page.find()) {
                        pages++;
                    }
                    float width = 0;
                    float height = 0;
                    Matcher box = MEDIA_BOX.matcher(text);
                    if (box.find()) {
                        width = Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1));
                        height = Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2));
                    }
                    final int nbPages = pages;
                    final float pageWidth = width;
                    final float pageHeight = height;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (mOnRenderListener != null) {
                                mOnRenderListener.onInitiallyRendered(nbPages, pageWidth, pageHeight);
                            }
                        }
                    });
                }
            }).start();
        }
    }
}
