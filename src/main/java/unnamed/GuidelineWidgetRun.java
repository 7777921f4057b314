package unnamed;

/** The solver run that places one guideline widget. */
public class GuidelineWidgetRun {
    /**
     * The widget this run places, fixed at construction.
     */
    public final WidgetNode widget;

    public GuidelineWidgetRun(WidgetNode widget) {
        this.widget = widget;
    }
}
