package unnamed;

/** A solver run along the horizontal axis. */
public class HorizontalWidgetRun extends WidgetRun {
}
