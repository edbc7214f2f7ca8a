/*
 * Sets a view's alpha from its pressed and enabled state, using alpha values read from the theme
 * and one on/off flag for each effect.
 */
package ui.alpha;

import android.view.View;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import resattr.AttrIds;
import resutil.ResHelper;

public final class AlphaViewHelper {
    /**
     * Held weakly, so the helper never keeps the view alive; once the reference is cleared, each
     * apply call returns without effect.
     */
    public final WeakReference<View> viewRef;
    public boolean changeAlphaWhenPress = true;
    public boolean changeAlphaWhenDisable = true;
    public float pressedAlpha = 0.5f;
    public float disabledAlpha = 0.5f;

    public AlphaViewHelper(@NonNull View view) {
        viewRef = new WeakReference<>(view);
        // These always replace the 0.5 initial values.
        pressedAlpha = ResHelper.getAttrFloatValue(AttrIds.qmui_alpha_pressed, view.getContext().getTheme());
        disabledAlpha = ResHelper.getAttrFloatValue(AttrIds.qmui_alpha_disabled, view.getContext().getTheme());
    }

    public final void setChangeAlphaWhenDisable(boolean changeAlphaWhenDisable) {
        this.changeAlphaWhenDisable = changeAlphaWhenDisable;
        View view = viewRef.get();
        if (view != null) {
            applyEnabledState(view, view.isEnabled());
        }
    }

    public final void applyPressedState(View caller, boolean pressed) {
        View view = viewRef.get();
        if (view == null) {
            return;
        }

        if (caller.isEnabled()) {
            // With the view disabled and the disable flag off, alpha is left untouched; with it
            // enabled, pressedAlpha shows only if it is pressed, clickable and the flag is on.
            view.setAlpha(changeAlphaWhenPress && pressed && caller.isClickable() ? pressedAlpha : 1.0f);
        } else if (changeAlphaWhenDisable) {
            view.setAlpha(disabledAlpha);
        }
    }

    public final void applyEnabledState(View caller, boolean enabled) {
        View view = viewRef.get();
        if (view == null) {
            return;
        }
        // Only a caller other than the wrapped view syncs its enabled flag; the widgets here pass
        // themselves, so for them this step is skipped.
        if (caller != view && view.isEnabled() != enabled) {
            view.setEnabled(enabled);
        }
        view.setAlpha(changeAlphaWhenDisable && !enabled ? disabledAlpha : 1.0f);
    }
}
