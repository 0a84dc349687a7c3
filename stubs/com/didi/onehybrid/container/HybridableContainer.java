// Stands in for the maker's hybrid web SDK container (com.didi.onehybrid.container.HybridableContainer):
// the page hosting the web view, which bridge modules reach through getActivity().
package com.didi.onehybrid.container;

import android.app.Activity;

public interface HybridableContainer {
    Activity getActivity();
}
