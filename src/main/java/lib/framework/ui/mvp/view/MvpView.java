package lib.framework.ui.mvp.view;

/**
 * The view side of the MVP screens (AbsPresenter, AbsMvpPresenter): the type a presenter is bound
 * to. The presenters call nothing on it, so it declares nothing.
 */
public interface MvpView {
}
