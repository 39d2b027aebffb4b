package actions;

import app.listeners.BaseFragment;

/** A fragment with a submit action; its submit button's ClickHandler (kind 17) calls onSubmitClick. */
public abstract class ActionFragment extends BaseFragment {

    /** The submit button was tapped. */
    public void onSubmitClick() {
    }
}
