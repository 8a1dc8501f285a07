// Stand-in for androidx core's context helper (shrunk name a_2): e gives the drawable of an id.
package b.e.d;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class a_2 {
    @SuppressWarnings("deprecation")
    public static Drawable e(Context context, int id) {
        // Loads the drawable with a null theme, whereas androidx's ContextCompat.getDrawable
        // applies the context's theme.
        return context.getResources().getDrawable(id);
    }
}
