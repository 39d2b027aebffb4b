/*
 * Turns the server's answer to a new comment into exactly one yes-or-no report to a
 * CommentListener. That report comes whether the call succeeded, was answered some other way, or
 * failed.
 */
package app.messages;

import api.BaseCallback;
import au.com.dortelio.entity.BaseEntity;
import retrofit2.Call;
import retrofit2.Response;

/** The answer to a new comment (addComment): the server answers "added". */
public final class CommentResponseCallback extends BaseCallback<BaseEntity> {
    public final CommentListener listener;

    public CommentResponseCallback(CommentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
        // A missing body, which Retrofit gives for an unsuccessful response, or any result other
        // than "added", reports false.
        listener.onCommentAdded(response.body() != null && "added".equals(response.body().getResult()));
    }

    @Override
    public void onFailure(Call<BaseEntity> call, Throwable t) {
        // The base class handles the failure first; the listener then gets false, the same as a
        // rejected comment.
        super.onFailure(call, t);
        listener.onCommentAdded(false);
    }

    public interface CommentListener {
        void onCommentAdded(boolean added);
    }
}
