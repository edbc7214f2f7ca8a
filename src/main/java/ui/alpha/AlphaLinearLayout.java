/*
 * A linear layout that lowers its own alpha while pressed or disabled by forwarding state changes
 * to a helper created on first use.
 */
package ui.alpha;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AlphaLinearLayout extends LinearLayout {
    public AlphaViewHelper alphaHelper;

    public AlphaLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Creates the helper once and reuses it; the helper holds this layout weakly, so it does not
     * keep the layout alive.
     */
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
        getAlphaViewHelper().changeAlphaWhenPress = changeAlphaWhenPress;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        getAlphaViewHelper().applyEnabledState(this, enabled);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // While the layout is disabled, a press shows the disabled alpha if that option is on and
        // otherwise leaves alpha unchanged.
        getAlphaViewHelper().applyPressedState(this, pressed);
    }
}
