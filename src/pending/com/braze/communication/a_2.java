/*
 * Connects an HttpURLConnection and returns a stream over its response body. The stream unzips the
 * body when the Content-Encoding header is gzip (in any letter case) and is a plain buffered
 * stream otherwise. A non-2xx status throws com.braze.exceptions.a_2 with the status code and the
 * URL in its message.
 */
package com.braze.communication;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.zip.GZIPInputStream;

import util.HashUtil;

public final class a_2 {
    public static final FilterInputStream a(HttpURLConnection httpURLConnection) throws com.braze.exceptions.a_2, IOException {
        int ignored = b_2.b;
        httpURLConnection.connect();
        int responseCode = httpURLConnection.getResponseCode();
        // Integer division groups status codes by hundreds. For example, 204 / 100 = 2 is
        // accepted, while 304 / 100 = 3 is rejected.
        if (responseCode / 100 == 2) {
            String contentEncoding = httpURLConnection.getContentEncoding();
            if ("gzip".equalsIgnoreCase(contentEncoding)) {
                return new GZIPInputStream(httpURLConnection.getInputStream());
            }
            return new BufferedInputStream(httpURLConnection.getInputStream());
        } else {
            throw new com.braze.exceptions.a_2(HashUtil.startBuilder("Bad HTTP response code from Braze: [", responseCode, "] to url: ").append(httpURLConnection.getURL()).toString());
        }
    }
}
