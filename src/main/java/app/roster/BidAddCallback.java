/*
 * Turns the server's reply to a bid-add request into a true/false result on the presenter's roster
 * view, and clears the loading indicator on every outcome. Success is true only when the reply
 * body's result equals "bid_added"; a failed call or an empty body reports false. The view is
 * re-read from the presenter before each call and skipped when null, so a detached screen is
 * simply not updated.
 */
package app.roster;

import au.com.dortelio.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.Response;
import api.BaseCallback;
import kotlin.jvm.internal.Intrinsics;

public final class BidAddCallback extends BaseCallback<BaseEntity> {
    public final RosterPresenter presenter;

    @Override
    public void onFailure(Call<BaseEntity> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // The base class handles the failure first; the view then gets a false result before
        // loading is hidden.
        super.onFailure(call, t);
        RosterView rosterView = (RosterView) this.presenter.view;
        if (rosterView != null) {
            rosterView.setBidAddResult(false);
        }
        RosterView rosterView2 = (RosterView) this.presenter.view;
        if (rosterView2 != null) {
            rosterView2.hideLoading();
        }
    }

    @Override
    public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        BaseEntity baseEntity = (BaseEntity) response.body();
        if (baseEntity != null) {
            RosterView rosterView = (RosterView) this.presenter.view;
            if (rosterView != null) {
                rosterView.setBidAddResult(Intrinsics.areEqual(baseEntity.getResult(), "bid_added"));
            }
        } else {
            RosterView rosterView2 = (RosterView) this.presenter.view;
            if (rosterView2 != null) {
                rosterView2.setBidAddResult(false);
            }
        }
        RosterView rosterView3 = (RosterView) this.presenter.view;
        if (rosterView3 != null) {
            rosterView3.hideLoading();
        }
    }

    public BidAddCallback(RosterPresenter rosterPresenter) {
        this.presenter = rosterPresenter;
    }
}
