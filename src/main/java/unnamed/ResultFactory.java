/*
 * Creates a Filter chosen for the Glide DataSource passed in.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;

public interface ResultFactory {
    Filter create(DataSource dataSource2);
}
