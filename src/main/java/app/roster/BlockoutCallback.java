/*
 * Reports the outcome of a blockout request to the presenter's roster view. The result is true
 * only when the reply body's result equals "blockout_added", and false for a null body or a failed
 * call. Unlike the bid callback, neither path hides the loading indicator here.
 */
package app.roster;

import au.com.dortelio.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.Response;
import api.BaseCallback;
import kotlin.jvm.internal.Intrinsics;

public final class BlockoutCallback extends BaseCallback<BaseEntity> {
    public final RosterPresenter presenter;

    public BlockoutCallback(RosterPresenter rosterPresenter) {
        this.presenter = rosterPresenter;
    }

    @Override
    public void onFailure(Call<BaseEntity> call, Throwable throwable) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(throwable, "t");
        // Base failure handling runs before the view is told the blockout failed; with no view
        // attached, nothing is shown.
        super.onFailure(call, throwable);
        RosterView rosterView = (RosterView) this.presenter.view;
        if (rosterView != null) {
            rosterView.setBlockoutResult(false);
        }
    }

    @Override
    public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        BaseEntity baseEntity = (BaseEntity) response.body();
        // A null body, as Retrofit gives for a non-success reply, counts as failure.
        if (baseEntity != null) {
            RosterView rosterView = (RosterView) this.presenter.view;
            if (rosterView != null) {
                rosterView.setBlockoutResult(Intrinsics.areEqual(baseEntity.getResult(), "blockout_added"));
            }
        } else {
            RosterView rosterView2 = (RosterView) this.presenter.view;
            if (rosterView2 != null) {
                rosterView2.setBlockoutResult(false);
            }
        }
    }
}
