package app.base;

/** A presenter; view is the attached view, null while none is attached. */
public class BasePresenter<V> {
    public V view;
}
