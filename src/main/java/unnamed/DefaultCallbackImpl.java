/*
 * Final Callback2 implementation whose body declares no members of its own.
 */
package unnamed;

public final class DefaultCallbackImpl implements Callback2 {

}
