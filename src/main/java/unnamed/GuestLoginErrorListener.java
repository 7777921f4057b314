/*
 * Volley error callback for a request sent by ObFontCategoryFragment. It logs the error message,
 * then updates the fragment's view visibility and shows a readable error in a snack bar.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class GuestLoginErrorListener implements Response.ErrorListener {

    // Instance variables
    public final ObFontCategoryFragment loginFragment;
    
    
    /**
     * Construct new GuestLoginErrorListener
     * @param loginFragmentObj fragment that sent the guest login request
     **/
    public GuestLoginErrorListener(ObFontCategoryFragment loginFragmentObj) {
        this.loginFragment = loginFragmentObj;
    }
    
    @Override
    public final void onErrorResponse(VolleyError error) {
        Logger3.log(ObFontCategoryFragment.TAG, "doGuestLoginRequest Response:" + error.getMessage());

        // Views are touched only while the fragment's activity is a valid context and the fragment
        // is attached.
        if (ContextUtils.isValidContext(loginFragment.activity)) {
            if (loginFragment.isAdded()) {
                ObFontCategoryFragment.updateViewVisibility(loginFragment);
                String msg1 = Logger3.getErrorMessage(error);
               
                loginFragment.showSnackBar(msg1);
            }
        }
    }
}
