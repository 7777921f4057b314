/*
 * A GuidelineWidgetRun built from a WidgetNode, adding nothing to its superclass.
 */
package unnamed;

public final class DefaultViewModel extends GuidelineWidgetRun {

    public DefaultViewModel(WidgetNode widget) {
        super(widget);
    }
}
