/*
 * Inflates or binds the item_privilege layout and exposes its LinearLayout root and three
 * TextViews as typed fields. Both inflate overloads end in bind, which looks up each child by id
 * and fails at once if one is missing, so a binding never holds a null view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.peltelin.driver.R;

/**
 * 布局 item_privilege 的视图绑定（按 ViewBinding 生成类的写法手写）
 */
public final class ItemPrivilegeBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvSubTip;

    private ItemPrivilegeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvTip, @NonNull TextView tvSubTip) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvTip = tvTip;
        this.tvSubTip = tvSubTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout attributes that depend on a containing ViewGroup are not applied
        // to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPrivilegeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached makes the call return the item root instead of the parent; the
        // parent still supplies layout params, and the root is added separately below.
        View root = inflater.inflate(R.layout.item_privilege, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPrivilegeBinding bind(@NonNull View rootView) {
        TextView tvTitle = rootView.findViewById(R.id.tvTitle);
        // The message carries the resource name of the missing id; checks run in order, so a
        // layout without tvTitle fails here before tvTip is looked up.
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvTitle));
        }
        TextView tvTip = rootView.findViewById(R.id.tvTip);
        if (tvTip == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvTip));
        }
        TextView tvSubTip = rootView.findViewById(R.id.tvSubTip);
        if (tvSubTip == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvSubTip));
        }
        // The cast assumes the layout root is a LinearLayout; any other root type throws
        // ClassCastException.
        return new ItemPrivilegeBinding((LinearLayout) rootView, tvTitle, tvTip, tvSubTip);
    }
}
