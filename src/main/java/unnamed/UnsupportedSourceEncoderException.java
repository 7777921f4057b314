/*
 * Runtime error naming the data class that has no source encoder.
 */
package unnamed;

public final class UnsupportedSourceEncoderException extends AppRuntimeException2 {

    public UnsupportedSourceEncoderException(Class<?> cls) {
        super("Failed to find source encoder for data class: " + cls);
    }

}
