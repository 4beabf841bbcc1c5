/*
 * Stores DBGoods records in the DBGOODS SQLite table through greenDAO, keyed by the text column
 * GOODS_ID. Five more nullable text columns hold the number, the name, GOODS_NAME_PING_YIN, a JSON
 * string and RELATIVE_SHOP. Schema calls create or drop the table, the bindValues overloads write
 * an entity into a statement, and readKey and readEntity read it back, all in the same six-column
 * order.
 */
package com.telvotra.httpservice.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telvotra.httpservice.model.custom.DBGoods;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "DBGOODS".
*/
public class DBGoodsDao extends AbstractDao<DBGoods, String> {

    public static final String TABLENAME = "DBGOODS";

    /**
     * Properties of entity DBGoods.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Unlike AuthResponseDao, the primary key here is ordinal 0, so the key is the first
         * column of each entity's block in a cursor.
         */
        public final static Property GoodsID = new Property(0, String.class, "goodsID", true, "GOODS_ID");
        public final static Property GoodsNumber = new Property(1, String.class, "goodsNumber", false, "GOODS_NUMBER");
        public final static Property GoodsName = new Property(2, String.class, "goodsName", false, "GOODS_NAME");
        public final static Property GoodsNamePingYin = new Property(3, String.class, "goodsNamePingYin", false, "GOODS_NAME_PING_YIN");
        public final static Property GoodsJson = new Property(4, String.class, "goodsJson", false, "GOODS_JSON");
        public final static Property RelativeShop = new Property(5, String.class, "relativeShop", false, "RELATIVE_SHOP");
    };


    public DBGoodsDao(DaoConfig config) {
        super(config);
    }
    
    public DBGoodsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true yields CREATE TABLE IF NOT EXISTS, so repeated setup runs without error on
        // an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only GOODS_ID is NOT NULL. Every other column accepts NULL, which is what bindValues
        // leaves for a null getter.
        db.execSQL("CREATE TABLE " + constraint + "\"DBGOODS\" (" + //
                "\"GOODS_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: goodsID
                "\"GOODS_NUMBER\" TEXT," + // 1: goodsNumber
                "\"GOODS_NAME\" TEXT," + // 2: goodsName
                "\"GOODS_NAME_PING_YIN\" TEXT," + // 3: goodsNamePingYin
                "\"GOODS_JSON\" TEXT," + // 4: goodsJson
                "\"RELATIVE_SHOP\" TEXT);"); // 5: relativeShop
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Passing false on a database that lacks the table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBGOODS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBGoods entity) {
        // Resets all six positions, so fields that are null on this entity end up NULL instead of
        // carrying the last bound value.
        stmt.clearBindings();
 
        String goodsID = entity.getGoodsID();
        if (goodsID != null) {
            // goodsID is ordinal 0 and binds at SQLite position 1. Each later field binds one
            // position above its ordinal.
            stmt.bindString(1, goodsID);
        }
 
        String goodsNumber = entity.getGoodsNumber();
        if (goodsNumber != null) {
            stmt.bindString(2, goodsNumber);
        }
 
        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(3, goodsName);
        }
 
        String goodsNamePingYin = entity.getGoodsNamePingYin();
        if (goodsNamePingYin != null) {
            stmt.bindString(4, goodsNamePingYin);
        }
 
        String goodsJson = entity.getGoodsJson();
        if (goodsJson != null) {
            // The JSON text is stored as one string without being parsed, exactly as getGoodsJson
            // returns it.
            stmt.bindString(5, goodsJson);
        }
 
        String relativeShop = entity.getRelativeShop();
        if (relativeShop != null) {
            stmt.bindString(6, relativeShop);
        }
    }

    /**
     * Mirror of the DatabaseStatement overload for the Android SQLiteStatement type, so any change
     * to one binding order must be copied to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DBGoods entity) {
        stmt.clearBindings();
 
        String goodsID = entity.getGoodsID();
        if (goodsID != null) {
            stmt.bindString(1, goodsID);
        }
 
        String goodsNumber = entity.getGoodsNumber();
        if (goodsNumber != null) {
            stmt.bindString(2, goodsNumber);
        }
 
        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(3, goodsName);
        }
 
        String goodsNamePingYin = entity.getGoodsNamePingYin();
        if (goodsNamePingYin != null) {
            stmt.bindString(4, goodsNamePingYin);
        }
 
        String goodsJson = entity.getGoodsJson();
        if (goodsJson != null) {
            stmt.bindString(5, goodsJson);
        }
 
        String relativeShop = entity.getRelativeShop();
        if (relativeShop != null) {
            stmt.bindString(6, relativeShop);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key column is the entity's first column, so offset 0 reads column 0 and offset 6
        // reads column 6.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public DBGoods readEntity(Cursor cursor, int offset) {
        // Each of the six columns becomes null when it holds SQL NULL, otherwise its string, and
        // the values are passed to the constructor in Properties order.
        DBGoods entity = new DBGoods( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // goodsID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // goodsNumber
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // goodsName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // goodsNamePingYin
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // goodsJson
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // relativeShop
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DBGoods entity, int offset) {
        // Overwrites every field of the given instance from the row, including the key.
        entity.setGoodsID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setGoodsNumber(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGoodsName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGoodsNamePingYin(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGoodsJson(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRelativeShop(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final String updateKeyAfterInsert(DBGoods entity, long rowId) {
        // The generated SQLite row id is not used, and the entity's own goodsID stays its key.
        return entity.getGoodsID();
    }
    
    @Override
    public String getKey(DBGoods entity) {
        if(entity != null) {
            return entity.getGoodsID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DBGoods entity) {
        // An entity with a null goodsID counts as having no key yet.
        return entity.getGoodsID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
