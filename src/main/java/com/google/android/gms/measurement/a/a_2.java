/*
 * Thin facade over a g: each method forwards its arguments to one g method and returns that
 * method's result unchanged, keeping no state of its own. Instances come from the static k, which
 * passes its five arguments to g.c and returns what f() gives on the result.
 */
package com.google.android.gms.measurement.a;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import c.a.b.a.b.c.g;

import java.util.List;
import java.util.Map;

public class a_2
{
    /**
     * The only field; every call goes through it.
     */
    private final g a;
    
    public a_2(final g measurement) {
        this.a = measurement;
    }
    
    public static a_2 k(final Context context, final String origin, final String appId, final String instanceName, final Bundle options) {
        return g.c(context, origin, appId, instanceName, options).f();
    }
    
    public void c(final String name) {
        this.a.E(name);
    }
    
    public long d() {
        return this.a.J();
    }
    
    public String e() {
        return this.a.Q();
    }
    
    public String j() {
        return this.a.D();
    }
    
    public List<Bundle> g(final String origin, final String prefix) {
        return this.a.w(origin, prefix);
    }
    
    public String h() {
        return this.a.O();
    }
    
    public String i() {
        return this.a.M();
    }
    
    /**
     * p passes true to a and returns the Bundle it gives back, while o passes false with the same
     * kind of Bundle and ignores the result.
     */
    public Bundle p(final Bundle params) {
        return this.a.a(params, true);
    }
    
    public String f() {
        return this.a.I();
    }
    
    public int l(final String origin) {
        return this.a.H(origin);
    }
    
    public Map<String, Object> m(final String origin, final String prefix, final boolean includeInternal) {
        return this.a.g(origin, prefix, includeInternal);
    }
    
    public void b(final String origin, final String name, final Bundle params) {
        this.a.A(origin, name, params);
    }
    
    public void n(final String origin, final String name, final Bundle params) {
        this.a.o(origin, name, params);
    }
    
    public void q(final Bundle property) {
        this.a.j(property);
    }
    
    public void r(final Bundle consent) {
        this.a.y(consent);
    }
    
    public void s(final Activity activity, final String screenName, final String screenClass) {
        this.a.i(activity, screenName, screenClass);
    }
    
    /**
     * Final, unlike the other methods here, so a subclass cannot change it.
     */
    public final void u(final boolean enabled) {
        this.a.r(enabled);
    }
    
    public void o(final Bundle params) {
        this.a.a(params, false);
    }
    
    public void a(final String userId) {
        this.a.z(userId);
    }
    
    /**
     * The fourth argument to q is fixed at true.
     */
    public void t(final String origin, final String name, final Object value) {
        this.a.q(origin, name, value, true);
    }
}
