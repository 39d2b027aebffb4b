package app.base;

/** A view that shows a loading state while its request runs. */
public interface ProgressView {
    void showLoading();

    void hideLoading();
}
