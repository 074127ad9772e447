/*
 * Maps ChatBlackBean objects to rows of the CHAT_BLACK_BEAN SQLite table through greenDAO's
 * AbstractDao hooks. Writes go through bindValues, which binds the four fields in column order to
 * 1-based parameters and skips nulls. Reads go through readKey and readEntity, which take columns
 * offset through offset + 3 in the same order and turn SQL NULL into Java null. After an insert,
 * updateKeyAfterInsert copies the generated row id into the entity. getKey and hasKey then report
 * that id.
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
 * DAO for table "CHAT_BLACK_BEAN".
*/
public class ChatBlackBeanDao extends AbstractDao<ChatBlackBean, Long> {

    /**
     * createTable and dropTable spell the table name out literally instead of using this constant,
     * so a rename has to change all three.
     */
    public static final String TABLENAME = "CHAT_BLACK_BEAN";

    /**
     * Properties of entity ChatBlackBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name. The
         * ordinals match the cursor order used by readEntity, and the key maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property OtherId = new Property(2, String.class, "otherId", false, "OTHER_ID");
        public final static Property RoomId = new Property(3, String.class, "roomId", false, "ROOM_ID");
    }

    public ChatBlackBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ChatBlackBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists is a no-op instead of an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so inserting with it NULL makes SQLite assign
        // a fresh rowid. The three text columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_BLACK_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"OTHER_ID\" TEXT," + // 2: otherId
                "\"ROOM_ID\" TEXT);"); // 3: roomId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_BLACK_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatBlackBean entity) {
        // Clearing first matters because null fields are skipped below. On a reused statement,
        // their old values would otherwise stay bound instead of being read as SQL NULL.
        stmt.clearBindings();
 
        // Parameter indexes are 1-based and follow column order. A null id leaves _id unbound, so
        // SQLite generates the key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String otherId = entity.getOtherId();
        if (otherId != null) {
            stmt.bindString(3, otherId);
        }
 
        String roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindString(4, roomId);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, but for the platform SQLiteStatement, so a
     * column change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatBlackBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String otherId = entity.getOtherId();
        if (otherId != null) {
            stmt.bindString(3, otherId);
        }
 
        String roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindString(4, roomId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so _id sits at offset + 0.
        // With offset 0 that is column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ChatBlackBean readEntity(Cursor cursor, int offset) {
        // Columns are read by offset in Properties order. SQL NULL becomes Java null rather than 0
        // or an empty string.
        ChatBlackBean entity = new ChatBlackBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // otherId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // roomId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ChatBlackBean entity, int offset) {
        // Overwrites every field of the existing object, setting it to null where the column is
        // NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOtherId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRoomId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ChatBlackBean entity, long rowId) {
        // Stores the generated rowid in the entity and also returns it as the key. For example, an
        // insert that yields row 7 leaves getId() returning 7.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ChatBlackBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatBlackBean entity) {
        // Unlike getKey, this throws NullPointerException for a null entity. An entity whose id is
        // null counts as having no key.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // true marks this entity type as updatable rather than insert-only.
        return true;
    }

}
