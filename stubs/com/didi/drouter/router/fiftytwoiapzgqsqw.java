// Stand-in for the maker's DRouter SDK request (obfuscated name kept as called): navigate() opens the
// link with an ACTION_VIEW intent inside the app when one of its activities handles it, else does nothing.
package com.didi.drouter.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class fiftytwoiapzgqsqw {
    public final String path;

    private fiftytwoiapzgqsqw(String path) {
        this.path = path;
    }

    public static fiftytwoiapzgqsqw n(String path) {
        return new fiftytwoiapzgqsqw(path);
    }

    public void navigate(Context context) {
        if (path == null || path.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
        intent.setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}
