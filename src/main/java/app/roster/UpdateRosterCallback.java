package app.roster;

import api.BaseCallback;
import au.com.dortelio.entity.BaseEntity;
import retrofit2.Call;
import retrofit2.Response;

/** The answer to a shift bid sent as a roster update: a bid result, handled by BidAddCallback. */
public final class UpdateRosterCallback extends BaseCallback<BaseEntity> {
    public final BidAddCallback bid;

    public UpdateRosterCallback(RosterPresenter presenter) {
        bid = new BidAddCallback(presenter);
    }

    @Override
    public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
        bid.onResponse(call, response);
    }

    @Override
    public void onFailure(Call<BaseEntity> call, Throwable t) {
        bid.onFailure(call, t);
    }
}
