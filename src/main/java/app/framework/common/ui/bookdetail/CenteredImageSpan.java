/*
 * An ImageSpan whose getSize resizes the line metrics to the drawable's height, split evenly
 * around the font's centre, and whose draw then places the drawable midway between the line's top
 * and bottom.
 */
package app.framework.common.ui.bookdetail;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public final class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override // android.text.style.DynamicDrawableSpan
    public void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
        canvas.save();
        Drawable d = getDrawable();
        // Positions the drawable relative to the vertical middle of the line.
        canvas.translate(f, (((i5 - i3) - d.getBounds().bottom) / 2) + i3);
        d.draw(canvas);
        canvas.restore();
    }

    @Override // android.text.style.ReplacementSpan
    public int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        Drawable d = getDrawable();
        Rect bounds = d.getBounds();
        if (fontMetricsInt != null) {
            Paint.FontMetricsInt fontMetricsInt2 = paint.getFontMetricsInt();
            int i3 = fontMetricsInt2.bottom - fontMetricsInt2.top;
            int i4 = bounds.bottom - bounds.top;
            // Example: font height 30 and drawable height 40 give descent 20 - 15 = 5 and ascent
            // -20 - 15 = -35, so the line spans the whole 40 px image.
            int i5 = i4 / 2;
            int i6 = i5 - (i3 / 2);
            int i7 = (-i5) - (i3 / 2);
            fontMetricsInt.ascent = i7;
            fontMetricsInt.top = i7;
            fontMetricsInt.bottom = i6;
            fontMetricsInt.descent = i6;
        }
        // The width is bounds.right, which is the drawable's width when bounds.left is 0.
        return d.getBounds().right;
    }
}
