/*
 * Holds one city as read from JSON by Gson; openCar keeps 0 when its key is missing.
 */
package city;

import com.google.gson.annotations.SerializedName;

public class City {
    @SerializedName("name")
    public String cityName;

    @SerializedName("cityid")
    public int cityID;

    @SerializedName("tags")
    public String tags;

    @SerializedName("open_wanliu")
    public int openCar = 0;
	
    public String label;
}
