/*
 * Draws card rounded rectangles straight onto the canvas, passing the single corner radius as both
 * the x and y radius.
 */
package app.ui.card;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public final class DefaultRoundRectDrawer implements CardBackground.RoundRectDrawer {
    @Override
    public final void drawRoundRect(Canvas canvas, RectF bounds, float cornerRadius, Paint paint) {
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
    }

}
