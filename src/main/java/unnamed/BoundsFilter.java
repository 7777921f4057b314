package unnamed;

public interface BoundsFilter {

    /**
     * Returns whether the element is accepted in the given match context.
     */
    boolean accepts(ContextUtils2 map, SvgElementNode element);
}
