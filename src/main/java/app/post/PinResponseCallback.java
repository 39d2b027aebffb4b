/*
 * Handles the server's answer to a pin or unpin request for a PostView's media. Loading is cleared
 * on both success and failure. The local pinned flag and its message change only on an "updated"
 * result.
 */
package app.post;

import api.BaseCallback;
import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.steppingstoneselc.R;
import au.com.dortelio.ui.view.postview.PostView;
import retrofit2.Call;
import retrofit2.Response;

/** Hides the post's loading; a stored pin flips the post's pinned state. */
public final class PinResponseCallback extends BaseCallback<BaseEntity> {
    public final PostView postView;

    public PinResponseCallback(PostView postView) {
        this.postView = postView;
    }

    @Override
    public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
        // Hidden first so the loading clears whatever the server answered.
        postView.mView.hideLoading();
        if (response.body() != null && "updated".equals(response.body().getResult())) {
            // The flag is flipped locally, not read from the server; a post that was pinned
            // becomes unpinned and then shows post_unpinned.
            postView.mMedia.setPinned(!postView.mMedia.isPinned());
            postView.mAct.showMessage(postView.mMedia.isPinned() ? R.string.post_pinned : R.string.post_unpinned);
        }
    }

    @Override
    public void onFailure(Call<BaseEntity> call, Throwable t) {
        super.onFailure(call, t);
        // After a failed call the pinned state stays as it was.
        postView.mView.hideLoading();
    }
}
