/*
 * Loads the Activity class by name through reflection and builds it with Robolectric's setup,
 * which takes it through create, start and resume. It then walks the decor view tree and prints
 * the texts it finds. When the activity property is empty or missing, the run stops after printing
 * the Application class.
 */
package com.peltelin.driver;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: Robolectric creates the Application named in the manifest (its init runs),
 * then, given -Dactivity=CLASS (and -Dextras=key=value,...), starts that Activity and prints the texts
 * its screen shows. Left out of the ordinary test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        String name = System.getProperty("activity", "");
        if (name.isEmpty()) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(app, name);
        // Each comma-separated pair is split at its first '=' only, so a value may contain '='
        // itself. Pairs with no '=' (eq -1) or an empty key (eq 0) are skipped, and every value is
        // stored as a String; for example, a=1,b=x=y gives a="1" and b="x=y".
        for (String pair : System.getProperty("extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // An activity that finished itself during setup is still printed, with a finishing marker.
        System.out.println("Activity: " + name + (activity.isFinishing() ? " (finishing)" : ""));
        print(activity.getWindow().getDecorView());
    }

    /**
     * Depth-first walk: a view that is not VISIBLE is skipped together with its whole subtree, and
     * non-empty TextView text is printed before any children.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println("  " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
