// Stand-in for androidx core's share intent builder (shrunk name n): text, type and chooser title, then j starts the chooser.
package androidx.core.app;

import android.app.Activity;
import android.content.Intent;

public final class n {
    private final Activity a;
    private final Intent b = new Intent(Intent.ACTION_SEND);
    private CharSequence c;

    private n(Activity activity) {
        a = activity;
    }

    public static n c(Activity activity) {
        return new n(activity);
    }

    public n h(CharSequence text) {
        b.putExtra(Intent.EXTRA_TEXT, text);
        return this;
    }

    public n i(String type) {
        b.setType(type);
        return this;
    }

    public n f(int title) {
        c = a.getText(title);
        return this;
    }

    public void j() {
        a.startActivity(Intent.createChooser(b, c));
    }
}
