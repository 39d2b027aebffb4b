/*
 * A fragment base that creates its presenter by reflection on first use and ties the presenter's
 * view to the fragment's view lifecycle. attachView sets the view, and onDestroyView clears it so
 * late callbacks find null. populateView runs after BaseFragment's list setup. Loading is routed
 * to the host BaseActivity, and messages to a short Toast.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.base.BasePresenter;
import app.base.BaseView;

/** A fragment with a presenter of class getPresenterClass(); populateView() runs once the view exists. */
public abstract class BaseMvpFragment<V, P extends BasePresenter<V>> extends BaseFragment implements BaseView {
    private P presenter;

    public abstract Class<P> getPresenterClass();

    public abstract void populateView();

    public P getPresenter() {
        if (presenter == null) {
            try {
                // Needs an accessible no-argument constructor. Any reflection failure is rethrown
                // unchecked as IllegalStateException.
                presenter = getPresenterClass().getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return presenter;
    }

    public void attachView(V view) {
        getPresenter().view = view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // super runs BaseFragment's setupRecyclerView first, so populateView runs after it.
        super.onViewCreated(view, savedInstanceState);
        populateView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only an existing presenter is cleared, so no presenter is created here just to detach
        // it.
        if (presenter != null) {
            presenter.view = null;
        }
    }

    @Override
    public void showLoading() {
        // getBaseActivity casts getActivity(), so this needs the fragment to be attached to a
        // BaseActivity host.
        getBaseActivity().showLoading();
    }

    @Override
    public void hideLoading() {
        getBaseActivity().hideLoading();
    }

    @Override
    public void showMessage(int stringRes) {
        Toast.makeText(getContext(), stringRes, Toast.LENGTH_SHORT).show();
    }
}
