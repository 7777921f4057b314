package unnamed;

import java.util.List;

/** Audio files chosen in the picker, to be handled by the search fragment that opened it. */
public final class AudioPickTask {
    public final SearchFragment pickerHost;
    public final List files;

    /**
     * Both values are kept as given; files is not copied.
     */
    public AudioPickTask(SearchFragment pickerHost, List files) {
        this.pickerHost = pickerHost;
        this.files = files;
    }
}
