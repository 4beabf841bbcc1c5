/*
 * Maps BaseMessageResponse objects to rows of the BASE_MESSAGE_RESPONSE SQLite table for
 * greenDAO's AbstractDao, keyed by the text msgId. The column order fixed in Properties drives
 * everything else: createTable declares columns in that order, bindValues binds them to statement
 * parameters 1 to 11, and both readEntity methods read cursor columns offset + 0 to offset + 10.
 * Null fields are left unbound on write and come back as null on read, so absent values round-trip
 * as SQL NULL. Adding, removing or reordering a field means changing all of these places together.
 */
package com.telvotra.httpservice.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telvotra.httpservice.model.response.message.BaseMessageResponse;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "BASE_MESSAGE_RESPONSE".
*/
public class BaseMessageResponseDao extends AbstractDao<BaseMessageResponse, String> {

    /**
     * The same name is also written directly into the SQL strings of createTable and dropTable, so
     * a rename must change those too.
     */
    public static final String TABLENAME = "BASE_MESSAGE_RESPONSE";

    /**
     * Properties of entity BaseMessageResponse.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag makes msgId the primary key; each ordinal must match its
         * bind index (ordinal + 1) and its cursor column (offset + ordinal).
         */
        public final static Property MsgId = new Property(0, String.class, "msgId", true, "MSG_ID");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property SubType = new Property(2, String.class, "subType", false, "SUB_TYPE");
        /**
         * Integer and Long fields are stored as SQLite INTEGER; the boxed types let each of them
         * be null.
         */
        public final static Property IsNeedCallBack = new Property(3, Integer.class, "isNeedCallBack", false, "IS_NEED_CALL_BACK");
        /**
         * This column holds the entity's context field and has no relation to an Android Context.
         */
        public final static Property Context = new Property(4, String.class, "context", false, "CONTEXT");
        public final static Property ExpireTime = new Property(5, Long.class, "expireTime", false, "EXPIRE_TIME");
        public final static Property ReceivedTime = new Property(6, Long.class, "receivedTime", false, "RECEIVED_TIME");
        public final static Property Title = new Property(7, String.class, "title", false, "TITLE");
        public final static Property Alert = new Property(8, String.class, "alert", false, "ALERT");
        public final static Property Content = new Property(9, String.class, "content", false, "CONTENT");
        /**
         * The last ordinal is 10, so each row has 11 columns.
         */
        public final static Property JPushMsgId = new Property(10, String.class, "jPushMsgId", false, "J_PUSH_MSG_ID");
    };


    /**
     * Both constructors hand the config, and in the second form the session, straight to
     * AbstractDao.
     */
    public BaseMessageResponseDao(DaoConfig config) {
        super(config);
    }
    
    public BaseMessageResponseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement does nothing on an existing table, so it can run on every
        // start; without it, a second call fails because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BASE_MESSAGE_RESPONSE\" (" + //
                "\"MSG_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: msgId
                "\"TYPE\" TEXT," + // 1: type
                "\"SUB_TYPE\" TEXT," + // 2: subType
                "\"IS_NEED_CALL_BACK\" INTEGER," + // 3: isNeedCallBack
                "\"CONTEXT\" TEXT," + // 4: context
                "\"EXPIRE_TIME\" INTEGER," + // 5: expireTime
                "\"RECEIVED_TIME\" INTEGER," + // 6: receivedTime
                "\"TITLE\" TEXT," + // 7: title
                "\"ALERT\" TEXT," + // 8: alert
                "\"CONTENT\" TEXT," + // 9: content
                "\"J_PUSH_MSG_ID\" TEXT);"); // 10: jPushMsgId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists avoids an error when the table is already gone.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BASE_MESSAGE_RESPONSE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BaseMessageResponse entity) {
        // Clearing first matters if the statement is reused: a field that is null now but was set
        // for the previous entity would otherwise keep that old value.
        stmt.clearBindings();
 
        String msgId = entity.getMsgId();
        if (msgId != null) {
            // Parameters are 1-based, so column 0 binds to 1 and jPushMsgId to 11; a null msgId
            // leaves the primary key unbound, which the NOT NULL constraint refuses.
            stmt.bindString(1, msgId);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String subType = entity.getSubType();
        if (subType != null) {
            stmt.bindString(3, subType);
        }
 
        Integer isNeedCallBack = entity.getIsNeedCallBack();
        if (isNeedCallBack != null) {
            // The Integer is widened to long here and read back with getInt in readEntity.
            stmt.bindLong(4, isNeedCallBack);
        }
 
        String context = entity.getContext();
        if (context != null) {
            stmt.bindString(5, context);
        }
 
        Long expireTime = entity.getExpireTime();
        if (expireTime != null) {
            // Times are stored as the raw long values given, with no unit conversion in either
            // direction.
            stmt.bindLong(6, expireTime);
        }
 
        Long receivedTime = entity.getReceivedTime();
        if (receivedTime != null) {
            stmt.bindLong(7, receivedTime);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(8, title);
        }
 
        String alert = entity.getAlert();
        if (alert != null) {
            stmt.bindString(9, alert);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(10, content);
        }
 
        String jPushMsgId = entity.getJPushMsgId();
        if (jPushMsgId != null) {
            stmt.bindString(11, jPushMsgId);
        }
    }

    /**
     * The same bindings as the DatabaseStatement overload, for the plain Android SQLiteStatement
     * path; the two must always be changed together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BaseMessageResponse entity) {
        stmt.clearBindings();
 
        String msgId = entity.getMsgId();
        if (msgId != null) {
            stmt.bindString(1, msgId);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String subType = entity.getSubType();
        if (subType != null) {
            stmt.bindString(3, subType);
        }
 
        Integer isNeedCallBack = entity.getIsNeedCallBack();
        if (isNeedCallBack != null) {
            stmt.bindLong(4, isNeedCallBack);
        }
 
        String context = entity.getContext();
        if (context != null) {
            stmt.bindString(5, context);
        }
 
        Long expireTime = entity.getExpireTime();
        if (expireTime != null) {
            stmt.bindLong(6, expireTime);
        }
 
        Long receivedTime = entity.getReceivedTime();
        if (receivedTime != null) {
            stmt.bindLong(7, receivedTime);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(8, title);
        }
 
        String alert = entity.getAlert();
        if (alert != null) {
            stmt.bindString(9, alert);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(10, content);
        }
 
        String jPushMsgId = entity.getJPushMsgId();
        if (jPushMsgId != null) {
            stmt.bindString(11, jPushMsgId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column 0, the same column readEntity reads as msgId.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public BaseMessageResponse readEntity(Cursor cursor, int offset) {
        // offset lets the entity start partway into a wider cursor row; each column feeds the
        // constructor argument of the same position, and SQL NULL becomes a null field.
        BaseMessageResponse entity = new BaseMessageResponse( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // msgId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // subType
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // isNeedCallBack
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // context
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // expireTime
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // receivedTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // title
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // alert
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // content
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // jPushMsgId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BaseMessageResponse entity, int offset) {
        // Refills an existing entity in place with the same mapping as the constructor form, so
        // any field that is NULL in the row is overwritten with null.
        entity.setMsgId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSubType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsNeedCallBack(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setContext(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setExpireTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setReceivedTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setTitle(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAlert(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setContent(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setJPushMsgId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    protected final String updateKeyAfterInsert(BaseMessageResponse entity, long rowId) {
        // The key is the entity's own msgId, so the SQLite rowId from the insert is not used.
        return entity.getMsgId();
    }
    
    @Override
    public String getKey(BaseMessageResponse entity) {
        // A null entity gives a null key instead of throwing; hasKey below expects a non-null
        // entity.
        if(entity != null) {
            return entity.getMsgId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BaseMessageResponse entity) {
        // An entity without a msgId counts as having no key.
        return entity.getMsgId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
