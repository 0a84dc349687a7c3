/*
 * Removable, id-keyed overlay whose content is supplied as a list of OverlayData.
 */
package app.map2;

import com.didi.common.map.model.OverlayData;

import java.util.List;

public interface DataOverlay {

    public String getId();

    public void updateData(final List<OverlayData> dataList);

    public void remove();

}
