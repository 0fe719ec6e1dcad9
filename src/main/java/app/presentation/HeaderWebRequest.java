/*
 * Wraps a WebResourceRequest and passes the URL, frame, redirect, gesture and method queries
 * through to it. getRequestHeaders instead answers with the map given to the constructor, not the
 * wrapped request's own headers.
 */
package app.presentation;

import android.net.Uri;
import android.webkit.WebResourceRequest;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * request wrapper for add header's
 */
public final class HeaderWebRequest implements WebResourceRequest {

    public final LinkedHashMap headers;
    public final WebResourceRequest request;

    /**
     * The map is stored by reference, so later changes to it show up in getRequestHeaders.
     */
    public HeaderWebRequest(WebResourceRequest request, LinkedHashMap headers) {
        this.headers = headers;
        this.request = request;
    }

    @Override
    public final Uri getUrl() {
        return request.getUrl();
    }
    @Override
    public final boolean isForMainFrame() {
        return request.isForMainFrame();
    }
    @Override
    public final boolean isRedirect() {
        return request.isRedirect();
    }
    @Override
    public final boolean hasGesture() {
        return request.hasGesture();
    }
    @Override
    public final String getMethod() {
        return request.getMethod();
    }

    @Override
    public final Map getRequestHeaders() {
        return headers;
    }
}
