/*
 * Holds the suspended state of SuspendFunctions.execute: two saved locals, a label and the last
 * result.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineContinuation extends ContinuationImpl {
      Object L$0;
      
      Object L$1;
      
      int label;
      
      Object result;
     
      public CoroutineContinuation(Continuation continuation) {
         super(continuation);
      }
      
      @Override
      public final Object invokeSuspend(Object $result) {
         this.result = $result;
         // Setting the sign bit of label marks this call as a resumption for the state machine.
         this.label |= Integer.MIN_VALUE;
         return SuspendFunctions.execute(null, null, this);
      }
   }
