/*
 * Shows a WebView's full-screen custom view inside the fragment's container. onShowCustomView
 * hides the normal content, shows the container holding the supplied view, and stores the view and
 * its callback on the fragment. onHideCustomView reverses this and notifies the WebView through
 * the stored callback. The fragment's customView field is the shared state: non-null means a
 * custom view is showing.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;

import com.ui.fragment.TutorialVideoFragment;

public final class TutorialWebChromeClient extends WebChromeClient {
   public final TutorialVideoFragment fragment;

   public TutorialWebChromeClient(TutorialVideoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onHideCustomView() {
      super.onHideCustomView();
      TutorialVideoFragment fragment = this.fragment;
      if (fragment.customView != null) {
         View contentView = fragment.contentView;
         // If any of the three is missing, hiding does nothing and customView stays set, so a
         // later show request is refused.
         if (contentView != null && fragment.customViewContainer != null && fragment.customViewCallback != null) {
            contentView.setVisibility(View.VISIBLE);
            fragment.customViewContainer.setVisibility(View.GONE);
            fragment.customView.setVisibility(View.GONE);
            fragment.customViewContainer.removeView(fragment.customView);
            fragment.customViewCallback.onCustomViewHidden();
            // Clearing the field last lets the next onShowCustomView accept a new view.
            fragment.customView = null;
         }
      }

   }

   @Override
   public final void onShowCustomView(View view, CustomViewCallback callback) {
      TutorialVideoFragment fragment = this.fragment;
      // Only one custom view is shown at a time; a second request is refused at once through its
      // own callback.
      if (fragment.customView != null) {
         callback.onCustomViewHidden();
      } else {
         fragment.customView = view;
         // contentView and customViewContainer are used without null checks, so they must exist
         // before the WebView asks for a custom view.
         fragment.contentView.setVisibility(View.GONE);
         fragment.customViewContainer.setVisibility(View.VISIBLE);
         fragment.customViewContainer.addView(view);
         fragment.customViewCallback = callback;
      }
   }

   @Override
   public final void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
      // The requested orientation is ignored, so this overload behaves like the two-argument one.
      this.onShowCustomView(view, callback);
   }
}
