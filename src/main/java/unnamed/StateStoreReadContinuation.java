/*
 * Kotlin continuation for a suspended StateStore.readState call. It stores the suspend label, one
 * saved local in L$0 and the resume value. On resume it records the result and calls readState
 * again with itself, so that call continues from the stored label.
 */
package unnamed;

import java.util.LinkedHashSet;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateStoreReadContinuation extends ContinuationImpl {
   Object L$0;
   int label;
   Object result;
   final StateStore this$0;

   public StateStoreReadContinuation(StateStore store, Continuation continuation) {
      super(continuation);
      this.this$0 = store;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit marks this continuation as being resumed
      this.label |= Integer.MIN_VALUE;
      StateStore store = this.this$0;
      LinkedHashSet activeKeys = StateStore.activeKeys;
      return store.readState(this);
   }
}
