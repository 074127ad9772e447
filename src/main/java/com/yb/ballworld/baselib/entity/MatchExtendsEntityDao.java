/*
 * greenDAO mapping between MatchExtendsEntity and its table: createTable and dropTable manage the
 * schema, the bindValues overloads copy an entity into an insert or update statement, and
 * readEntity and readKey build it back from a cursor row. All of them share one column layout, _id
 * first and MATCH_ID second, so Properties, the CREATE statement, the bind indexes and the cursor
 * offsets must change together.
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
 * DAO for table "MATCH_EXTENDS_ENTITY".
*/
public class MatchExtendsEntityDao extends AbstractDao<MatchExtendsEntity, Long> {

    public static final String TABLENAME = "MATCH_EXTENDS_ENTITY";

    /**
     * Properties of entity MatchExtendsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MatchId = new Property(1, int.class, "matchId", false, "MATCH_ID");
    }

    public MatchExtendsEntityDao(DaoConfig config) {
        super(config);
    }

    public MatchExtendsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement does nothing on an existing table instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MATCH_EXTENDS_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MATCH_ID\" INTEGER NOT NULL );"); // 1: matchId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MATCH_EXTENDS_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MatchExtendsEntity entity) {
        // Statements are reused between entities, so old values must be cleared; otherwise an
        // entity with a null id would keep the previous entity's key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, that is NULL, so SQLite's AUTOINCREMENT assigns
        // the next key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMatchId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MatchExtendsEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMatchId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key sits at offset
        // + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MatchExtendsEntity readEntity(Cursor cursor, int offset) {
        MatchExtendsEntity entity = new MatchExtendsEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1) // matchId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MatchExtendsEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMatchId(cursor.getInt(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MatchExtendsEntity entity, long rowId) {
        // Copies the generated key back so later updates and deletes of this object find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MatchExtendsEntity entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MatchExtendsEntity entity) {
        // Unlike getKey this expects a non-null entity; an entity with a key counts as already
        // stored.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
