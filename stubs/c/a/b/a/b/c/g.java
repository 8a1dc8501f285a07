// Stand-in for the Play services measurement client (shrunk name g): one per instance name, state in memory.
package c.a.b.a.b.c;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.measurement.a.a_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

public class g
{
    private static final Map<String, g> instances = new HashMap<>();
    // Each logged event as {origin, name, params}
    public final List<Object[]> events = new ArrayList<>();
    public final Bundle consent = new Bundle();
    public final Set<String> exposures = new HashSet<>();
    private final Map<String, Map<String, Object>> properties = new HashMap<>();
    private final List<Bundle> conditional = new ArrayList<>();
    private final a_2 measurement = new a_2(this);
    private final String instanceId = UUID.randomUUID().toString();
    private final String origin;
    private final String appId;
    private boolean enabled;
    private long eventId;
    private String screenName;
    private String screenClass;
    
    private g(final String origin, final String appId, final Bundle options) {
        this.origin = origin;
        this.appId = appId;
        this.enabled = options == null || options.getBoolean("dataCollectionDefaultEnabled", true);
    }
    
    // The first call for an instance name makes its client; later calls get that one.
    public static synchronized g c(final Context context, final String origin, final String appId, final String instanceName, final Bundle options) {
        return instances.computeIfAbsent(instanceName, k -> new g(origin, appId, options));
    }
    
    public a_2 f() {
        return this.measurement;
    }
    
    public void r(final boolean enabled) {
        this.enabled = enabled;
    }
    
    public void o(final String origin, final String name, final Bundle params) {
        if (this.enabled) {
            this.events.add(new Object[] { origin, name, params });
        }
    }
    
    // No actions are known: an empty response when one is asked for.
    public Bundle a(final Bundle params, final boolean withResponse) {
        return withResponse ? new Bundle() : null;
    }
    
    public void q(final String origin, final String name, final Object value, final boolean fromApp) {
        this.properties.computeIfAbsent(origin, k -> new HashMap<>()).put(name, value);
    }
    
    // Names starting with "_" are internal.
    public Map<String, Object> g(final String origin, final String prefix, final boolean includeInternal) {
        final Map<String, Object> found = new HashMap<>();
        final Map<String, Object> all = this.properties.get(origin);
        if (all != null) {
            for (final Map.Entry<String, Object> e : all.entrySet()) {
                if ((prefix == null || e.getKey().startsWith(prefix)) && (includeInternal || !e.getKey().startsWith("_"))) {
                    found.put(e.getKey(), e.getValue());
                }
            }
        }
        return found;
    }
    
    public int H(final String origin) {
        // This stub always returns 25, whatever the origin, while the real client asks its
        // measurement service for the limit.
        return 25;
    }
    
    // A conditional property replaces the one of the same origin and name.
    public void j(final Bundle property) {
        this.A(property.getString("origin"), property.getString("name"), null);
        this.conditional.add(new Bundle(property));
    }
    
    public void A(final String origin, final String name, final Bundle params) {
        this.conditional.removeIf(p -> Objects.equals(origin, p.getString("origin")) && Objects.equals(name, p.getString("name")));
    }
    
    public List<Bundle> w(final String origin, final String prefix) {
        final List<Bundle> found = new ArrayList<>();
        for (final Bundle p : this.conditional) {
            final String name = p.getString("name");
            if (Objects.equals(origin, p.getString("origin")) && (prefix == null || name != null && name.startsWith(prefix))) {
                found.add(p);
            }
        }
        return found;
    }
    
    // Without a screen class the activity's class names the screen.
    public void i(final Activity activity, final String screenName, final String screenClass) {
        this.screenName = screenName;
        this.screenClass = screenClass != null ? screenClass : activity.getClass().getCanonicalName();
    }
    
    public String M() {
        return this.screenName;
    }
    
    public String O() {
        return this.screenClass;
    }
    
    public void y(final Bundle consent) {
        this.consent.putAll(consent);
    }
    
    public long J() {
        // This stub counts 1, 2, 3 and so on per client, so ids are predictable, while the real
        // client gets its id from the measurement service.
        return ++this.eventId;
    }
    
    public String I() {
        return this.instanceId;
    }
    
    public String Q() {
        return this.origin;
    }
    
    public String D() {
        return this.appId;
    }
    
    public void z(final String adUnitId) {
        this.exposures.add(adUnitId);
    }
    
    public void E(final String adUnitId) {
        this.exposures.remove(adUnitId);
    }
}
