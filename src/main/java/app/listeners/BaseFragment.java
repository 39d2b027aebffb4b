package app.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import au.com.dortelio.mvvm.base.BaseActivity;

/** Base of the app's fragments: inflates getLayoutResId() into rootView, then sets up its list. */
public abstract class BaseFragment extends Fragment {
    public View rootView;

    public abstract int getLayoutResId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutResId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
    }

    public void setupRecyclerView() {
    }

    /** The host's action button (e.g. the toolbar's right button) was tapped. */
    public void onActionButtonClick() {
    }

    /** The host's submit button was tapped; str is what the host passes along. */
    public void submitForm(String str) {
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public BaseActivity requireBaseActivity() {
        return (BaseActivity) requireActivity();
    }

    public View findCachedView(int id) {
        return rootView.findViewById(id);
    }

    public void clearViewCache() {
    }
}
