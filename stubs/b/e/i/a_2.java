// Stand-in for androidx core's font request (shrunk name a_2); the provider's package and certificates go unchecked here.
package b.e.i;

public final class a_2 {
    final String a;
    final String c;

    /**
     * No argument is checked for null here, unlike androidx's FontRequest, which rejects a null
     * authority, package or query.
     */
    public a_2(String authority, String providerPackage, String query, int certificates) {
        a = authority;
        c = query;
    }
}
