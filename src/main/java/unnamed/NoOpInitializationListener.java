/*
 * Ignores the Mobile Ads initialization status, so it fills the listener parameter without doing
 * any follow-up work.
 */
package unnamed;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class NoOpInitializationListener implements OnInitializationCompleteListener {
  @Override
  public void onInitializationComplete(InitializationStatus initializationStatus) {}
}
