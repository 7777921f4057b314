package unnamed;

/**
 * Zero-argument function that calls the owner and always returns UnitValue.INSTANCE.
 */
public final class BackPressCallback extends FunctionLambda implements ZeroArgFunction {
   final androidx.activity.b owner;

   public BackPressCallback(androidx.activity.b owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      this.invokeOwner();
      return UnitValue.INSTANCE;
   }

   public final void invokeOwner() {
      this.owner.b();
   }
}
