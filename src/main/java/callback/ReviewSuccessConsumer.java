/*
 * Handles a review result on the presenter's view: it hides the loading, then shows one of two
 * messages depending on the result text.
 */
package callback;

import au.com.dortelio.entity.BaseEntity;
import io.reactivex.rxjava3.functions.Consumer;
import library.LibraryDetailsPresenter;
import au.com.dortelio.steppingstoneselc.R;

/** The answer to a book review: "added" confirms it. */
public final class ReviewSuccessConsumer implements Consumer<BaseEntity> {
    private final LibraryDetailsPresenter presenter;
    private final String bookId;

    public ReviewSuccessConsumer(LibraryDetailsPresenter presenter, String bookId) {
        this.presenter = presenter;
        this.bookId = bookId;
    }

    @Override
    public void accept(BaseEntity result) {
        // presenter.view must be set by the time the answer arrives.
        presenter.view.hideLoading();
        // Calling equals on the literal tolerates a null result, which shows review_not_added like
        // any other text.
        presenter.view.showMessage("added".equals(result.getResult()) ? R.string.review_added : R.string.review_not_added);
    }
}
