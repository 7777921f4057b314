package unnamed;

/** A solver run of one widget along one axis. */
public class WidgetRun {
}
