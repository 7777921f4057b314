/*
 * Holds the suspended state of DataSource.load. When the coroutine resumes, invokeSuspend stores
 * the result and sets the sign bit of label to mark a resumption. It then re-enters load with this
 * continuation, so load can pick up its spilled locals from L$0 and L$1.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper extends ContinuationImpl {
   Object L$0;
   Object L$1;
   int label;
   Object result;
   final DataSource this$0;

   public ContinuationWrapper(DataSource dataSource, Continuation continuation) {
      super(continuation);
      this.this$0 = dataSource;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return DataSource.load(this.this$0, null, null, this);
   }
}
