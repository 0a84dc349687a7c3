/*
 * Holds the root LinearLayout and three TextViews of item_ralbe_ra. inflate builds the layout and
 * passes it to bind, which looks up each view by id and throws with the resource name of the first
 * missing one, so a holder never has a null view.
 */
package ralbera.databinding;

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
 * 布局 item_ralbe_ra 的视图绑定（按 ViewBinding 生成类的写法手写）
 */
public final class ItemRalbeRaBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView button;

    private ItemRalbeRaBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextView button) {
        this.rootView = rootView;
        this.title = title;
        this.subtitle = subtitle;
        this.button = button;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRalbeRaBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRalbeRaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching gives the root the parent's layout
        // params; it is added afterwards only when attachToParent is true, which then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_ralbe_ra, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRalbeRaBinding bind(@NonNull View rootView) {
        TextView title = rootView.findViewById(R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
        }
        TextView subtitle = rootView.findViewById(R.id.subtitle);
        if (subtitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.subtitle));
        }
        TextView button = rootView.findViewById(R.id.button);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.button));
        }
        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return new ItemRalbeRaBinding((LinearLayout) rootView, title, subtitle, button);
    }
}
