// Stand-in for a Firebase event handler (shrunk name b).
package c.a.d.f;

public interface b<T>
{
    void a(a<? extends T> event);
}
