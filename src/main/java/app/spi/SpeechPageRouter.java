/*
 * Interface that opens a page from an activity, given a URL and extras.
 */
package app.spi;

import android.app.Activity;

import uz.ApiMarker;

@ApiMarker
public interface SpeechPageRouter {

    void openPage(Activity activity, String url, String extras);
}
