/*
 * Wraps a Party with its creation time in milliseconds, a ParticleSpawner built from the party's
 * emitter and the system screen density, an empty member list, and an active flag that starts
 * true.
 */
package unnamed;

import android.content.res.Resources;

import nl.dionsegijn.konfetti.core.Party;

import java.util.ArrayList;

public final class PartyState {
    public final Party party;
    public final long createdAt;
    public final ParticleSpawner layout;
    public final ArrayList members;
    public final boolean isActive;

    public PartyState(Party party) {
        long nowTime = System.currentTimeMillis();
        float rfactor = Resources.getSystem().getDisplayMetrics().density;
        this.party = party;
        this.createdAt = nowTime;
        this.isActive = true;
        this.layout = new ParticleSpawner(party.getEmitter(), rfactor);
        this.members = new ArrayList();
    }
}
