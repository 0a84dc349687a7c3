/*
 * Mutable bag of fields filled by the caller; nothing here checks or defaults them.
 */
package s4;

import android.content.Context;

import com.sdk.poibase.model.parkline.ParkLineParam;

/**
 * 违停路线埋点所需的参数。
 */
public class VioLinkParams {
    public Context context;
    public ParkLineParam parkLineParam;
    public boolean isPrimaryMap;
    public String orderId;
}
