// Stand-in for androidx.databinding.ViewDataBinding (data binding runtime): base of the hand-written binding classes.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import java.util.HashMap;
import java.util.Map;

public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {
    private final View mRoot;
    private final Map<Integer, FieldListener> mListeners = new HashMap<>();
    private boolean mRebindPosted;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public View getRoot() {
        return mRoot;
    }

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract void executeBindings();

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public void executePendingBindings() {
        if (hasPendingBindings()) executeBindings();
    }

    protected void requestRebind() {
        // Runs the bindings at once when called on the main thread. The library always defers a
        // rebind to the next frame or a posted message, and skips it while a lifecycle owner is
        // not started.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            executePendingBindings();
        } else if (!mRebindPosted) {
            mRebindPosted = true;
            new Handler(Looper.getMainLooper()).post(() -> {
                mRebindPosted = false;
                executePendingBindings();
            });
        }
    }

    protected boolean updateRegistration(int localFieldId, Observable observable) {
        FieldListener old = mListeners.get(localFieldId);
        if (old != null) {
            if (old.target == observable) return false;
            old.target.removeOnPropertyChangedCallback(old);
            mListeners.remove(localFieldId);
        }
        if (observable == null) return old != null;
        // The observable holds this listener, and through it the binding, strongly; the library's
        // listeners reference the binding only weakly.
        FieldListener listener = new FieldListener(localFieldId, observable);
        observable.addOnPropertyChangedCallback(listener);
        mListeners.put(localFieldId, listener);
        return true;
    }

    @SuppressWarnings("unchecked")
    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    public static ViewDataBinding getBinding(View root) {
        return root == null ? null : (ViewDataBinding) root.getTag(R.id.dataBinding);
    }

    private class FieldListener extends Observable.OnPropertyChangedCallback {
        final int localFieldId;
        final Observable target;

        FieldListener(int localFieldId, Observable target) {
            this.localFieldId = localFieldId;
            this.target = target;
        }

        @Override
        public void onPropertyChanged(Observable sender, int fieldId) {
            if (onFieldChange(localFieldId, sender, fieldId)) requestRebind();
        }
    }
}
