package com.cyverix.driver.component_base.webview.sonic;

import android.content.Context;

import com.just.agentweb.AgentWeb;

/**
 * The page session of one url: created before the web view, then bound to it, which loads the
 * page.
 */
public class SonicImpl {
    private final String url;
    private AgentWeb agentWeb;

    public SonicImpl(String url, Context context) {
        this.url = url;
    }

    public void onCreateSession() {
    }

    public void bindAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
        agentWeb.go(url);
    }

    public void destroy() {
        agentWeb = null;
    }
}
