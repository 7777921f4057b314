package unnamed;

import androidx.webkit.internal.WebViewGlueCommunicator;

public abstract class CompatConverters {
    /**
     * Created once at class initialization from the WebView glue factory, with 24 passed as
     * DialogCancelListener's int argument.
     */
    public static final DialogCancelListener compatConverter = new DialogCancelListener(WebViewGlueCommunicator.getFactory().getWebkitToCompatConverter(), 24);
}
