/*
 * Draws a progress indicator made of an outlined body, a small filled tip on its right, and an
 * inner fill whose width follows progress from 0 to 100. setProgress clamps the value and redraws;
 * colour and alpha come from the shared paint.
 */
package progress;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class ProgressDrawable extends Drawable {
    public float progress = 100;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();

    public final void setProgress(int i) {
        // Clamps to 0..100, so 150 becomes 100 and -5 becomes 0, then requests a redraw.
        progress = Math.max(0, Math.min(100, i));
        invalidateSelf();
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int height = bounds.height();
        // Outline of the body, leaving a quarter of the height on the right for the tip
        rect.set(bounds.left, bounds.top, bounds.right - height / 4, bounds.bottom);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(rect, 2, 2, paint);
        // Tip attached to the right edge of the body
        rect.set(rect.right, rect.top + height / 4f, rect.right + height / 4f, rect.top + height * 3 / 4f);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(rect, 2, 2, paint);
        // Fill proportional to the progress, inset by one density unit
        float border = (float) (bounds.width() - height / 4) - Resources.getSystem().getDisplayMetrics().density;
        float progress = border * this.progress / 100;
        rect.set(bounds.left + Resources.getSystem().getDisplayMetrics().density, bounds.top + Resources.getSystem().getDisplayMetrics().density, bounds.left + progress, bounds.bottom - Resources.getSystem().getDisplayMetrics().density);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRoundRect(rect, 2, 0, paint);
    }

    @Override
    public final void setAlpha(int i) {
        paint.setAlpha(i);
        invalidateSelf();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public final int getOpacity() {
        // Reported as translucent because the paint alpha can change and the drawing does not
        // cover its whole bounds.
        return PixelFormat.TRANSLUCENT;
    }
}
