/*
 * Three-argument Kotlin function bound to a CancellableScope. The generic invoke passes its first
 * argument to FontListUtils.requireNull and then forwards null, so the typed invoke always gets a
 * null select. The typed invoke ignores param and builds a SelectResultFunction from the result,
 * the scope and that select.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class SelectHandlerLambda extends Lambda implements Function3 {
   final CancellableScope this$0;

   public SelectHandlerLambda(CancellableScope scope) {
      super(3);
      this.this$0 = scope;
   }

   @Override
   public Object invoke(Object select, Object param, Object result) {
      FontListUtils.requireNull(select);
      return this.invoke((SelectFunction)null, param, result);
   }

   public final Function1 invoke(SelectFunction select, Object param, Object result) {
      return new SelectResultFunction(result, this.this$0, select);
   }
}
