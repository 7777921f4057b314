package unnamed;

/** A widget of the constraint solver's graph. */
public class WidgetNode {
}
