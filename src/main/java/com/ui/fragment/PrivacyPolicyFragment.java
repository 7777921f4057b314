/*
 * Builds its whole view in code: a top bar with a close icon on the left and a text link on the
 * right, over a frame where the WebView and a hidden error text overlap. onViewCreated installs a
 * WebViewClient that shows or hides the error text and clears the progress bar, then shows the
 * progress bar and loads the policy page. The three tappable views share one listener class, told
 * apart by the number passed with the fragment. onDestroyView destroys the WebView along with the
 * view.
 */
package com.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.invitationcardmaker.videomaker.R;

import unnamed.BaseFragment2;
import unnamed.PrivacyPolicyClickListener;

/**
 * The in-house ads' privacy policy page in a WebView, with a close button, a link back to the ads
 * screen and a tap-to-reload error view (PrivacyPolicyClickListener types 1, 0 and 2).
 */
public class PrivacyPolicyFragment extends BaseFragment2 {
    /**
     * Loaded once each time the view is created, from onViewCreated.
     */
    private static final String POLICY_URL = "https://privacy.example/privacy-policy/";
    public WebView webView;
    /**
     * Set by onReceivedError and read by onPageFinished, so the error text is still visible after
     * a failed load finishes; nothing in this class sets it back to false.
     */
    public boolean isShowErrorWiew;
    private TextView errorView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(inflater.getContext());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        ImageView close = new ImageView(inflater.getContext());
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setOnClickListener(new PrivacyPolicyClickListener(this, 1));
        TextView moreApps = new TextView(inflater.getContext());
        moreApps.setText(R.string.host_more_apps);
        moreApps.setPadding(24, 24, 24, 24);
        moreApps.setOnClickListener(new PrivacyPolicyClickListener(this, 0));
        bar.addView(close);
        // A zero-width spacer with weight 1 takes all the spare width, which pushes the text link
        // to the right edge while the close icon stays on the left.
        bar.addView(new View(inflater.getContext()), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(moreApps);
        FrameLayout content = new FrameLayout(inflater.getContext());
        webView = new WebView(inflater.getContext());
        errorView = new TextView(inflater.getContext());
        errorView.setText(R.string.host_preview_error);
        errorView.setGravity(Gravity.CENTER);
        errorView.setVisibility(View.GONE);
        errorView.setOnClickListener(new PrivacyPolicyClickListener(this, 2));
        content.addView(webView);
        // Added after the WebView, so it draws above it in the FrameLayout; MATCH_PARENT lets it
        // cover the whole page area and take taps there.
        content.addView(errorView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        root.addView(bar);
        // A height of 0 with weight 1 gives the content frame all the height left under the bar.
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The client is set before loadUrl below, so the callbacks for that first load reach it.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // After an error the error view stays until a tap on it reloads the page.
                errorView.setVisibility(isShowErrorWiew ? View.VISIBLE : View.GONE);
                // Pairs with showProgressBarWithoutHide before loadUrl; it runs on success and
                // also after an error.
                hideProgressBar();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // This four-argument overload is the older form; WebView calls it for errors on
                // the main page.
                isShowErrorWiew = true;
                errorView.setVisibility(View.VISIBLE);
            }
        });
        showProgressBarWithoutHide();
        webView.loadUrl(POLICY_URL);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once destroyed, the WebView must not be used again; a new one is made on the next
        // onCreateView.
        webView.destroy();
    }
}
