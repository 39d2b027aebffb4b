/*
 * Reacts to the server's answer to a mute request. It shows a confirmation through the post view's
 * activity only when the body's result is "updated".
 */
package app.post;

import api.BaseCallback;
import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.view.postview.PostView;
import retrofit2.Call;
import retrofit2.Response;

/** Tells the user that the post's notifications are muted. */
public final class MuteResponseCallback extends BaseCallback<BaseEntity> {
    public final PostView postView;

    public MuteResponseCallback(PostView postView) {
        this.postView = postView;
    }

    @Override
    public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
        // A missing body or any other result shows nothing; failures fall through to the base
        // class's onFailure.
        if (response.body() != null && "updated".equals(response.body().getResult())) {
            postView.mAct.showMessage(R.string.post_notification_muted);
        }
    }
}
