/*
 * A button whose alpha follows its pressed and enabled state through an AlphaViewHelper made on
 * first use; each state setter calls super first so the helper reads the updated state.
 */
package ui.alpha;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.welsalia.common.module.ModuleContext;

public class AlphaButton extends AppCompatButton {
    /**
     * The field has no initializer, so a helper created when a super constructor calls setEnabled
     * or setPressed is not reset afterwards.
     */
    public AlphaViewHelper alphaHelper;

    public AlphaButton(ModuleContext context) {
        super(context);
    }

    public AlphaButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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

    /**
     * Unlike the disable setting, this does not reapply alpha; it takes effect on the next
     * setPressed.
     */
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
        getAlphaViewHelper().applyPressedState(this, pressed);
    }
}
