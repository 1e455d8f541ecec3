/**
 * Stand-in for Tencent X5's WebViewClient (com.tencent.smtt.sdk): the app subclasses it without overriding
 * anything, so it hands on a plain system WebViewClient, which keeps page loads inside the web view.
 */
package com.tencent.smtt.sdk;

public class WebViewClient {
    final android.webkit.WebViewClient systemClient = new android.webkit.WebViewClient();
}
