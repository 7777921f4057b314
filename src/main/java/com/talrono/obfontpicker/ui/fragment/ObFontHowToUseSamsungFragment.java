/*
 * Shows a keyboard help web page inside an embedded WebView and puts a tappable error panel over
 * it when loading fails. Views are looked up and the callbacks object is read in onCreateView.
 * onViewCreated configures the WebView, shows a progress indicator, installs a WebViewClient and
 * loads a fixed URL. The client hides the indicator on page finish, raises the error panel on
 * failure and forwards non-offline failures to the callbacks object. onDestroyView releases the
 * WebView and nulls the view fields, and the client's null check on errorView depends on that.
 */
package com.talrono.obfontpicker.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ObFontCallbacks;
import unnamed.FontManager;
import unnamed.ClickListener;
import unnamed.FontFragment;
import unnamed.Logger3;
import unnamed.ObBaseFragment;

import com.invitationcardmaker.videomaker.R;

public class ObFontHowToUseSamsungFragment extends ObBaseFragment {

    /**
     * Exists only between onCreateView and onDestroyView; onPause and onResume call into it
     * without a null check.
     */
    public WebView webView;
    private String TAG = ObFontHowToUseSamsungFragment.class.getSimpleName();
    /**
     * Turned on by onReceivedError; while it is on, onPageFinished keeps the error panel visible.
     */
    public boolean isShowErrorWiew = false;
    private RelativeLayout errorView;
    private boolean isPurchase = false;

    /**
     * Taken from FontManager's fontRepository when the view is created; a null value means load
     * errors are logged but never reported.
     */
    private ObFontCallbacks obFontCallbacks;

    public ObFontHowToUseSamsungFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar title is set only here and is not applied again on resume.
        setToolbarTitle(getString(R.string.ob_font_samsung_keybord));
        isPurchase = FontManager.getInstance().isPremium;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.ob_font_how_to_use_keyboard_fragment, container, false);

        webView = (WebView) view.findViewById(R.id.webview);
        errorView = (RelativeLayout) view.findViewById(R.id.errorView);

        TextView labelError = (TextView) view.findViewById(R.id.labelError);

        //Set message in error view
        labelError.setText(getString(R.string.ob_font_err_process_webView));

        // Fetched per view creation, so a rebuilt view picks up the current repository.
        obFontCallbacks = FontManager.getInstance().fontRepository;

        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger3.log(TAG, "onDestroy: ");


        // TAG is nulled here and in onDetach, after which log calls get a null tag.
        if (TAG != null){
            TAG = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger3.log(TAG, "onDestroyView: ");

        // errorView is nulled after its children are removed so that a late onPageFinished skips
        // it.
        if (errorView != null) {
            errorView.removeAllViews();
            errorView = null;
        }

        // The WebView is emptied and destroyed before its field is cleared, which keeps later
        // callers from touching a destroyed instance.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();

        Logger3.log(TAG, "onDetach: ");

        if (TAG != null){
            TAG = null;
        }

    }


    @Override
    public void onPause() {
        super.onPause();

        // Pausing the WebView with the fragment relies on onPause coming before onDestroyView,
        // while webView is still set.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // JavaScript is enabled before the first load so that page runs with it.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        // Only onPageFinished hides this indicator, so it stays up until a page finishes loading.
        showProgressBarWithoutHide();

        errorView.setOnClickListener(new ClickListener(this, 23));

        // A Throwable from setting the client or starting the load is printed and swallowed, and
        // onViewCreated returns normally.
        try {

            webView.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    Logger3.trace(TAG, "Finished loading URL: " + url);

                    // After an error the flag keeps the error view up until a tap on it resets
                    // the flag and reloads the page.
                    if (!isShowErrorWiew) {
                        if (errorView != null) {
                            errorView.setVisibility(View.GONE);
                        }
                    }

                    // Called after both good and failed loads, so the indicator never stays up
                    // once a page has finished.
                    hideProgressBar();
                }

                @Override
                public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {

                    Logger3.log(TAG, "errorCode: " + errorCode);
                    Logger3.log(TAG, "Error: " + description);
                    Logger3.log(TAG, "failingUrl: " + failingUrl);

                    // With the flag set, a following onPageFinished leaves this panel on screen.
                    isShowErrorWiew = true;
                    errorView.setVisibility(View.VISIBLE);

                    // The panel is shown for every error, but only descriptions without
                    // ERR_INTERNET_DISCONNECTED reach reportWebViewError.
                    if (description.contains("ERR_INTERNET_DISCONNECTED")) {
                        // Offline errors are not reported

                    } else {
                        Logger3.trace(TAG, "onReceivedError: IF ");
                        // The cast requires the callbacks object to be a FontFragment at run time.
                        if (obFontCallbacks != null) {
                            ((FontFragment) obFontCallbacks).reportWebViewError(errorCode, description, failingUrl);
                        }
                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {

                    Logger3.trace(TAG, "Processing webview url click...");

                    // Loading the link itself and returning true keeps navigation inside this
                    // WebView.
                    view.loadUrl(url);

                    return true;
                }


            });


            // This is the only page load started by the fragment; later loads come from followed
            // links.
            webView.loadUrl("https://www.samsung.com/au/support/mobile-devices/customise-keyboard-layout/");

        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

}
