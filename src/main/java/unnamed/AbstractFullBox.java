package unnamed;

import com.coremedia.iso.boxes.FullBox;

import java.nio.ByteBuffer;

/**
 * Box whose header carries a one-byte version and 24-bit flags, as in an ISO base media full box.
 * Both are read lazily with the box content.
 */
public abstract class AbstractFullBox
extends AbstractBox
implements FullBox {

    private static final JoinPointStaticPart setVersionJoinPoint;
    private static final JoinPointStaticPart setFlagsJoinPoint;
    private int flags;
    private int version;

    public AbstractFullBox(String type) {
        super(type);
    }

    public AbstractFullBox(byte[] userType) {
        super(userType);
    }

    @Override  // com.coremedia.iso.boxes.FullBox
    public int getFlags() {
        // Parses on first access so flags reflect the box content rather than the field default.
        if (!this.isParsed) {
            this.parseDetails();
        }
        return this.flags;
    }

    @Override  // com.coremedia.iso.boxes.FullBox
    public int getVersion() {
        if (!this.isParsed) {
            this.parseDetails();
        }
        return this.version;
    }

    /**
     * Reads one byte of version and then three bytes of flags, and returns the 4 bytes consumed.
     */
    public final long parseVersionAndFlags(ByteBuffer byteBuffer) {
        this.version = ContextUtils2.readUInt8(byteBuffer);
        this.flags = ContextUtils2.readUInt24(byteBuffer);
        return 4L;
    }

    @Override  // com.coremedia.iso.boxes.FullBox
    public void setFlags(int n) {
        // The join point fires before assignment, so advice sees the new value as the argument
        // while the field still holds the old one.
        StringUtils.beforeJoinPoint(JoinPointFactory.makeJoinPoint(setFlagsJoinPoint, this, this, new Integer(n)));
        this.flags = n;
    }

    @Override  // com.coremedia.iso.boxes.FullBox
    public void setVersion(int n) {
        StringUtils.beforeJoinPoint(JoinPointFactory.makeJoinPoint(setVersionJoinPoint, this, this, new Integer(n)));
        this.version = n;
    }

    /**
     * Writes in the same order and widths as parseVersionAndFlags, 4 bytes in total.
     */
    public final void writeVersionAndFlags(ByteBuffer byteBuffer) {
        Logger3.writeUInt8(byteBuffer, this.version);
        Logger3.writeUInt24(byteBuffer, this.flags);
    }

    static {
        // Static parts are built once per class and reused by every setter call.
        JoinPointFactory factory = new JoinPointFactory(AbstractFullBox.class, "AbstractFullBox.java");
        setVersionJoinPoint = factory.makeStaticPart(factory.makeMethodSignature("setVersion", "v", "int", "version", "", "void"));
        setFlagsJoinPoint = factory.makeStaticPart(factory.makeMethodSignature("setFlags", "v", "int", "flags", "", "void"));
    }
}
