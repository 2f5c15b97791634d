// Stand-in for the map engine's GlyphRawInfo (not served): a rasterized glyph handed back to the engine.
package com.autonavi.ae.eyrie;

public class GlyphRawInfo {
    public byte[] bitmapBuf;
    public int width;
    public int height;
    public int bearingX;
    public int bearingY;
    public float advance;
    public boolean success;
}
