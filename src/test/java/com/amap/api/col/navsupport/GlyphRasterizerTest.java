/*
 * Checks the glyphs produced for the navigation engine. Once the opened navigation screen shows a
 * road name, each of its characters must have a glyph with positive size metrics and a
 * one-byte-per-pixel bitmap that is partly inked. A second check reaches the private createPaint
 * by reflection and expects a style with variant 16 to give a paint with the small-caps feature.
 */
package com.amap.api.col.navsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.TextPaint;

import com.autonavi.ae.eyrie.FontStyle;
import com.autonavi.ae.eyrie.GlyphRawInfo;
import com.autonavi.amap.navicore.eyrie.AMapNaviCoreEyrieViewManager;
import com.cyverix.driver.BackendTest;
import com.cyverix.driver.home.NavationMapActivityTest;
import com.cyverix.driver.home.activity.NavationMapActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Method;

/**
 * Native graphics mode makes Robolectric draw real text pixels, which the ink count below needs.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlyphRasterizerTest extends BackendTest {

    @Test
    public void engineGetsTheGlyphsOfTheRoadItLabels() throws Exception {
        ActivityController<NavationMapActivity> controller = NavationMapActivityTest.openNavigation();
        try {
            AMapNaviCoreEyrieViewManager engine = NaviMapOverlayTest.engine(NaviMapOverlayTest.overlay(controller.get()));
            waitFor(() -> engine.told.contains("showRoadName(东北向道路)"));
            // Exactly these five characters, the road name's, must have been asked for, in the
            // order the map keeps them.
            assertEquals("[东, 北, 向, 道, 路]", engine.glyphs.keySet().toString());
            for (GlyphRawInfo info : engine.glyphs.values()) {
                assertTrue(info.success);
                assertTrue(info.width > 0 && info.height > 0 && info.bearingY > 0 && info.advance > 0);
                // The buffer holds one byte per pixel, so width 10 and height 12 need 120 bytes.
                assertEquals(info.width * info.height, info.bitmapBuf.length);
                int inked = 0;
                for (byte b : info.bitmapBuf) {
                    if (b != 0) inked++;
                }
                // Some but not all pixels must be inked, so a blank box or a fully filled box both
                // fail.
                assertTrue(inked > 0 && inked < info.bitmapBuf.length);
            }
        } finally {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void smallCapsVariantSetsTheFontFeature() throws Exception {
        FontStyle style = new FontStyle();
        style.size = 16;
        style.variant = 16;
        // createPaint is private and static, so it is reached by reflection and invoked with a
        // null receiver.
        Method createPaint = GlyphRasterizer.class.getDeclaredMethod("createPaint", FontStyle.class);
        createPaint.setAccessible(true);
        assertEquals("smcp", ((TextPaint) createPaint.invoke(null, style)).getFontFeatureSettings());
    }
}
