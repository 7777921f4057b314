/*
 * A serializable path and time pair. toString quotes both fields, so path "a.mp4" with time 500
 * prints VideoEditInfo{path='a.mp4', time='500'}.
 */
package unnamed;

import java.io.Serializable;

public final class VideoEditInfo implements Serializable {
    public String path;
    public long time;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("VideoEditInfo{path='");
        sb.append(this.path);
        sb.append("', time='");
        sb.append(this.time);
        sb.append("'}");
        return sb.toString();
    }
}
