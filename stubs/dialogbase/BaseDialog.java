// Stands in for the maker's UI kit dialog base (dialogbase.BaseDialog): a DialogFragment that inflates
// getLayoutId(), reaches its views through mRootView.findViewById and then calls initView().
package dialogbase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public abstract class BaseDialog extends DialogFragment {

    /** Finds views in the inflated layout. */
    public static final class RootView {
        private final View view;

        RootView(View view) {
            this.view = view;
        }

        public <T extends View> T findViewById(int id) {
            return view.findViewById(id);
        }
    }

    protected RootView mRootView;

    public abstract int getLayoutId();

    public abstract void initView();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        mRootView = new RootView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }
}
