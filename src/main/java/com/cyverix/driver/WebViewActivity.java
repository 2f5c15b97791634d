/*
 * Shows a web page in an AgentWeb view inside linearLayout, with loading tied to a Sonic session
 * and the page title shown in the title bar. initWidget registers this activity as AgentHelper's
 * view and chrome client, creates the Sonic session, builds the AgentWeb, calls setJsInterface,
 * and only then binds the AgentWeb to the session. Back, from the key or the title bar, walks the
 * web history before closing the screen, and the lifecycle overrides pass pause, resume and
 * destroy on to the web view.
 */
package com.cyverix.driver;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyverix.driver.arouter.Router;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.cyverix.driver.component_base.base.mvc.BaseMvcAcitivity;
import com.cyverix.driver.component_base.webview.agent.AgentHelper;
import com.cyverix.driver.component_base.webview.sonic.SonicImpl;
import com.cyverix.driver.titlebar.widget.CommonTitleBar;

@Route(path = Router.WebViewActivity)
public class WebViewActivity extends BaseMvcAcitivity implements AgentHelper.ViewClient, AgentHelper.ChromeClient {

    /**
     * initWidget reads url once, for both the Sonic session and AgentWeb, so a value set
     * afterwards does not change the loaded page.
     */
    String url = "";
    @BindView(R.id.title_bar)
    protected CommonTitleBar titleBar;
    @BindView(R.id.linearLayout)
    protected LinearLayout linearLayout;

    protected AgentWeb mAgentWeb;
    protected SonicImpl mSonicImpl;

    @Override
    public int getContentId() {
        return R.layout.activity_web;
    }

    @Override
    protected void setImmersionBar() {
        mImmersionBar.statusBarColor(R.color.white)
                .statusBarDarkFont(true).init();
    }

    @Override
    protected void initWidget() {

        // Registers this activity for page and title callbacks before getAgentWeb builds the web
        // view.
        AgentHelper.getInstance().setChromeClient(this);
        AgentHelper.getInstance().setViewClient(this);
        mSonicImpl = new SonicImpl(url, this);
        mSonicImpl.onCreateSession();
        mAgentWeb = AgentHelper.getInstance().getAgentWeb(this, linearLayout, mSonicImpl, url);
        setJsInterface();
        mSonicImpl.bindAgentWeb(mAgentWeb);
    }

    /**
     * Hook for subclasses to add JavaScript interfaces; it runs once mAgentWeb exists and before
     * the Sonic session is bound to it.
     */
    protected void setJsInterface() {

    }

    @Override
    protected void processLogic() {
        // The title bar's left button goes back one page in web history when there is one, and
        // closes the screen otherwise.
        titleBar.setListener((view, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                if (!mAgentWeb.back()) {
                    finish();
                }
            }
        });
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(WebView view, String url) {

    }

    @Override
    public void shouldOverrideUrlLoading(WebView view, String url) {
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {

    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // Titles longer than 10 characters are cut to their first 10 plus "...", so a 14-character
        // title is shown as 13 characters.
        if (titleBar != null && !TextUtils.isEmpty(title) && title.length() > 10) {
            title = title.substring(0, 10) + "...";
        }
        titleBar.getCenterTextView().setText(title);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // back() goes back one page when there is history; with none the back key closes the
        // screen, and any other key is handled as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && mAgentWeb.back()) {
            return true;
        }
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        finish();
        return false;
    }

    @Override
    protected void onPause() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before the Sonic session it was bound to, and both before
        // super.onDestroy.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        if (mSonicImpl != null) {
            mSonicImpl.destroy();
        }
        super.onDestroy();
    }
}
