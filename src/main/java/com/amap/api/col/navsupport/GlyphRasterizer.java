/*
 * Renders one UTF-16 code unit into an 8-bit alpha bitmap and reports its metrics in a
 * GlyphRawInfo. rasterizeGlyph builds a TextPaint from the FontStyle through createPaint, measures
 * the glyph bounds, widens them by half the stroke width for stroked text, draws the glyph shifted
 * so those bounds start at the bitmap origin, then copies the pixels out at one byte per pixel.
 * Any exception is caught and printed, and success is set only after every step has finished.
 */
package com.amap.api.col.navsupport;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextPaint;
import android.text.TextUtils;

import com.autonavi.ae.eyrie.FontStyle;
import com.autonavi.ae.eyrie.GlyphRawInfo;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

public final class GlyphRasterizer {

    /**
     * Always returns a new info object, never null; with a null style it comes back untouched, and
     * on a failure it holds whatever fields were set before the throw.
     */
    public static GlyphRawInfo rasterizeGlyph(short ch, FontStyle style) {
        GlyphRawInfo info = new GlyphRawInfo();
        if (null == style) {
            return info;
        }
        try {
            // The short is cast to char, so the value is taken as a single UTF-16 unit and the
            // string always has length one.
            String textStr = new StringBuffer().append((char) ch).toString();
            if (TextUtils.isEmpty(textStr)) {
                return info;
            }

            TextPaint paint = createPaint(style);

            Rect bounds = new Rect();
            paint.getTextBounds(textStr, 0, textStr.length(), bounds);
            // A stroke is drawn centred on the outline, so half the line width spills past each
            // side. With lineWidth 3 the factor is 1.5: top -10 becomes (int)-11.5 = -11 and right
            // 20 becomes (int)21.5 = 21, because the cast truncates toward zero.
            if (style.isStroke && style.lineWidth > 0) {
                float factor = style.lineWidth / 2;
                bounds.top = (int) (bounds.top - factor);
                bounds.left = (int) (bounds.left - factor);
                bounds.right = (int) (bounds.right + factor);
                bounds.bottom = (int) (bounds.bottom + factor);
            }

            // Empty bounds, such as those of a space, skip the bitmap and leave bitmapBuf unset,
            // but width, height and advance are still filled in and success is still set.
            if (!bounds.isEmpty()) {
                Bitmap bitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ALPHA_8);
                Canvas canvas = new Canvas(bitmap);
                // Drawing at (-left, -top) places the bounds' top-left corner at pixel (0,0). For
                // example, bounds.top of -12 puts the baseline at y 12.
                canvas.drawText(textStr, 0 - bounds.left, 0 - bounds.top, paint);

                // ALPHA_8 stores one byte per pixel, so the buffer needs width times height bytes.
                byte[] buf = new byte[bounds.width() * bounds.height()];
                bitmap.copyPixelsToBuffer(ByteBuffer.wrap(buf));
                // The bitmap is freed straight after the copy because only the byte buffer is
                // kept.
                bitmap.recycle();
                info.bitmapBuf = buf;
            }

            info.width = bounds.width();
            info.height = bounds.height();
            // bearingX is the left offset from the pen origin and bearingY is the height above the
            // baseline, so top -12 gives bearingY 12.
            info.bearingX = 0 + bounds.left;
            info.bearingY = 0 - bounds.top;
            // The advance comes from measureText and does not include the stroke padding added to
            // the bounds.
            info.advance = paint.measureText(textStr);
            info.success = true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * A null style yields a default TextPaint with none of the settings below.
     */
    private static TextPaint createPaint(FontStyle style) {
        TextPaint paint = new TextPaint();
        if (null == style) {
            return paint;
        }

        // Only the alpha channel survives in an ALPHA_8 bitmap, so the opaque white only sets full
        // coverage.
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setTextSize(style.size);
        paint.setTextAlign(Paint.Align.LEFT);
        if (style.isStroke) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(style.lineWidth);
        } else {
            paint.setStyle(Paint.Style.FILL);
        }

        boolean isItalic, isBold;
        // Only style values 2 and 4 count as italic, and only the six listed weights count as
        // bold; every other value renders regular.
        isItalic = style.style == 2 || style.style == 4;
        isBold = style.weight == 1024  ||
                 style.weight == 2048  ||
                 style.weight == 4096  ||
                 style.weight == 8192  ||
                 style.weight == 16384 ||
                 style.weight == 32768;

        int typefaceStyle = Typeface.NORMAL;
        if (isBold && isItalic) {
            typefaceStyle = Typeface.BOLD_ITALIC;
        } else if (isBold) {
            typefaceStyle = Typeface.BOLD;
        } else if (isItalic) {
            typefaceStyle = Typeface.ITALIC;
        }

        Typeface typeface;
        // The default-font marker or an empty family falls back to the system default typeface
        // with the chosen style.
        if ("card#default_font".equals(style.family) || TextUtils.isEmpty(style.family)) {
            typeface = Typeface.create(Typeface.DEFAULT, typefaceStyle);
        } else {
            typeface = Typeface.create(style.family, typefaceStyle);
        }
        paint.setTypeface(typeface);

        // Small caps are applied only for variant 16 on API 21 and later. On older versions, or if
        // the reflective call fails, the paint is returned without them.
        if (style.variant == 16) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // small caps through the font feature setting, looked up by reflection
                try {
                    Method method = TextPaint.class.getMethod("setFontFeatureSettings", String.class);
                    method.invoke(paint, "smcp");
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

        return paint;
    }
}
