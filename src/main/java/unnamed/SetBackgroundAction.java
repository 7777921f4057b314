/*
 * A Kotlin no-argument lambda that, when invoked, sets the view's background to the controller's
 * drawable and returns Unit.
 */
package unnamed;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetBackgroundAction extends Lambda implements Function0 {
   final View view;
   final SpinnerController controller;

   public SetBackgroundAction(View view, SpinnerController controller) {
      // Arity 0 matches Function0.
      super(0);
      this.view = view;
      this.controller = controller;
   }

   @Override
   public Object invoke() {
      applyBackground();
      return Unit.INSTANCE;
   }

   public final void applyBackground() {
      // drawable is read when the lambda runs, not when it is built, so the drawable current at
      // that moment is applied.
      view.setBackgroundDrawable(controller.drawable);
   }
}
