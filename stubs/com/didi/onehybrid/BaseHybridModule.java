// Stands in for the maker's hybrid web SDK module base (com.didi.onehybrid.BaseHybridModule): a JS bridge
// module bound to its container.
package com.didi.onehybrid;

import com.didi.onehybrid.container.HybridableContainer;

public abstract class BaseHybridModule {
    protected final HybridableContainer mHybridContainer;

    public BaseHybridModule(HybridableContainer container) {
        mHybridContainer = container;
    }
}
