/*
 * A final image button with a single Context constructor whose alpha tracks pressed and enabled
 * state through a helper built on first use.
 */
package ui.alpha;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageButton;

public final class AlphaImageButton extends AppCompatImageButton {
    public AlphaViewHelper alphaHelper;

    public AlphaImageButton(Context context) {
        super(context);
    }

    private AlphaViewHelper getAlphaViewHelper() {
        if (alphaHelper == null) {
            alphaHelper = new AlphaViewHelper(this);
        }
        return alphaHelper;
    }

    public void setChangeAlphaWhenDisable(boolean changeAlphaWhenDisable) {
        getAlphaViewHelper().setChangeAlphaWhenDisable(changeAlphaWhenDisable);
    }

    public void setChangeAlphaWhenPress(boolean changeAlphaWhenPress) {
        // Only stores the flag, so alpha changes at the next setPressed, while the disable setter
        // reapplies at once.
        getAlphaViewHelper().changeAlphaWhenPress = changeAlphaWhenPress;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        getAlphaViewHelper().applyEnabledState(this, enabled);
    }

    @Override
    public void setPressed(boolean pressed) {
        // super runs first so the helper sees the current enabled and clickable state.
        super.setPressed(pressed);
        getAlphaViewHelper().applyPressedState(this, pressed);
    }
}
