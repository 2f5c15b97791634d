package com.amap.api.col.navsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.autonavi.ae.eyrie.FontStyle;
import com.autonavi.ae.eyrie.GlyphRawInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlyphRasterizerTest {

    @Test
    public void glyphIsDrawnIntoItsBuffer() {
        FontStyle style = new FontStyle();
        style.size = 32;
        GlyphRawInfo info = GlyphRasterizer.rasterizeGlyph((short) 'A', style);
        assertTrue(info.success);
        assertTrue(info.width > 0 && info.height > 0 && info.bearingY > 0 && info.advance > 0);
        assertEquals(info.width * info.height, info.bitmapBuf.length);
        int inked = 0;
        for (byte b : info.bitmapBuf) {
            if (b != 0) inked++;
        }
        assertTrue(inked > 0 && inked < info.bitmapBuf.length);
    }
}
