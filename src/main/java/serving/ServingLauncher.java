/*
 * Declares a launcher that takes a context, a SceneType scene code (1, 2 or 3), a message and a
 * title, plus a visibility toggle.
 */
package serving;

import android.content.Context;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ServingLauncher {

    String paramsScene = "params_scene";
    String paramsMsg = "params_msg";

    @Retention(RetentionPolicy.SOURCE)
    @interface SceneType {
        int sceneOne = 1;
        int sceneTwo = 2;
        int sceneThree = 3;
    }

    void launch(Context context, int scene, String msg, String title);

    void setVisible(boolean visible);
}
