package unnamed;

public final class SvgFormat extends Format2 {
    public Brush fillBrush;
    public Brush strokeBrush;
    public Brush shadowBrush;
    public Brush maskBrush;

    @Override
    public final String getExtension() {
        // The extension is returned without a leading dot.
        return "svg";
    }
}
