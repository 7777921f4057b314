/*
 * Runnable with two steps for a CallbackHolder: action 0 runs the holder's task, and any other
 * action reports the holder's result to its callback.
 */
package unnamed;

public final class CallbackHolderRunnable implements Runnable {
   public final int action;
   public final CallbackHolder holder;

   public CallbackHolderRunnable(CallbackHolder holder, int action) {
      this.action = action;
      this.holder = holder;
   }

   @Override
   public final void run() {
      // action 0 runs the task and posts action 1, which delivers the result to the callback
      switch(this.action) {
      case 0:
         CallbackHolder current = this.holder;
         current.task.execute();
         // The result is set to true only after execute returns normally. If the task throws,
         // nothing is posted. Action 1 is only posted when a callback exists, so the default
         // branch finds a non-null callback.
         current.result = true;
         if (current.callback != null) {
            CallbackHolder.mainHandler.post(new CallbackHolderRunnable(current, 1));
         }
         break;
      default:
         CallbackHolder target = this.holder;
         target.callback.onComplete(target.result);
      }

   }
}
