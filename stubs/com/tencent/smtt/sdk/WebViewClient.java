// Stand-in for Tencent X5's WebViewClient (com.tencent.smtt.sdk), which no registry here serves:
// the callbacks that the stand-in WebView hands on from Android's own WebViewClient.
package com.tencent.smtt.sdk;

public class WebViewClient {

    /**
     * False lets the WebView load the url itself.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
