/*
 * Maps the city list JSON: a version number plus named groups, each holding its City entries;
 * isValid accepts every instance without checking any field.
 */
package city;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CityData {
    public boolean isValid() {
        return true;
    }

    @SerializedName("version")
    public int version;

    @SerializedName("groups")
    public ArrayList<CityGroup> list;

    public class CityGroup {
        @SerializedName("name")
        public String groupName;

        @SerializedName("cities")
        public ArrayList<City> allList;
    }
}
