package unnamed;

/**
 * One abstract method, so a lambda can implement it.
 */
public interface ResultFactory {
    Filter create(DataSource2 dataSource2);
}
