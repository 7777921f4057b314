/*
 * Declares an empty abstract base that implements Contract and adds no members.
 */
package unnamed;

public abstract class AbstractContractBase implements Contract {

}
