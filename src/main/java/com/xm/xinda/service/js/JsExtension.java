/*
 * Pairs a JavaScript-callable openFile with the java.security.cert.Extension methods, each of
 * which returns a fixed value (null id, non-critical, empty byte array) or does nothing.
 */
package com.xm.xinda.service.js;

import android.webkit.JavascriptInterface;

import java.io.IOException;
import java.io.OutputStream;
import java.security.cert.Extension;

public class JsExtension implements Extension {

    @JavascriptInterface
    public void openFile() {

    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public boolean isCritical() {
        return false;
    }

    @Override
    public byte[] getValue() {
        return new byte[0];
    }

    @Override
    public void encode(OutputStream outputStream) throws IOException {

    }
}
