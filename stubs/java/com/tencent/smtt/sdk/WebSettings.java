/** Stand-in for Tencent X5's WebSettings (com.tencent.smtt.sdk): hands each setting on to the system web view's settings. */
package com.tencent.smtt.sdk;

public class WebSettings {
    private final android.webkit.WebSettings systemSettings;

    WebSettings(android.webkit.WebSettings systemSettings) {
        this.systemSettings = systemSettings;
    }

    public void setUseWideViewPort(boolean use) {
        systemSettings.setUseWideViewPort(use);
    }

    public void setLoadWithOverviewMode(boolean overview) {
        systemSettings.setLoadWithOverviewMode(overview);
    }

    public void setJavaScriptEnabled(boolean enabled) {
        systemSettings.setJavaScriptEnabled(enabled);
    }

    public void setJavaScriptCanOpenWindowsAutomatically(boolean enabled) {
        systemSettings.setJavaScriptCanOpenWindowsAutomatically(enabled);
    }
}
