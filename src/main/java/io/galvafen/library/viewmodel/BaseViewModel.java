package io.galvafen.library.viewmodel;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.BaseObservable;
import android.view.View;

import io.galvafen.library.BaseApp;
import io.galvafen.library.viewmodel.view.ViewInterface;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Base of every view model. A host (activity, fragment, dialog) or {@link ViewModelHelper}
 * inflates {@link #getItemLayoutId()}, sets this view model as the binding's variable 6, and
 * attaches the view; {@link #onViewAttached(View)} then runs, followed by the
 * {@link OnViewAttachListener}. {@link #onDestroy()} ends the streams bound with
 * {@code RxVMLifecycle.bindViewModel} and destroys the child view models.
 */
public abstract class BaseViewModel<V extends ViewInterface> extends BaseObservable {

    private V view;
    private boolean attach;
    private OnViewAttachListener onViewAttachListener;
    private final List<BaseViewModel> children = new ArrayList<>();
    private final PublishSubject<BaseViewModel> destroyEvents = PublishSubject.create();

    /**
     * The layout inflated for this view model.
     */
    public abstract int getItemLayoutId();

    /**
     * Called once the binding exists and {@link #getView()} is set.
     */
    public abstract void onViewAttached(View root);

    public V getView() {
        return view;
    }

    /**
     * The view's context; the application before the view is attached.
     */
    public Context getContext() {
        return view != null ? view.getContext() : BaseApp.me();
    }

    public Resources getResources() {
        return getContext().getResources();
    }

    public String getString(int resId) {
        return getContext().getString(resId);
    }

    public String getString(int resId, Object... formatArgs) {
        return getContext().getString(resId, formatArgs);
    }

    /**
     * The root of the binding.
     */
    public View getRootView() {
        return view.getBinding().getRoot();
    }

    /**
     * True from attach until destroy.
     */
    public boolean isAttach() {
        return attach;
    }

    public void setOnViewAttachListener(OnViewAttachListener onViewAttachListener) {
        this.onViewAttachListener = onViewAttachListener;
    }

    public void onResume() {
    }

    /**
     * Detaches, destroys the child view models and ends the bound streams.
     */
    public void onDestroy() {
        attach = false;
        List<BaseViewModel> destroyed = new ArrayList<>(children);
        children.clear();
        for (BaseViewModel child : destroyed) {
            child.onDestroy();
        }
        destroyEvents.onNext(this);
    }

    /**
     * Emits when this view model is destroyed.
     */
    public Observable<BaseViewModel> destroyEvents() {
        return destroyEvents.asObservable();
    }

    @SuppressWarnings("unchecked")
    void attachView(ViewInterface view) {
        this.view = (V) view;
        attach = true;
        beforeViewAttached(view.getBinding().getRoot());
        onViewAttached(view.getBinding().getRoot());
        if (onViewAttachListener != null) {
            onViewAttachListener.onViewAttached(this);
        }
    }

    /**
     * Runs once the view is set, just before {@link #onViewAttached(View)}; composite view models
     * build their parts here.
     */
    protected void beforeViewAttached(View root) {
    }

    /**
     * Makes the child's lifecycle end with this view model's.
     */
    void addChild(BaseViewModel child) {
        if (child != this && !children.contains(child)) {
            children.add(child);
        }
    }

    /**
     * Told when a view model's view has been attached.
     */
    public interface OnViewAttachListener {
        void onViewAttached(BaseViewModel viewModel);
    }
}
