package unnamed;

import androidx.activity.OnBackPressedDispatcher;

public interface BackPressedOwner extends ComponentOwner {
    /**
     * Gives callers the dispatcher used to register back-press callbacks.
     */
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
