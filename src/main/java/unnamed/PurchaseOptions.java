package unnamed;

/**
 * Shared option instances, DEFAULT or no kind, each in a plain and a forced variant.
 */
public abstract class PurchaseOptions {
   public static final ItemClickListener defaultOption;
   public static final ItemClickListener defaultOptionForced;
   public static final ItemClickListener emptyOption = new ItemClickListener(null, false);
   public static final ItemClickListener emptyOptionForced = new ItemClickListener(null, true);

   static {
      defaultOption = new ItemClickListener(OptionKind.DEFAULT, false);
      defaultOptionForced = new ItemClickListener(OptionKind.DEFAULT, true);
   }
}
