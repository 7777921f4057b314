package unnamed;

import org.xml.sax.SAXException;

/**
 * An SVG document or attribute that cannot be parsed.
 */
public class SvgParseException extends SAXException {
    public SvgParseException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying exception as the SAX cause.
     */
    public SvgParseException(String message, Exception cause) {
        super(message, cause);
    }
}
