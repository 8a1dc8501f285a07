// Stand-in for the Firebase event subscriber (shrunk name d).
package c.a.d.f;

import java.util.concurrent.Executor;

public interface d
{
    <T> void a(Class<T> type, Executor executor, b<? super T> handler);
}
