/*
 * Checks AvoidInterInfoHolder's loaded flag and its clear behaviour. Setting even a null list
 * marks the holder as loaded, and clear resets that flag. When a list has been set, clear empties
 * that same list object.
 */
package navigation.avoid;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.didi.map.base.bubble.outroute.NavRouteAvoidInterInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AvoidInterInfoHolderTest {

    @Test
    public void nullListStillMarksLoadedAndClearEmptiesInPlace() {
        AvoidInterInfoHolder holder = new AvoidInterInfoHolder();
        holder.setAvoidInfos(null);
        assertTrue(holder.isLoaded());
        assertNull(holder.getAvoidInfos());
        // clear must reset the loaded flag even when the stored list is null.
        holder.clear();
        assertFalse(holder.isLoaded());

        List<NavRouteAvoidInterInfo> infos = new ArrayList<>();
        infos.add(new NavRouteAvoidInterInfo());
        holder.setAvoidInfos(infos);
        holder.clear();
        // The caller's own list is emptied, which shows the holder keeps and clears the list it
        // was given rather than a copy of it.
        assertTrue(infos.isEmpty());
    }
}
