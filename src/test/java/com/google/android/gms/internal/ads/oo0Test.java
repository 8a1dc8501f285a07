/*
 * Checks that oo0 passes reward, close and start events to its s90 listener, adding the custom
 * data and user id from the lm1 config. A reward set in the config is expected to replace the one
 * passed to X. A null reward reaches the listener with amount 1 and an empty type.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class oo0Test {
    private final List<String> heard = new ArrayList<>();
    private final s90 listener = new s90() {
        public void H0(jk reward, String customData, String userId) {
            heard.add(reward.a + " " + reward.b + " " + customData + " " + userId);
        }
        public void P0() { heard.add("closed"); }
        public void e() { heard.add("started"); }
    };

    @Test
    public void passesEventsWithTheConfiguredRewardFirst() {
        lm1 config = new lm1();
        config.j = "data";
        config.k = "user";
        oo0 unset = new oo0(listener, config);
        unset.X(new zk("coins", 5));
        unset.X(null);
        // Set only after the first handler's two reward calls, so those calls used their own
        // rewards.
        config.l = new zk("gems", 2);
        new oo0(listener, config).X(new zk("coins", 5));
        unset.b();
        unset.zza();
        assertEquals(Arrays.asList("coins 5 data user", " 1 data user", "gems 2 data user", "closed", "started"), heard);
    }
}
