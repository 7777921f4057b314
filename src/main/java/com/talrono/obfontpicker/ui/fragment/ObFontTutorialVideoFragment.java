/*
 * Plays a tutorial video page in an embedded WebView, with a tappable error panel shown when
 * loading fails. onCreateView inflates the layout and caches the WebView and error panel.
 * onViewCreated enables JavaScript, shows a progress indicator, installs a WebViewClient and loads
 * a fixed URL. The client hides the indicator on page finish and shows the panel on error; it logs
 * errors but does not report them anywhere else. onDestroyView destroys the WebView and clears
 * both view fields.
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

import unnamed.ClickListener;
import unnamed.Logger3;
import unnamed.ObBaseFragment;

import com.invitationcardmaker.videomaker.R;

public class ObFontTutorialVideoFragment extends ObBaseFragment {

    /**
     * Set in onCreateView and nulled in onDestroyView; onPause and onResume call it only within
     * that span.
     */
    public WebView webView;
    private String TAG = "TutorialVideoFragment";
    /**
     * Turned on by onReceivedError; while on, onPageFinished keeps the error panel visible.
     */
    public boolean isShowErrorWiew = false;
    private RelativeLayout errorView;


    public ObFontTutorialVideoFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ob_font_tutorial_video_fragment, container, false);

        webView = (WebView) view.findViewById(R.id.webview);
        errorView = (RelativeLayout) view.findViewById(R.id.errorView);

        TextView labelError = (TextView) view.findViewById(R.id.labelError);

        //set message in error view
        labelError.setText(getString(R.string.ob_font_err_process_webView));

        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger3.log(TAG, "onDestroy: ");


        // TAG becomes null here and in onDetach, so later log calls receive a null tag.
        if (TAG != null){
            TAG = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        Logger3.log(TAG, "onDestroyView: ");

        // Nulling errorView after teardown makes the null check in onPageFinished skip it.
        if (errorView != null) {
            errorView.removeAllViews();
            errorView = null;
        }

        // The WebView's children are removed and the instance is destroyed before the reference is
        // dropped.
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

        // Works because onPause always comes before onDestroyView, while webView is still
        // assigned.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the resource-id form of setToolbarTitle, and runs on every resume since onCreate
        // sets no title.
        setToolbarTitle(R.string.ob_font_tutorial_video);

        webView.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // JavaScript must be on before loading for the video page to run its scripts.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        // Only onPageFinished hides this indicator.
        showProgressBarWithoutHide();

        errorView.setOnClickListener(new ClickListener(this, 28));

        // A Throwable thrown while setting up or starting the load is printed and swallowed.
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

                    // Hides the indicator after failed loads as well as successful ones.
                    hideProgressBar();
                }

                @Override
                public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {

                    Logger3.log(TAG, "Error: " + description);

                    // Unlike the help pages, failures here only show the panel and are never
                    // forwarded to a callback; the flag keeps the panel up through later
                    // onPageFinished calls.
                    isShowErrorWiew = true;
                    errorView.setVisibility(View.VISIBLE);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {

                    Logger3.trace(TAG, "Processing webview url click...");

                    // Handling the link here and returning true keeps every navigation inside this
                    // WebView.
                    view.loadUrl(url);

                    return true;
                }


            });




            webView.loadUrl("https://www.youtube.com/watch?v=a8ShdflDmIc");

        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

}
