/*
 * A final subclass with no members of its own, so all behaviour comes from PlaceholderBase.
 */
package unnamed;

public final class DefaultPlaceholderView extends PlaceholderBase {
}
