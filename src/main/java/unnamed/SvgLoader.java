package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Parses SVG from a stream and also accepts gzip input. The stream is always closed, even when
 * parsing throws.
 */
public final class SvgLoader {
    public SvgDocument document;

    public static SvgLoader fromStream(InputStream inputStream) throws SvgParseException {
        InputStream bufferedInputStream;
        SvgDocument document;
        SvgBuilder svgBuilder = new SvgBuilder();
        svgBuilder.document = null;
        svgBuilder.currentElement = null;
        svgBuilder.inDefs = false;
        svgBuilder.inText = false;
        svgBuilder.styleStack = null;
        svgBuilder.currentPattern = null;
        svgBuilder.hasClip = false;
        svgBuilder.currentGradient = null;
        svgBuilder.checkEntities = true;
        // Peeking at the header needs mark and reset, so a stream without mark support is wrapped.
        if (!inputStream.markSupported()) {
            bufferedInputStream = new BufferedInputStream(inputStream);
        } else {
            bufferedInputStream = inputStream;
        }
        // gzip-compressed input starts with the magic bytes 0x1f 0x8b
        try {
            // If this peek throws, the stream is parsed as uncompressed.
            bufferedInputStream.mark(3);
            int read = bufferedInputStream.read();
            // The first byte is the low half: 0x1f then 0x8b gives 0x8b1f, which is 35615.
            int magic = (bufferedInputStream.read() << 8) + read;
            bufferedInputStream.reset();
            if (magic == 35615) {
                bufferedInputStream = new BufferedInputStream(new GZIPInputStream(bufferedInputStream));
            }
        } catch (IOException unused) {
        }
        try {
            try {
                if (svgBuilder.checkEntities) {
                    // Only the first 4096 bytes are searched, so an entity declaration further in
                    // takes the plain parseStream path. The reset lets each parser start from the
                    // first byte.
                    bufferedInputStream.mark(4096);
                    byte[] header = new byte[4096];
                    String start = new String(header, 0, bufferedInputStream.read(header));
                    bufferedInputStream.reset();
                    if (start.contains("<!ENTITY ")) {
                        // documents declaring entities go through SAX with external entities disabled
                        try {
                            SAXParserFactory factory = SAXParserFactory.newInstance();
                            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                            XMLReader xmlReader = factory.newSAXParser().getXMLReader();
                            SvgHandler svgHandler = new SvgHandler(svgBuilder);
                            xmlReader.setContentHandler(svgHandler);
                            xmlReader.setProperty("http://xml.org/sax/properties/lexical-handler", svgHandler);
                            xmlReader.parse(new InputSource(bufferedInputStream));
                        } catch (ParserConfigurationException e) {
                            throw new SvgParseException("XML parser problem", e);
                        } catch (SAXException e2) {
                            throw new SvgParseException("SVG parse error", e2);
                        } catch (IOException e3) {
                            throw new SvgParseException("Stream error", e3);
                        }
                        document = svgBuilder.document;
                    } else {
                        svgBuilder.parseStream(bufferedInputStream);
                        document = svgBuilder.document;
                    }
                } else {
                    svgBuilder.parseStream(bufferedInputStream);
                    document = svgBuilder.document;
                }
            } catch (IOException e) {
                // the header could not be read; parse the stream directly
                svgBuilder.parseStream(bufferedInputStream);
                document = svgBuilder.document;
            }
        } finally {
            // A failure on close is ignored, so it cannot replace the parse result or exception.
            try {
                bufferedInputStream.close();
            } catch (IOException unused2) {
            }
        }
        SvgLoader svgLoader = new SvgLoader();
        svgLoader.document = document;
        return svgLoader;
    }
}
