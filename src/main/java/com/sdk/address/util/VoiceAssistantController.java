/*
 * Presents voice assistant lifecycle calls, start, pause, resume, stop, cancel, destroy and
 * attachToView, whose bodies are empty, so calling them in any order changes nothing. The
 * constructor keeps neither argument; only the two setters store state, in the public
 * actionListener and textCallback fields.
 */
package com.sdk.address.util;

import android.app.Activity;
import android.view.ViewGroup;

public class VoiceAssistantController {

    public static final String sugFuncStartAction = "sug_func_start";

    public static final String controllerTag = "VioceAssistantController";

    public ActionListener actionListener;

    public TextCallback textCallback;

    /**
     * The sugFuncStartAction parameter shadows the static constant of the same name.
     */
    public VoiceAssistantController(Activity activity,
                                    String sugFuncStartAction) {

    }

    public void start() {
    }

    public void stop() {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void destroy() {
    }

    public void setTextCallback(TextCallback textCallback) {
        this.textCallback = textCallback;
    }

    public void attachToView(ViewGroup viewGroup) {
    }

    public void cancel() {

    }

    public interface ActionListener {
        void onAction();
    }

    public interface TextCallback {
        void onResult(String text);
    }
}
