// Stand-in for the map SDK's (obfuscated package kr) map controller: holds the map it drives.
package kr;

import com.didi.common.map.Map;

public class MapController {
    private final Map map;

    public MapController(Map map) {
        this.map = map;
    }

    public Map getMap() {
        return map;
    }
}
