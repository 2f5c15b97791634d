// Stand-in for the map engine's FontStyle (not served): the style a glyph is asked in.
package com.autonavi.ae.eyrie;

public class FontStyle {
    public boolean isStroke;
    public float lineWidth;
    public float size;
    public int style;
    public int weight;
    public String family;
    public int variant;
}
