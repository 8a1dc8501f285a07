// Stand-in for Firebase's data-collection default change (shrunk name a_2): the new default a.
package c.a.d;

public class a_2
{
    public final boolean a;
    
    public a_2(final boolean enabled) {
        this.a = enabled;
    }
}
