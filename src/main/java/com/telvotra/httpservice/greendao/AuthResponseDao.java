/*
 * Maps AuthResponse permission records to the AUTH_RESPONSE SQLite table through greenDAO, with
 * the text column AUTH_CODE as primary key. createTable and dropTable manage the schema, and the
 * bindValues overloads write an entity into a statement. readKey and readEntity turn a cursor row
 * back into a key or an entity, and getKey, hasKey and updateKeyAfterInsert tell the base class
 * which key identifies an entity. Column order is shared by the Properties ordinals, the CREATE
 * statement, the bind positions and the cursor offsets, so all four must change together.
 */
package com.telvotra.httpservice.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telvotra.httpservice.model.response.staff.AuthResponse;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "AUTH_RESPONSE".
*/
public class AuthResponseDao extends AbstractDao<AuthResponse, String> {

    /**
     * Must match the quoted table name hard-coded in createTable and dropTable.
     */
    public static final String TABLENAME = "AUTH_RESPONSE";

    /**
     * Properties of entity AuthResponse.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinals 0 to 8 are column positions within this entity's block of a row, and only
         * AuthCode carries the primary-key flag (true).
         */
        public final static Property AuthChannel = new Property(0, String.class, "authChannel", false, "AUTH_CHANNEL");
        public final static Property AuthCode = new Property(1, String.class, "authCode", true, "AUTH_CODE");
        public final static Property AuthId = new Property(2, String.class, "authId", false, "AUTH_ID");
        public final static Property AuthName = new Property(3, String.class, "authName", false, "AUTH_NAME");
        public final static Property AuthType = new Property(4, String.class, "authType", false, "AUTH_TYPE");
        public final static Property IsSelected = new Property(5, boolean.class, "isSelected", false, "IS_SELECTED");
        public final static Property MerchantId = new Property(6, String.class, "merchantId", false, "MERCHANT_ID");
        public final static Property ParentAuthId = new Property(7, String.class, "parentAuthId", false, "PARENT_AUTH_ID");
        public final static Property GroupCode = new Property(8, String.class, "groupCode", false, "GROUP_CODE");
    };


    public AuthResponseDao(DaoConfig config) {
        super(config);
    }
    
    public AuthResponseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, IF NOT EXISTS is added, so running this on a database that
        // already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTH_CODE is TEXT PRIMARY KEY NOT NULL, so an insert with a null authCode fails, and a
        // repeated code violates the key. IS_SELECTED is NOT NULL, and bindValues always binds it.
        db.execSQL("CREATE TABLE " + constraint + "\"AUTH_RESPONSE\" (" + //
                "\"AUTH_CHANNEL\" TEXT," + // 0: authChannel
                "\"AUTH_CODE\" TEXT PRIMARY KEY NOT NULL ," + // 1: authCode
                "\"AUTH_ID\" TEXT," + // 2: authId
                "\"AUTH_NAME\" TEXT," + // 3: authName
                "\"AUTH_TYPE\" TEXT," + // 4: authType
                "\"IS_SELECTED\" INTEGER NOT NULL ," + // 5: isSelected
                "\"MERCHANT_ID\" TEXT," + // 6: merchantId
                "\"PARENT_AUTH_ID\" TEXT," + // 7: parentAuthId
                "\"GROUP_CODE\" TEXT);"); // 8: groupCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is missing raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUTH_RESPONSE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AuthResponse entity) {
        // The statement is reused, so a field that is null on this entity is skipped below and,
        // only because of this clear, ends up NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        String authChannel = entity.getAuthChannel();
        if (authChannel != null) {
            // Bind positions are 1-based, so the field with Properties ordinal n binds at n + 1.
            // For example, authChannel, ordinal 0, binds at 1.
            stmt.bindString(1, authChannel);
        }
 
        String authCode = entity.getAuthCode();
        if (authCode != null) {
            stmt.bindString(2, authCode);
        }
 
        String authId = entity.getAuthId();
        if (authId != null) {
            stmt.bindString(3, authId);
        }
 
        String authName = entity.getAuthName();
        if (authName != null) {
            stmt.bindString(4, authName);
        }
 
        String authType = entity.getAuthType();
        if (authType != null) {
            stmt.bindString(5, authType);
        }
        // Always bound, as 1 for true and 0 for false, matching the NOT NULL INTEGER column.
        stmt.bindLong(6, entity.getIsSelected() ? 1L: 0L);
 
        String merchantId = entity.getMerchantId();
        if (merchantId != null) {
            stmt.bindString(7, merchantId);
        }
 
        String parentAuthId = entity.getParentAuthId();
        if (parentAuthId != null) {
            stmt.bindString(8, parentAuthId);
        }
 
        String groupCode = entity.getGroupCode();
        if (groupCode != null) {
            stmt.bindString(9, groupCode);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for the Android SQLiteStatement type.
     * greenDAO may use either, so the two must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AuthResponse entity) {
        stmt.clearBindings();
 
        String authChannel = entity.getAuthChannel();
        if (authChannel != null) {
            stmt.bindString(1, authChannel);
        }
 
        String authCode = entity.getAuthCode();
        if (authCode != null) {
            stmt.bindString(2, authCode);
        }
 
        String authId = entity.getAuthId();
        if (authId != null) {
            stmt.bindString(3, authId);
        }
 
        String authName = entity.getAuthName();
        if (authName != null) {
            stmt.bindString(4, authName);
        }
 
        String authType = entity.getAuthType();
        if (authType != null) {
            stmt.bindString(5, authType);
        }
        stmt.bindLong(6, entity.getIsSelected() ? 1L: 0L);
 
        String merchantId = entity.getMerchantId();
        if (merchantId != null) {
            stmt.bindString(7, merchantId);
        }
 
        String parentAuthId = entity.getParentAuthId();
        if (parentAuthId != null) {
            stmt.bindString(8, parentAuthId);
        }
 
        String groupCode = entity.getGroupCode();
        if (groupCode != null) {
            stmt.bindString(9, groupCode);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is ordinal 1, not 0, so it sits one column past the entity's start. With offset
        // 0 this reads column 1, and with offset 9 it reads column 10.
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }    

    @Override
    public AuthResponse readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity through the all-fields constructor in Properties order, turning
        // SQL NULL into Java null for each text column.
        AuthResponse entity = new AuthResponse( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // authChannel
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // authCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // authId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // authName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // authType
            cursor.getShort(offset + 5) != 0, // isSelected
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // merchantId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // parentAuthId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // groupCode
        );
        return entity;
    }
     
    /**
     * Refreshes an existing instance in place with the same mapping, so objects already held by
     * callers or the identity scope see the stored values.
     */
    @Override
    public void readEntity(Cursor cursor, AuthResponse entity, int offset) {
        entity.setAuthChannel(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAuthCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAuthId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAuthName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAuthType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Any non-zero value reads as true, mirroring the 0/1 written by bindValues.
        entity.setIsSelected(cursor.getShort(offset + 5) != 0);
        entity.setMerchantId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setParentAuthId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGroupCode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected final String updateKeyAfterInsert(AuthResponse entity, long rowId) {
        // The row id that SQLite returns is ignored, because the key is the text authCode the
        // entity already carries.
        return entity.getAuthCode();
    }
    
    @Override
    public String getKey(AuthResponse entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getAuthCode();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AuthResponse entity) {
        // An entity whose authCode is null counts as having no key.
        return entity.getAuthCode() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
