package unnamed;

/** Common base of the WebView compat wrappers (boundary or platform object). */
public abstract class CompatBase {
}
