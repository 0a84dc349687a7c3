/*
 * Reads the MapConfig that application start leaves in MapConfigHolder and checks that its
 * SugDriverInfo reflects the current login token and account. tearDown clears both because they
 * live in singletons shared across tests.
 */
package com.peltelin.driver.app.third.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.didi.map.sug.business.data.SugDriverInfo;
import com.didi.sdk.business.api.AccountInfo;
import com.didi.sdk.business.api.LoginInfoProvider;
import com.didi.sdk.business.api.MapConfig;
import com.didi.sdk.business.api.MapConfigHolder;
import com.didi.sdk.foundation.protobuf.SourceType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapInitHelperTest {

    @After
    public void tearDown() {
        LoginInfoProvider.getInstance().setToken(null);
        AccountInfo.getInstance().update(null, null, null, null);
    }

    @Test
    public void applicationInitGivesMapSdkTheCurrentDriver() {
        MapConfig config = MapConfigHolder.getInstance().getMapConfig();
        assertNotNull(config);
        assertEquals(SourceType.SourceTypeHonghu, config.getSourceType());

        LoginInfoProvider.getInstance().setToken("tk1");
        AccountInfo.getInstance().update("d1", "13800000000", "tic", "260");
        SugDriverInfo info = config.getDriverInfo();
        // productId is expected to be 598 regardless of the account, while the account's fourth
        // value, 260, appears as bizType.
        assertEquals(598, info.productId);
        assertEquals("tk1", info.token);
        assertEquals("d1", info.driverId);
        assertEquals("260", info.bizType);

        // 每次取用都按当前登录信息重新生成
        LoginInfoProvider.getInstance().setToken("tk2");
        assertEquals("tk2", config.getDriverInfo().token);
    }
}
