/*
 * Binds item_privilege_tag, whose root is itself the single TextView, so rootView and text refer
 * to the same object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.peltelin.driver.R;

/**
 * 布局 item_privilege_tag 的视图绑定（按 ViewBinding 生成类的写法手写）
 */
public final class ItemPrivilegeTagBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView text;

    private ItemPrivilegeTagBinding(@NonNull TextView rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPrivilegeTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPrivilegeTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the TextView itself, which bind then casts.
        View root = inflater.inflate(R.layout.item_privilege_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPrivilegeTagBinding bind(@NonNull View rootView) {
        // No id lookup happens here; the root is cast twice. A layout whose root is not a TextView
        // throws ClassCastException instead of the missing-view NullPointerException the other
        // bindings raise.
        return new ItemPrivilegeTagBinding((TextView) rootView, (TextView) rootView);
    }
}
