// Stand-in for a Firebase event (shrunk name a): a() gives its payload.
package c.a.d.f;

public class a<T>
{
    private final T b;
    
    public a(final T payload) {
        this.b = payload;
    }
    
    public T a() {
        return this.b;
    }
}
