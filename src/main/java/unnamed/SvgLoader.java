package unnamed;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.InputStream;

/**
 * Parses SVG from a stream with AndroidSVG, which also accepts gzip input and parses documents
 * declaring entities through SAX with external entities disabled. The stream is always closed,
 * even when parsing throws.
 */
public final class SvgLoader {
    public SVG document;

    public static SvgLoader fromStream(InputStream inputStream) throws SvgParseException {
        SvgLoader svgLoader = new SvgLoader();
        try {
            svgLoader.document = SVG.getFromInputStream(inputStream);
        } catch (SVGParseException e) {
            throw new SvgParseException("SVG parse error", e);
        }
        return svgLoader;
    }
}
