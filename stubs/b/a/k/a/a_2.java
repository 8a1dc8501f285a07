// Stand-in for AppCompat's resource helper (shrunk name a_2): d gives the drawable of an id, as the
// androidx core helper b.e.d.a_2 does.
package b.a.k.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class a_2 {
    public static Drawable d(Context context, int id) {
        return b.e.d.a_2.e(context, id);
    }
}
