/*
 * Maps the ralbe_ra_item layout to typed fields. inflate builds the view tree from the layout and
 * passes it to bind. bind looks up the title, subtitle and action text views, fails immediately if
 * one is missing, and stores them. After bind returns, callers use the public fields, and getRoot
 * gives the LinearLayout root for adding to a container.
 */
package gl;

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
 * 布局 ralbe_ra_item 的视图绑定（按 ViewBinding 生成类的写法手写）
 */
public final class RalbeRaItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView action;

    private RalbeRaItemBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextView action) {
        this.rootView = rootView;
        this.title = title;
        this.subtitle = subtitle;
        this.action = action;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RalbeRaItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the XML root are not turned into layout params
        // for the returned view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RalbeRaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root is returned rather than the parent; the
        // parent, when given, still supplies layout params.
        View root = inflater.inflate(R.layout.ralbe_ra_item, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RalbeRaItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up by id. A missing one throws with the resource name, so
        // a layout mismatch shows up at bind time rather than on first use.
        TextView title = rootView.findViewById(R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
        }
        TextView subtitle = rootView.findViewById(R.id.subtitle);
        if (subtitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.subtitle));
        }
        TextView action = rootView.findViewById(R.id.action);
        if (action == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.action));
        }
        // The cast requires the layout root to be a LinearLayout; any other root type throws
        // ClassCastException.
        return new RalbeRaItemBinding((LinearLayout) rootView, title, subtitle, action);
    }
}
