/*
 * Maps NewsEntity objects to and from the NewsEntity table by hand. The constructor builds one
 * insertion adapter that binds all 27 fields into a prepared INSERT; insert runs it inside a
 * transaction, and loadById binds the newsId, reads the first matching row column by column and
 * rebuilds the entity through its constructor and setters. Both run on the calling thread, and
 * Room rejects them on the main thread because AppDatabase's builder does not allow main-thread
 * queries.
 */
package com.yb.ballworld.common.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.yb.ballworld.common.data.entity.NewsEntity;

/**
 * Room implementation of NewsDao, in the form Room's annotation processor generates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NewsDao_Impl implements NewsDao {
  // The database whose transactions and queries both methods go through.
  private final RoomDatabase __db;

  // Built once per DAO; it compiles the INSERT statement and reuses it across calls.
  private final EntityInsertionAdapter<NewsEntity> __insertionAdapterOfNewsEntity;

  public NewsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNewsEntity = new EntityInsertionAdapter<NewsEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a clash with an existing id throw and undo the statement. nullif(?, 0)
        // turns an id of 0 into NULL, so SQLite assigns the next autoincrement id: an entity with
        // id 7 keeps 7, one with id 0 gets a fresh one.
        return "INSERT OR ABORT INTO `NewsEntity` (`categoryId`,`commentCount`,`commentStatus`,`content`,`createdDate`,`headImgUrl`,`id`,`imgUrl`,`isAttention`,`isFavorites`,`isLike`,`keywords`,`likeCount`,`mediaType`,`nickName`,`pageViews`,`playUrl`,`preview`,`releaseSource`,`showType`,`status`,`title`,`userId`,`webShareUrl`,`newsId`,`isRead`,`cacheTime`) VALUES (?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewsEntity value) {
        // Placeholders are numbered from 1 in the column order of createQuery; nullable String
        // fields go in as SQL NULL, because bindString rejects null.
        if (value.getCategoryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategoryId());
        }
        // Primitive int fields are bound as longs directly, with no null check.
        stmt.bindLong(2, value.getCommentCount());
        stmt.bindLong(3, value.getCommentStatus());
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreatedDate());
        }
        if (value.getHeadImgUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHeadImgUrl());
        }
        // Bound as the raw id; the nullif in the query decides whether it is kept.
        stmt.bindLong(7, value.getId());
        if (value.getImgUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImgUrl());
        }
        // Booleans are stored as 1 or 0 in the INTEGER NOT NULL columns; loadById reads any
        // nonzero value back as true.
        final int _tmpIsAttention = value.isAttention() ? 1 : 0;
        stmt.bindLong(9, _tmpIsAttention);
        final int _tmpIsFavorites = value.isFavorites() ? 1 : 0;
        stmt.bindLong(10, _tmpIsFavorites);
        final int _tmpIsLike = value.isLike() ? 1 : 0;
        stmt.bindLong(11, _tmpIsLike);
        if (value.getKeywords() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getKeywords());
        }
        stmt.bindLong(13, value.getLikeCount());
        stmt.bindLong(14, value.getMediaType());
        if (value.getNickName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getNickName());
        }
        stmt.bindLong(16, value.getPageViews());
        if (value.getPlayUrl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPlayUrl());
        }
        if (value.getPreview() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPreview());
        }
        if (value.getReleaseSource() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getReleaseSource());
        }
        stmt.bindLong(20, value.getShowType());
        stmt.bindLong(21, value.getStatus());
        if (value.getTitle() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTitle());
        }
        // Bound with bindLong and read back with getLong in loadById.
        stmt.bindLong(23, value.getUserId());
        if (value.getWebShareUrl() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getWebShareUrl());
        }
        if (value.getNewsId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getNewsId());
        }
        final int _tmpIsRead = value.isRead() ? 1 : 0;
        stmt.bindLong(26, _tmpIsRead);
        // cacheTime is the last placeholder, 27, matching the last column of createQuery.
        stmt.bindLong(27, value.getCacheTime());
      }
    };
  }

  @Override
  public void insert(final NewsEntity news) {
    // Room rejects this blocking call while a suspending transaction is active on the database.
    __db.assertNotSuspendingTransaction();
    // The insert gets its own transaction: if it throws, setTransactionSuccessful is skipped and
    // endTransaction rolls back, leaving no partial row.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNewsEntity.insert(news);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public NewsEntity loadById(final String newsId) {
    final String _sql = "SELECT * FROM NewsEntity WHERE newsId = ?";
    // Borrows a pooled query object sized for one argument; the finally block must release it so
    // it can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null newsId is bound as NULL; since = never matches NULL in SQL, the query then finds
    // nothing and the method returns null.
    if (newsId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, newsId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread and returns a cursor that the finally block closes.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name, so the table's column order does not matter; a
      // missing column throws instead of reading the wrong field.
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfCommentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "commentStatus");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfHeadImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "headImgUrl");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
      final int _cursorIndexOfIsAttention = CursorUtil.getColumnIndexOrThrow(_cursor, "isAttention");
      final int _cursorIndexOfIsFavorites = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorites");
      final int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(_cursor, "isLike");
      final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfPageViews = CursorUtil.getColumnIndexOrThrow(_cursor, "pageViews");
      final int _cursorIndexOfPlayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "playUrl");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfReleaseSource = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseSource");
      final int _cursorIndexOfShowType = CursorUtil.getColumnIndexOrThrow(_cursor, "showType");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfWebShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "webShareUrl");
      final int _cursorIndexOfNewsId = CursorUtil.getColumnIndexOrThrow(_cursor, "newsId");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final int _cursorIndexOfCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheTime");
      final NewsEntity _result;
      // Only the first row is used: if several rows share a newsId the rest are ignored, and which
      // comes first is up to SQLite since the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        // newsId, isRead and cacheTime go through the NewsEntity constructor; every other column
        // is applied afterwards through setters.
        final String _tmpNewsId = _cursor.isNull(_cursorIndexOfNewsId) ? null : _cursor.getString(_cursorIndexOfNewsId);
        final boolean _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead) != 0;
        final long _tmpCacheTime = _cursor.getLong(_cursorIndexOfCacheTime);
        _result = new NewsEntity(_tmpNewsId, _tmpIsRead, _tmpCacheTime);
        // TEXT columns are checked with isNull so NULL stays null; INTEGER NOT NULL columns are
        // read straight, as they can never hold NULL.
        _result.setCategoryId(_cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getString(_cursorIndexOfCategoryId));
        _result.setCommentCount(_cursor.getInt(_cursorIndexOfCommentCount));
        _result.setCommentStatus(_cursor.getInt(_cursorIndexOfCommentStatus));
        _result.setContent(_cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent));
        _result.setCreatedDate(_cursor.isNull(_cursorIndexOfCreatedDate) ? null : _cursor.getString(_cursorIndexOfCreatedDate));
        _result.setHeadImgUrl(_cursor.isNull(_cursorIndexOfHeadImgUrl) ? null : _cursor.getString(_cursorIndexOfHeadImgUrl));
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setImgUrl(_cursor.isNull(_cursorIndexOfImgUrl) ? null : _cursor.getString(_cursorIndexOfImgUrl));
        _result.setAttention(_cursor.getInt(_cursorIndexOfIsAttention) != 0);
        _result.setFavorites(_cursor.getInt(_cursorIndexOfIsFavorites) != 0);
        _result.setLike(_cursor.getInt(_cursorIndexOfIsLike) != 0);
        _result.setKeywords(_cursor.isNull(_cursorIndexOfKeywords) ? null : _cursor.getString(_cursorIndexOfKeywords));
        _result.setLikeCount(_cursor.getInt(_cursorIndexOfLikeCount));
        _result.setMediaType(_cursor.getInt(_cursorIndexOfMediaType));
        _result.setNickName(_cursor.isNull(_cursorIndexOfNickName) ? null : _cursor.getString(_cursorIndexOfNickName));
        _result.setPageViews(_cursor.getInt(_cursorIndexOfPageViews));
        _result.setPlayUrl(_cursor.isNull(_cursorIndexOfPlayUrl) ? null : _cursor.getString(_cursorIndexOfPlayUrl));
        _result.setPreview(_cursor.isNull(_cursorIndexOfPreview) ? null : _cursor.getString(_cursorIndexOfPreview));
        _result.setReleaseSource(_cursor.isNull(_cursorIndexOfReleaseSource) ? null : _cursor.getString(_cursorIndexOfReleaseSource));
        _result.setShowType(_cursor.getInt(_cursorIndexOfShowType));
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
        _result.setUserId(_cursor.getLong(_cursorIndexOfUserId));
        _result.setWebShareUrl(_cursor.isNull(_cursorIndexOfWebShareUrl) ? null : _cursor.getString(_cursorIndexOfWebShareUrl));
      } else {
        // No matching row yields null, never an empty entity.
        _result = null;
      }
      return _result;
    } finally {
      // Runs on success and on any exception: the cursor is closed first, then the query object
      // goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }
}
