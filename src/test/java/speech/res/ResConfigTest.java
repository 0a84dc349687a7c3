/*
 * Checks that the resource config reads a JSON array string from the resList parameter of the
 * Android_detect_res_download toggle into download models, and that malformed JSON yields an empty
 * list rather than an error. Whether a config exists and whether tracking is on are also checked
 * while the toggle is on.
 */
package speech.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.didi.speech.res.download.DownloadModel;
import com.didichuxing.apollo.sdk.Apollo;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResConfigTest {

    @Test
    public void resListParsedFromConfigAndBadJsonGivesEmpty() throws Exception {
        Apollo.setToggle("Android_detect_res_download", true,
                new JSONObject().put("resList", "[{\"name\":\"wake\",\"url\":\"http://127.0.0.1/w.zip\",\"version\":3}]"));
        List<DownloadModel> list = ResConfig.INSTANCE.loadResList();
        assertEquals(1, list.size());
        assertEquals("wake", list.get(0).getName());
        assertEquals(3, list.get(0).getVersion());
        assertTrue(ResConfig.INSTANCE.hasConfig());

        // Setting the toggle again replaces its parameters, and loadResList reads the new ones,
        // where "{bad" fails to parse.
        Apollo.setToggle("Android_detect_res_download", true, new JSONObject().put("resList", "{bad"));
        assertTrue(ResConfig.INSTANCE.loadResList().isEmpty());
        assertTrue(ResConfig.INSTANCE.isTrackEnabled());
    }
}
