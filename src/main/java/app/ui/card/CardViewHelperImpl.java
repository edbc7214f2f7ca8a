/*
 * Puts a DefaultRoundRectDrawer into CardBackground's static drawer field, replacing any earlier
 * one.
 */
package app.ui.card;

public final class CardViewHelperImpl extends CardViewHelper {
    public final void installRoundRectDrawer() {
        CardBackground.roundRectDrawer = new DefaultRoundRectDrawer();
    }
}
