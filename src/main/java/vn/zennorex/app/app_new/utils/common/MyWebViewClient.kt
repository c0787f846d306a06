/*
 * Passes WebView navigation and page-finished events to an EventClient while keeping
 * WebViewClient's default handling. The listener hears of a navigation before the default decision
 * is returned, and of a finished page after the base handler has run.
 */
package vn.zennorex.app.app_new.utils.common

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class MyWebViewClient constructor(val listener: EventClient) : WebViewClient() {


    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        listener.shouldOverrideUrlLoading()
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        listener.onPageFinished()
    }

    interface EventClient {
        fun shouldOverrideUrlLoading()
        fun onPageFinished()
    }

}
