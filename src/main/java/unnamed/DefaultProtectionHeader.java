/*
 * Registers this header type under its fixed system ID in the shared UUID registry when the class
 * loads, and returns whatever buffer parse last received as its data.
 */
package unnamed;

import com.googlecode.mp4parser.boxes.piff.ProtectionSpecificHeader;

import java.nio.ByteBuffer;
import java.util.UUID;

public final class DefaultProtectionHeader extends ProtectionSpecificHeader {
    public static final UUID SYSTEM_ID = UUID.fromString("00000000-0000-0000-0000-000000000000");

    public ByteBuffer data;

    static {
        ProtectionSpecificHeader.uuidRegistry.put(SYSTEM_ID, DefaultProtectionHeader.class);
    }

    @Override
    public final ByteBuffer getData() {
        return this.data;
    }

    @Override
    public final UUID getSystemId() {
        return SYSTEM_ID;
    }

    @Override
    public final void parse(ByteBuffer bb) {
        // Kept by reference; no copy is made.
        this.data = bb;
    }
}
