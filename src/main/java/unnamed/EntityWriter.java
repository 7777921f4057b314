package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room insertion adapter for the `Preference` table (`key` TEXT, `long_value` INTEGER), as
 * WorkManager's PreferenceDao writes it: rows are TimedKey values and an existing key is replaced.
 * Both kinds (1 and 3) write the same row shape.
 */
public final class EntityWriter extends EntityInsertionAdapter<TimedKey> {
    public final int kind;

    public EntityWriter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, TimedKey entity) {
        if (entity.key == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.key);
        }
        if (entity.timestamp == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, entity.timestamp.longValue());
        }
    }
}
