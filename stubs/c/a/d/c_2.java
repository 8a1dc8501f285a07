// Stand-in for the Firebase app (shrunk name c_2): default app or not, and its data-collection default.
package c.a.d;

public class c_2
{
    private final boolean a;
    private final boolean b;
    
    public c_2(final boolean isDefault, final boolean dataCollectionDefault) {
        this.a = isDefault;
        this.b = dataCollectionDefault;
    }
    
    public boolean p() {
        return this.b;
    }
    
    public boolean q() {
        return this.a;
    }
}
