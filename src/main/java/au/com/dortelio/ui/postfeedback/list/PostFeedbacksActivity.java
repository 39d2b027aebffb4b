/*
 * Lists a post's feedback from the serialized comment list in the intent. Each CommentEntity
 * becomes its comment text, in list order, as a RowAdapter row whose clicks go to this activity.
 */
package au.com.dortelio.ui.postfeedback.list;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.stream.Collectors;

import app.rows.RowAdapter;
import au.com.dortelio.entity.CommentEntity;
import au.com.dortelio.mvvm.base.BaseActivity;
import au.com.dortelio.steppingstoneselc.R;
import listeners.ItemClickListener;

/** A post's feedback (extras intent_post_media: post id, intent_post_feedbacks: its feedback), a row each. */
public final class PostFeedbacksActivity extends BaseActivity implements ItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // The extra must be present; a missing list makes the stream call fail.
        List<CommentEntity> feedback = (List<CommentEntity>) getIntent().getSerializableExtra("intent_post_feedbacks");
        ((RecyclerView) findCachedView(R.id.list_rv)).setAdapter(new RowAdapter(feedback.stream().map(CommentEntity::getComment)
                .collect(Collectors.toList()), this));
    }
}
