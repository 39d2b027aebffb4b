/*
 * Turns the answer to a roster acknowledgement into a message on the presenter's view. The message
 * is acknowledged only when the body exists and its result equals "updated".
 */
package app.roster;

import api.BaseCallback;
import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.steppingstoneselc.R;
import retrofit2.Call;
import retrofit2.Response;

/** The answer to a roster acknowledgement (setRosterStatus): the server answers "updated". */
public final class RosterResponseHandler extends BaseCallback<BaseEntity> {
    public final RosterPresenter presenter;

    public RosterResponseHandler(RosterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
        // The view can be null when the answer arrives after it detached. In that case, no message
        // is shown.
        if (presenter.view != null) {
            // A missing body or any other result, for example "failed", shows
            // roster_not_acknowledged.
            presenter.view.showMessage(response.body() != null && "updated".equals(response.body().getResult())
                    ? R.string.roster_acknowledged : R.string.roster_not_acknowledged);
        }
    }
}
