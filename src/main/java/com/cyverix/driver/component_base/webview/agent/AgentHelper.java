package com.cyverix.driver.component_base.webview.agent;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.cyverix.driver.component_base.webview.sonic.SonicImpl;

/**
 * Builds the web view of a screen and hands its page and title events to that screen's clients;
 * the session then loads the url.
 */
public class AgentHelper {
    private static final AgentHelper INSTANCE = new AgentHelper();
    private ViewClient viewClient;
    private ChromeClient chromeClient;

    public interface ViewClient {
        void onPageStarted(WebView view, String url, Bitmap favicon);

        void onPageFinished(WebView view, String url);

        void shouldOverrideUrlLoading(WebView view, String url);
    }

    public interface ChromeClient {
        void onProgressChanged(WebView view, int newProgress);

        void onReceivedTitle(WebView view, String title);
    }

    public static AgentHelper getInstance() {
        return INSTANCE;
    }

    public void setViewClient(ViewClient viewClient) {
        this.viewClient = viewClient;
    }

    public void setChromeClient(ChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    public AgentWeb getAgentWeb(Activity activity, LinearLayout parent, SonicImpl sonic, String url) {
        final ViewClient pages = viewClient;
        final ChromeClient titles = chromeClient;
        return new AgentWeb(activity, parent, new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                pages.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                pages.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                pages.shouldOverrideUrlLoading(view, url);
                return false;
            }
        }, new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                titles.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                titles.onReceivedTitle(view, title);
            }
        });
    }
}
