/*
 * Wraps an OnBackPressedDispatcher as a Kotlin no-argument function. Each invoke forwards to the
 * dispatcher's onBackPressed and returns Unit, so it fits wherever a Function0 is expected.
 */
package unnamed;

import androidx.activity.OnBackPressedDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BackPressCallback extends Lambda implements Function0 {
   final OnBackPressedDispatcher owner;

   public BackPressCallback(OnBackPressedDispatcher owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      this.invokeOwner();
      return Unit.INSTANCE;
   }

   public final void invokeOwner() {
      this.owner.onBackPressed();
   }
}
