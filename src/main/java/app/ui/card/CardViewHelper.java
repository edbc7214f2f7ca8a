/*
 * Computes a card's size limits and padding from the shadow and corner values of the
 * CardBackground reached through a YcCardView.a delegate, then writes them back onto the owning
 * YcCardView.
 */
package app.ui.card;

import android.graphics.Rect;
import android.graphics.RectF;

import com.zyp.cardview.YcCardView;

public class CardViewHelper {

    public CardViewHelper() {
        new RectF();
    }

    /**
     * The cast throws ClassCastException for any delegate that is not a YcCardView.a, or whose a
     * field is not a CardBackground.
     */
    public static CardBackground getCardBackground(CardDelegate cardDelegate) {
        return (CardBackground) ((YcCardView.a) cardDelegate).a;
    }

    public final float calculateMinWidth(YcCardView.a cardDelegate) {
        CardBackground cardBackground = getCardBackground(cardDelegate);
        float shadowSize = cardBackground.shadowSize;
        float cornerRadius = cardBackground.cornerRadius;
        float insetShadow = cardBackground.insetShadow;
        // Example: shadowSize 4, cornerRadius 8, insetShadow 2 gives max(4, 3 + 10) * 2 = 26, and
        // the result is (6 + 2) * 2 + 26 = 42.
        float paddingHorizontalHalf = Math.max(shadowSize, shadowSize * 1.5f / 2.0f + (cornerRadius + insetShadow)) * 2.0f;
        return (cardBackground.shadowSize * 1.5f + insetShadow) * 2.0f + paddingHorizontalHalf;
    }


    public final void updatePadding(YcCardView.a cardDelegate) {
        Rect boundsPadding = new Rect();
        getCardBackground(cardDelegate).getPadding(boundsPadding);
        int vPaddingL = boundsPadding.left;
        int vPaddingT = boundsPadding.top;
        int vPaddingR = boundsPadding.right;
        int vPaddingB = boundsPadding.bottom;
        CardBackground cardBackground = getCardBackground(cardDelegate);
        float shadowSize = cardBackground.shadowSize;
        float cornerRadius = cardBackground.cornerRadius;
        float insetShadow = cardBackground.insetShadow;
        float paddingHorizontalHalf = Math.max(shadowSize, shadowSize / 2.0f + (cornerRadius + insetShadow)) * 2.0f;
        // The same values use the plain shadow size here: max(4, 2 + 10) * 2 = 24, then ceil((4 +
        // 2) * 2 + 24) = 36.
        int vPaddingW = (int) Math.ceil((cardBackground.shadowSize + insetShadow) * 2.0f + paddingHorizontalHalf);

        int vPaddingMinW = (int) Math.ceil(calculateMinWidth(cardDelegate));

        YcCardView cardView = cardDelegate.this$0;
        // YcCardView.b and YcCardView.c are called only when the new value is larger than the
        // view's u or v field.
        if (vPaddingW > cardView.u) {
            YcCardView.b(cardView, vPaddingW);
        }
        if (vPaddingMinW > cardView.v) {
            YcCardView.c(cardView, vPaddingMinW);
        }

        cardView.x.set(vPaddingL, vPaddingT, vPaddingR, vPaddingB);
        Rect vPaddingBcp = cardView.w;
        YcCardView.a(cardView, vPaddingL + vPaddingBcp.left, vPaddingT + vPaddingBcp.top, vPaddingR + vPaddingBcp.right, vPaddingB + vPaddingBcp.bottom);


    }


}
