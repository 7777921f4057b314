/*
 * Stacks a WebView and a hidden container for a full-screen video in one FrameLayout, and points
 * contentView at the WebView. onViewCreated turns on JavaScript, installs a
 * TutorialWebChromeClient built with this fragment, and installs a WebViewClient that dismisses
 * the progress dialog when the page finishes; it then loads ApiEndpoints.BASE_URL. Pause and
 * resume are forwarded to the WebView, and the WebView is destroyed with the view. closeCustomView
 * lets callers leave full screen through the chrome client.
 */
package com.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import unnamed.ApiEndpoints;
import unnamed.TutorialProgressFragment;
import unnamed.TutorialWebChromeClient;

/**
 * The tutorial video page in a WebView, with a spinner while it loads; a video switched to full
 * screen replaces the page (TutorialWebChromeClient) until it is closed.
 */
public class TutorialVideoFragment extends TutorialProgressFragment {
    public View contentView;
    /**
     * Not assigned in this class; closeCustomView reads it to tell whether a full-screen view is
     * showing.
     */
    public View customView;
    public FrameLayout customViewContainer;
    public WebChromeClient.CustomViewCallback customViewCallback;
    private WebView webView;
    private TutorialWebChromeClient chromeClient;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        webView = new WebView(inflater.getContext());
        customViewContainer = new FrameLayout(inflater.getContext());
        // Added after the WebView, so once made visible it covers the page.
        customViewContainer.setVisibility(View.GONE);
        root.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        root.addView(customViewContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Same object as webView.
        contentView = webView;
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without this, scripts on the page, such as those of a video player, do not run.
        webView.getSettings().setJavaScriptEnabled(true);
        chromeClient = new TutorialWebChromeClient(this);
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // progressDialog comes from the base class and is checked because it may not
                // exist.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });
        showProgressBarWithoutHide();
        webView.loadUrl(ApiEndpoints.BASE_URL);
    }

    /** Leaves full screen; false when no video is full screen. */
    public boolean closeCustomView() {
        if (customView == null) {
            return false;
        }
        // Goes through the chrome client, so leaving full screen from here takes the same path as
        // when the page itself exits it.
        chromeClient.onHideCustomView();
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // WebView.onPause pauses the page's processing, such as media, while the fragment is not
        // in front; onResume restarts it.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        webView.destroy();
    }
}
