// Stand-in for AppCompat's resource helper (shrunk name a_2): d gives the drawable of an id.
package b.a.k.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class a_2 {
    @SuppressWarnings("deprecation")
    public static Drawable d(Context context, int id) {
        return context.getResources().getDrawable(id);
    }
}
