/*
 * Holds the one-byte version and 24-bit flags that open a full box's payload, on top of the base
 * box. Subclasses call parseVersionAndFlags while parsing and writeVersionAndFlags while writing,
 * so both fields take the first four bytes in the same order each way. The getters run
 * parseDetails first when the box is not yet parsed. The setters call RequiresParseDetailAspect
 * with join-point descriptors that the static initializer builds once.
 */
package unnamed;

import com.coremedia.iso.IsoTypeReader;
import com.coremedia.iso.IsoTypeWriter;
import com.coremedia.iso.boxes.FullBox;
import com.googlecode.mp4parser.AbstractBox;
import com.googlecode.mp4parser.RequiresParseDetailAspect;

import java.nio.ByteBuffer;
import org.mp4parser.aspectj.lang.JoinPoint;
import org.mp4parser.aspectj.runtime.reflect.Factory;

public abstract class AbstractFullBox
extends AbstractBox
implements FullBox {

    /**
     * Static descriptors for the setVersion and setFlags executions, handed to the aspect on every
     * setter call.
     */
    private static final JoinPoint.StaticPart setVersionJoinPoint;
    private static final JoinPoint.StaticPart setFlagsJoinPoint;
    private int flags;
    private int version;

    public AbstractFullBox(String type) {
        super(type);
    }

    public AbstractFullBox(byte[] userType) {
        super("uuid", userType);
    }

    @Override  // com.coremedia.iso.boxes.FullBox
    public int getFlags() {
        // Lazy parsing: without this, a box that was read but not yet parsed would report the
        // default 0.
        if (!this.isParsed()) {
            this.parseDetails();
        }
        return this.flags;
    }

    @Override  // com.coremedia.iso.boxes.FullBox
    public int getVersion() {
        if (!this.isParsed()) {
            this.parseDetails();
        }
        return this.version;
    }

    /**
     * Consumes one unsigned byte for the version and three for the flags, and returns 4 so the
     * caller can count the bytes used; e.g. bytes 01 00 00 03 give version 1 and flags 3.
     */
    public final long parseVersionAndFlags(ByteBuffer byteBuffer) {
        this.version = IsoTypeReader.readUInt8(byteBuffer);
        this.flags = IsoTypeReader.readUInt24(byteBuffer);
        return 4L;
    }

    @Override  // com.coremedia.iso.boxes.FullBox
    public void setFlags(int n) {
        // The aspect's before-advice runs ahead of storing the new value.
        RequiresParseDetailAspect.aspectOf().before(Factory.makeJP(setFlagsJoinPoint, this, this, Integer.valueOf(n)));
        this.flags = n;
    }

    @Override  // com.coremedia.iso.boxes.FullBox
    public void setVersion(int n) {
        RequiresParseDetailAspect.aspectOf().before(Factory.makeJP(setVersionJoinPoint, this, this, Integer.valueOf(n)));
        this.version = n;
    }

    /**
     * Writes in the same order and widths that parseVersionAndFlags reads, four bytes in all.
     */
    public final void writeVersionAndFlags(ByteBuffer byteBuffer) {
        IsoTypeWriter.writeUInt8(byteBuffer, this.version);
        IsoTypeWriter.writeUInt24(byteBuffer, this.flags);
    }

    static {
        Factory factory = new Factory("AbstractFullBox.java", AbstractFullBox.class);
        setVersionJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setVersion", "unnamed.AbstractFullBox", "int", "version", "", "void"), 0);
        setFlagsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setFlags", "unnamed.AbstractFullBox", "int", "flags", "", "void"), 0);
    }
}
