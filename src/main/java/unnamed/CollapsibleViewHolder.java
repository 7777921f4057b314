package unnamed;

/** A view that wraps a collapsible action view of a menu item. */
public interface CollapsibleViewHolder {
}
