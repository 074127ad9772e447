/*
 * greenDAO mapping between MatchListItemEntity and its seven-column table. Because the entity has
 * no setters, every method reads and writes its public fields directly. createTable and dropTable
 * manage the schema, the bindValues overloads fill an insert or update statement, and readKey and
 * readEntity rebuild objects from a cursor row. Each column keeps one position throughout: its
 * Property ordinal equals its cursor offset from offset and is one less than its bind index; for
 * matchTime that is ordinal 3, cursor offset + 3 and bind index 4.
 */
package com.yb.ballworld.baselib.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MATCH_LIST_ITEM_ENTITY".
*/
public class MatchListItemEntityDao extends AbstractDao<MatchListItemEntity, Long> {

    public static final String TABLENAME = "MATCH_LIST_ITEM_ENTITY";

    /**
     * Properties of entity MatchListItemEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary key maps to SQLite's _id column; the other columns use upper-case
         * underscored names.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MatchId = new Property(1, int.class, "matchId", false, "MATCH_ID");
        public final static Property SportType = new Property(2, int.class, "sportType", false, "SPORT_TYPE");
        public final static Property MatchTime = new Property(3, long.class, "matchTime", false, "MATCH_TIME");
        public final static Property Status = new Property(4, int.class, "status", false, "STATUS");
        public final static Property HostTeamFullName = new Property(5, String.class, "hostTeamFullName", false, "HOST_TEAM_FULL_NAME");
        public final static Property GuestTeamFullName = new Property(6, String.class, "guestTeamFullName", false, "GUEST_TEAM_FULL_NAME");
    }

    public MatchListItemEntityDao(DaoConfig config) {
        super(config);
    }

    public MatchListItemEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The four number columns are NOT NULL, matching their primitive fields; only the team
        // names may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MATCH_LIST_ITEM_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MATCH_ID\" INTEGER NOT NULL ," + // 1: matchId
                "\"SPORT_TYPE\" INTEGER NOT NULL ," + // 2: sportType
                "\"MATCH_TIME\" INTEGER NOT NULL ," + // 3: matchTime
                "\"STATUS\" INTEGER NOT NULL ," + // 4: status
                "\"HOST_TEAM_FULL_NAME\" TEXT," + // 5: hostTeamFullName
                "\"GUEST_TEAM_FULL_NAME\" TEXT);"); // 6: guestTeamFullName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MATCH_LIST_ITEM_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MatchListItemEntity entity) {
        // The statement is reused, so bindings left from the previous entity are cleared first; a
        // null id or name then stays NULL instead of taking the last entity's value.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            // Leaving parameter 1 unbound inserts NULL, which makes AUTOINCREMENT choose the key.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.matchId);
        stmt.bindLong(3, entity.sportType);
        // matchTime is bound as a 64-bit long because epoch milliseconds exceed the int range.
        stmt.bindLong(4, entity.matchTime);
        stmt.bindLong(5, entity.status);
 
        String hostTeamFullName = entity.hostTeamFullName;
        // A null name is skipped rather than bound, so the column is stored as NULL.
        if (hostTeamFullName != null) {
            stmt.bindString(6, hostTeamFullName);
        }
 
        String guestTeamFullName = entity.guestTeamFullName;
        if (guestTeamFullName != null) {
            stmt.bindString(7, guestTeamFullName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MatchListItemEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.matchId);
        stmt.bindLong(3, entity.sportType);
        stmt.bindLong(4, entity.matchTime);
        stmt.bindLong(5, entity.status);
 
        String hostTeamFullName = entity.hostTeamFullName;
        if (hostTeamFullName != null) {
            stmt.bindString(6, hostTeamFullName);
        }
 
        String guestTeamFullName = entity.guestTeamFullName;
        if (guestTeamFullName != null) {
            stmt.bindString(7, guestTeamFullName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MatchListItemEntity readEntity(Cursor cursor, int offset) {
        // Nullable columns are tested with isNull so NULL reads back as null; the NOT NULL number
        // columns are read directly.
        MatchListItemEntity entity = new MatchListItemEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // matchId
            cursor.getInt(offset + 2), // sportType
            cursor.getLong(offset + 3), // matchTime
            cursor.getInt(offset + 4), // status
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // hostTeamFullName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // guestTeamFullName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MatchListItemEntity entity, int offset) {
        // Overwrites every field of an existing object in place, in the same column order as the
        // constructor path.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.matchId = cursor.getInt(offset + 1);
        entity.sportType = cursor.getInt(offset + 2);
        entity.matchTime = cursor.getLong(offset + 3);
        entity.status = cursor.getInt(offset + 4);
        entity.hostTeamFullName = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.guestTeamFullName = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MatchListItemEntity entity, long rowId) {
        // Writes the generated row id back so the object can be updated or deleted later by key.
        entity.id = rowId;
        return rowId;
    }
    
    @Override
    public Long getKey(MatchListItemEntity entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MatchListItemEntity entity) {
        // Expects a non-null entity; an object with an id is treated as already stored.
        return entity.id != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // True lets the DAO write into existing entity objects, such as the key after insert.
        return true;
    }

}
