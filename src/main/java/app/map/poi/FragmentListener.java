/*
 * Callback pair for a Fragment being attached and detached.
 */
package app.map.poi;

import androidx.fragment.app.Fragment;

public interface FragmentListener {

    void onFragmentAttached(Fragment fragment);

    void onFragmentDetached(Fragment fragment);
}
