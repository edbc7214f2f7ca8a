// Maker's library (missing class): the data-binding click callback that hands a click, with its source id, to the binding class.
package callback;

import android.view.View;

/**
 * A View.OnClickListener that forwards each click to {@link CallbackHandler#_internalCallbackOnClick}
 * with the id it was made with, so one binding class can tell its click sources apart.
 * Written in Java so that implementers may declare the view parameter nullable or not.
 */
public final class BindingCallbackListener implements View.OnClickListener {

    public interface CallbackHandler {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }

    private final CallbackHandler mListener;
    private final int mSourceId;

    public BindingCallbackListener(CallbackHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }
}
