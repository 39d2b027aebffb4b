/*
 * Retrofit callback for a re-enrolment submit. It reports through whichever view the presenter
 * holds when the reply arrives and does nothing once that view is null.
 */
package app.welterex.listeners;

import api.BaseCallback;
import app.click.WelteRexPresenter;
import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.reenrolments.WelteRexView;
import retrofit2.Call;
import retrofit2.Response;

/** Ends the re-enrolment submit: the form closes once the server took it, else a message. */
public final class WelteRexSubmitCallback extends BaseCallback<BaseEntity> {
    public final WelteRexPresenter presenter;

    public WelteRexSubmitCallback(WelteRexPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
        // The view is read when the reply arrives; null means the screen is gone, so nothing is
        // shown.
        WelteRexView view = presenter.view;
        if (view == null) return;
        view.hideLoading();
        // Needs both a 2xx status and a non-null body. The body's content is not checked.
        if (response.isSuccessful() && response.body() != null) {
            view.onWelteRexSubmitted();
        } else {
            view.showMessage(R.string.re_enrolment_not_sent);
        }
    }

    @Override
    public void onFailure(Call<BaseEntity> call, Throwable t) {
        // The base failure handling runs first, even when the view is already gone.
        super.onFailure(call, t);
        WelteRexView view = presenter.view;
        if (view == null) return;
        view.hideLoading();
        view.showMessage(R.string.re_enrolment_not_sent);
    }
}
