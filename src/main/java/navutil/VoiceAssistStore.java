package navutil;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 语音助手的本地记录：按用户保存引导气泡是否点过、上次展示时间、是否用过语音助手。
 */
public class VoiceAssistStore {
    private static final String PREFS_NAME = "voice_assist_store";
    private static volatile VoiceAssistStore sInstance;

    private final SharedPreferences prefs;

    private VoiceAssistStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static VoiceAssistStore getInstance(Context context) {
        if (sInstance == null) {
            synchronized (VoiceAssistStore.class) {
                if (sInstance == null) {
                    sInstance = new VoiceAssistStore(context);
                }
            }
        }
        return sInstance;
    }

    public void setNavGuideClicked(String uid, boolean clicked) {
        prefs.edit().putBoolean("nav_guide_clicked_" + uid, clicked).apply();
    }

    public boolean isNavGuideClicked(String uid) {
        return prefs.getBoolean("nav_guide_clicked_" + uid, false);
    }

    public boolean isVoiceAssistUsed(String uid) {
        return prefs.getBoolean("voice_assist_used_" + uid, false);
    }

    public void setVoiceAssistUsed(String uid, boolean used) {
        prefs.edit().putBoolean("voice_assist_used_" + uid, used).apply();
    }

    public long getSelfNavLastShowTime(String uid) {
        return prefs.getLong("self_nav_last_show_" + uid, 0L);
    }

    public void setSelfNavLastShowTime(String uid, long time) {
        prefs.edit().putLong("self_nav_last_show_" + uid, time).apply();
    }
}
