/*
 * Four shared PurchaseOption constants: with no kind or with the DEFAULT kind, each in an unforced
 * and a forced variant.
 */
package unnamed;

public abstract class PurchaseOptions {
   public static final PurchaseOption defaultOption;
   public static final PurchaseOption defaultOptionForced;
   public static final PurchaseOption emptyOption = new PurchaseOption(null, false);
   public static final PurchaseOption emptyOptionForced = new PurchaseOption(null, true);

   static {
      defaultOption = new PurchaseOption(OptionKind.DEFAULT, false);
      defaultOptionForced = new PurchaseOption(OptionKind.DEFAULT, true);
   }
}
