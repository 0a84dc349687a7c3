/*
 * Mutable holder for one guide entry: a response card plus public flags, counters, texts and a
 * tips list, with no initializers or checks, so tips starts null.
 */
package app.guide;

import com.didi.safety.onesdk.BIZ_TYPE;
import com.didi.safety.onesdk.business.model.GuideResponseResult;

import java.util.List;

public class GuideItem {
    public GuideResponseResult.Card card;
    public boolean finished;
    public int index;
    public boolean visible;
    public int status;
    public boolean enabled;
    public BIZ_TYPE bizType;
    public String text;
    public String tipsText;
    public int type;
    public List<String> tips;
    public boolean showTips;
}
