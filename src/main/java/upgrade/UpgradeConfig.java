/*
 * Values the host supplies for the upgrade check: build and environment flags, notification texts,
 * the server host, extra request parameters, the foreground activity, and account and location
 * details.
 */
package upgrade;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

/**
 * 升级检查所需的宿主信息：环境、通知文案、服务地址、账号与位置。
 */
public interface UpgradeConfig {
    boolean isDebuggable();

    Context getContext();

    String getNotifyTicker();

    String getNotifyTitle();

    String getNotifyText();

    String getApiHost();

    /**
     * Parameters sent along with the check; an ExtraConfig built with no arguments carries an
     * empty map.
     */
    ExtraConfig getExtraConfig();

    Activity getTopActivity();

    FragmentActivity getTopFragmentActivity();

    int getVersionCode();

    String getChannelId();

    int getBusinessId();

    double getLatitude();

    double getLongitude();

    String getUserId();

    String getPhone();

    String getTicket();

    String getLanguage();

    String getCityId();
}
