package unnamed;

import java.util.ArrayList;

/**
 * Tone curves (256 offsets per channel, plus one shared by all) and the GL texture whose 256x1
 * RGBA lookup table is built from them.
 */
public final class GradientTexture {
    /**
     * One slot, for the id that glGenTextures fills.
     */
    public final int[] textureIds = new int[1];
    public ArrayList redCurve = new ArrayList();
    public ArrayList greenCurve = new ArrayList();
    public ArrayList blueCurve = new ArrayList();
    public ArrayList rgbCurve = new ArrayList();
    /**
     * 256 entries of 4 bytes make 1024 bytes.
     */
    public byte[] curveTable;
}
