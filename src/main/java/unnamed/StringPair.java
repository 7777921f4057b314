/*
 * Holds two strings cast from a PairHolder's first and second values; only the second has a
 * getter.
 */
package unnamed;

public final class StringPair {
   public final String first;
   public final String second;

   public StringPair(PairHolder holder) {
      this.first = (String)holder.first;
      this.second = (String)holder.second;
   }

   public final String getSecond() {
      return this.second;
   }
}
