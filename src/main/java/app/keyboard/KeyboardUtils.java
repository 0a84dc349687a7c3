/*
 * Static helpers that look up the input method service through ServiceUtils on every call and
 * toggle, show or hide the soft keyboard; nothing is cached between calls.
 */
package app.keyboard;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.peltelin.driver.util.ServiceUtils;

public class KeyboardUtils {


    /**
     * 切换键盘显示与否状态
     */
    public static void toggleKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) ServiceUtils.getSystemService(context, Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);//显示或者隐藏系统键盘
    }

    /**
     * 打开软键盘
     */
    public static void showKeyboard(Context context, View inputBox) {
        InputMethodManager imm = (InputMethodManager) ServiceUtils.getSystemService(context, Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(inputBox, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(Context context, View inputBox) {
        InputMethodManager imm = (InputMethodManager) ServiceUtils.getSystemService(context, Context.INPUT_METHOD_SERVICE);
        // The view's window token tells the input method which window's keyboard to close, so
        // inputBox must belong to that window.
        imm.hideSoftInputFromWindow(inputBox.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
