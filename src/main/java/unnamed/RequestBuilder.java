package unnamed;

/**
 * A request builder handed out by ShapeSelectListener.build(): the one it holds, or a new empty one.
 */
public class RequestBuilder {
}
