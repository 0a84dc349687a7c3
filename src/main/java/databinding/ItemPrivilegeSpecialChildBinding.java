/*
 * Inflates or binds item_privilege_special_child and exposes its LinearLayout root, a NetImageView
 * icon, title and subtitle texts, a FlowTagLayout and an inner LinearLayout container. Both
 * inflate overloads delegate to bind, which resolves the five children in a fixed order and stops
 * at the first missing id with a NullPointerException naming it.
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
import com.didi.sdk.tools.widgets.NetImageView;
import com.peltelin.driver.R;
import tag.FlowTagLayout;

/**
 * 布局 item_privilege_special_child 的视图绑定（按 ViewBinding 生成类的写法手写）
 */
public final class ItemPrivilegeSpecialChildBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NetImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final FlowTagLayout tagFlow;

    @NonNull
    public final LinearLayout container;

    private ItemPrivilegeSpecialChildBinding(@NonNull LinearLayout rootView, @NonNull NetImageView icon, @NonNull TextView title, @NonNull TextView subtitle, @NonNull FlowTagLayout tagFlow, @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.tagFlow = tagFlow;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPrivilegeSpecialChildBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the item detached, for callers that add it to a container themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPrivilegeSpecialChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the item itself rather than the parent; bind
        // needs the item root to find the children.
        View root = inflater.inflate(R.layout.item_privilege_special_child, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPrivilegeSpecialChildBinding bind(@NonNull View rootView) {
        // Each lookup searches the whole subtree under rootView, so the ids only need to be unique
        // within the item for the right view to be found.
        NetImageView icon = rootView.findViewById(R.id.icon);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.icon));
        }
        TextView title = rootView.findViewById(R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
        }
        TextView subtitle = rootView.findViewById(R.id.subtitle);
        if (subtitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.subtitle));
        }
        FlowTagLayout tagFlow = rootView.findViewById(R.id.tagFlow);
        if (tagFlow == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tagFlow));
        }
        // The container is looked up by id like the other children and kept apart from the root
        // returned by getRoot.
        LinearLayout container = rootView.findViewById(R.id.container);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.container));
        }
        // Only the root is cast. A layout whose root is not a LinearLayout throws
        // ClassCastException here, after all five children were found.
        return new ItemPrivilegeSpecialChildBinding((LinearLayout) rootView, icon, title, subtitle, tagFlow, container);
    }
}
