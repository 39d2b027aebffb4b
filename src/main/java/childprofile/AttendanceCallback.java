/*
 * Retrofit callback for the attendance update: onResponse ignores the response's status and body
 * and only ends the loading state of the presenter's view, if a view is still attached.
 */
package childprofile;

import api.BaseCallback;
import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import retrofit2.Call;
import retrofit2.Response;

/** The attendance update was answered: the loading state ends. */
public final class AttendanceCallback extends BaseCallback<BaseEntity> {

    public final ChildProfilePresenter presenter;
    public final BaseActivity activity;
    public final UserEntity child;

    public AttendanceCallback(ChildProfilePresenter presenter, BaseActivity activity, UserEntity child) {
        this.presenter = presenter;
        this.activity = activity;
        this.child = child;
    }

    @Override
    public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
        // The screen can be detached before the answer arrives, so the view is checked for null
        // before it is touched.
        if (presenter.view != null) {
            presenter.view.hideLoading();
        }
    }
}
