// Stand-in for androidx core's pair (shrunk name d): two final values, made by a.
package b.e.k;

/**
 * There is no equals or hashCode, so pairs match only by identity, unlike androidx's Pair, which
 * compares both values.
 */
public class d<F, S> {
    public final F a;
    public final S b;

    public d(F first, S second) {
        a = first;
        b = second;
    }

    public static <F, S> d<F, S> a(F first, S second) {
        return new d<>(first, second);
    }
}
