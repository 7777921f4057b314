/*
 * Singleton one-argument Kotlin function that returns true when a Particle2's alpha is zero or
 * below. The Object overload casts its argument and delegates to that check.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ZeroRemainingPredicate extends Lambda implements Function1 {
   public static final ZeroRemainingPredicate INSTANCE = new ZeroRemainingPredicate();

   public ZeroRemainingPredicate() {
      super(1);
   }

   @Override
   public Object invoke(Object p1) {
      return this.invoke((Particle2)p1);
   }

   public final Boolean invoke(Particle2 it) {
      // A null particle throws here through Kotlin's parameter check instead of failing on the
      // alpha read.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
      return it.alpha <= 0;
   }
}
