package unnamed;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

/**
 * A registered transcoder with the resource class it reads and the class it produces.
 */
public final class TranscoderEntry {
    public final Class fromClass;
    public final Class toClass;
    public final ResourceTranscoder transcoder;

    public TranscoderEntry(Class fromClass, Class toClass, ResourceTranscoder transcoder) {
        this.fromClass = fromClass;
        this.toClass = toClass;
        this.transcoder = transcoder;
    }
}
