/*
 * A Number whose value comes from one of two fields, chosen by a kind fixed at construction: kind
 * 0 reads intValue and any other kind reads shortValue. Both intValue() and longValue() widen the
 * chosen field with its sign, so shortValue -5 gives -5.
 */
package unnamed;

public final class NumericValue extends NumericBase {
   public short shortValue;
   public int intValue;
   public final int kind;

   public NumericValue(int kind) {
      this.kind = kind;
   }

   @Override
   public final int intValue() {
      int kind = this.kind;
      int value = this.intValue;
      return kind != 0 ? this.shortValue : value;
   }

   @Override
   public final long longValue() {
      boolean useShort;
      if (this.kind != 0) {
         useShort = true;
      } else {
         useShort = false;
      }

      return useShort ? (long)this.shortValue : (long)this.intValue;
   }
}
