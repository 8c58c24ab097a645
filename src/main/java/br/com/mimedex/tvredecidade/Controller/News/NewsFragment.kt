/*
 * Shows the configured site in a WebView with JavaScript enabled, and that WebView is the
 * fragment's entire view, so no layout is inflated and the page loads again each time the view is
 * created.
 */
package br.com.mimedex.tvredecidade.Controller.News

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import br.com.mimedex.tvredecidade.Controller.Configuration.Configuration.Companion.site

class NewsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The WebViewClient keeps links inside the tab instead of handing them to a browser.
        val webView = WebView(context!!)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        webView.loadUrl(site)
        return webView
    }
}
