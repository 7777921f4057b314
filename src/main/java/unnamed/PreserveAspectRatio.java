/*
 * Holds an SVG preserveAspectRatio value as an alignment and an optional scale mode, and parses it
 * from attribute text. parse reads whitespace-separated tokens, looks the alignment up in
 * ALIGNMENT_MAP and reads an optional trailing meet or slice; NONE and XMID_YMID_MEET are prebuilt
 * common values.
 */
package unnamed;

import java.util.HashMap;

public final class PreserveAspectRatio {

    public static final PreserveAspectRatio NONE = new PreserveAspectRatio(Alignment.none, null);
    public static final PreserveAspectRatio XMID_YMID_MEET =
            new PreserveAspectRatio(Alignment.xMidYMid, Scale.meet);
    /**
     * Maps the ten attribute keywords to Alignment constants; filled once in the static block
     * below.
     */
    public static final HashMap ALIGNMENT_MAP = new HashMap(10);

    static {
        Alignment none = Alignment.none;
        Alignment xMinYMin = Alignment.xMinYMin;
        Alignment xMinYMid = Alignment.xMinYMid;
        Alignment xMinYMax = Alignment.xMinYMax;
        Alignment xMidYMin = Alignment.xMidYMin;
        Alignment xMidYMid = Alignment.xMidYMid;
        Alignment xMidYMax = Alignment.xMidYMax;
        Alignment xMaxYMin = Alignment.xMaxYMin;
        Alignment xMaxYMid = Alignment.xMaxYMid;
        Alignment xMaxYMax = Alignment.xMaxYMax;
        ALIGNMENT_MAP.put("none", none);
        ALIGNMENT_MAP.put("xMinYMin", xMinYMin);
        ALIGNMENT_MAP.put("xMidYMin", xMidYMin);
        ALIGNMENT_MAP.put("xMaxYMin", xMaxYMin);
        ALIGNMENT_MAP.put("xMinYMid", xMinYMid);
        ALIGNMENT_MAP.put("xMidYMid", xMidYMid);
        ALIGNMENT_MAP.put("xMaxYMid", xMaxYMid);
        ALIGNMENT_MAP.put("xMinYMax", xMinYMax);
        ALIGNMENT_MAP.put("xMidYMax", xMidYMax);
        ALIGNMENT_MAP.put("xMaxYMax", xMaxYMax);
    }

    public final Alignment align;
    public final Scale scale;

    public PreserveAspectRatio(Alignment align, Scale scale) {
        this.align = align;
        this.scale = scale;
    }

    public static PreserveAspectRatio parse(String value) throws SvgParseException {
        TextScanner scan = new TextScanner(value);
        scan.skipWhitespace();
        String word = scan.nextToken();
        // A leading defer keyword is skipped, so "defer xMidYMid slice" parses as xMidYMid with
        // slice.
        if ("defer".equals(word)) {
            scan.skipWhitespace();
            word = scan.nextToken();
        }
        Alignment a;
        // A word missing from the map yields a null alignment rather than an error.
        a = (Alignment) ALIGNMENT_MAP.get(word);
        scan.skipWhitespace();
        Scale scale = null;
        // Without a second token the scale stays null, so "xMinYMax" alone gives scale null; any
        // second token other than meet or slice throws.
        if (!scan.isEnd()) {
            word = scan.nextToken();
            String word1 = word;


            switch (word1) {
                case "slice":
                    scale = Scale.slice;
                    break;
                case "meet":
                    scale = Scale.meet;
                    break;
                default:
                    throw new SvgParseException("Invalid preserveAspectRatio definition: " + value);
            }
        }

        return new PreserveAspectRatio(a, scale);

    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else {
            Class arg2 = obj.getClass();
            if (PreserveAspectRatio.class != arg2) {
                return false;
            } else {
                PreserveAspectRatio other = (PreserveAspectRatio) obj;
                // Both fields are compared by reference with !=, and obj must be exactly this
                // class, not a subclass.
                return this.align != other.align || this.scale != other.scale ? false : true;
            }
        }
    }

    @Override
    public final String toString() {
        // Prints both parts separated by a space; a null scale appears as the text null.
        return this.align + " " + this.scale;
    }
}
