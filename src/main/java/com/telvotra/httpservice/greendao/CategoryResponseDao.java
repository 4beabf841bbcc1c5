/*
 * Maps CategoryResponse objects to rows of the CATEGORY_RESPONSE table for greenDAO, with the text
 * id in column 2 as the primary key. The goodsIds list has no SQL type of its own, so a
 * StringListConverter turns it into TEXT on write and back into a list on read. The Properties
 * ordinals, the CREATE TABLE column order, the 1-based bind indexes and the cursor offsets must
 * all agree, so changing one field touches every one of them.
 */
package com.telvotra.httpservice.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telvotra.httpservice.model.custom.StringListConverter;
import com.telvotra.httpservice.model.response.merchandise.CategoryResponse;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "CATEGORY_RESPONSE".
*/
public class CategoryResponseDao extends AbstractDao<CategoryResponse, String> {

    public static final String TABLENAME = "CATEGORY_RESPONSE";

    /**
     * Properties of entity CategoryResponse.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property CategoryType = new Property(0, String.class, "categoryType", false, "CATEGORY_TYPE");
        public final static Property Code = new Property(1, String.class, "code", false, "CODE");
        /**
         * The primary key sits at ordinal 2, not 0, so readKey reads offset + 2 and the id binds
         * to parameter 3.
         */
        public final static Property Id = new Property(2, String.class, "id", true, "ID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        /**
         * ORDER is an SQL keyword; createTable quotes every column name, which lets it serve as
         * one.
         */
        public final static Property Order = new Property(4, String.class, "order", false, "ORDER");
        public final static Property ShopId = new Property(5, String.class, "shopId", false, "SHOP_ID");
        public final static Property Version = new Property(6, String.class, "version", false, "VERSION");
        /**
         * Declared as String because the column holds the converter's text form, while the entity
         * field is a list.
         */
        public final static Property GoodsIds = new Property(7, String.class, "goodsIds", false, "GOODS_IDS");
        public final static Property RelativeShop = new Property(8, String.class, "relativeShop", false, "RELATIVE_SHOP");
        public final static Property Virtual = new Property(9, String.class, "virtual", false, "VIRTUAL");
    };

    /**
     * A single converter serves both directions, so writing and reading use the same text format.
     */
    private final StringListConverter goodsIdsConverter = new StringListConverter();

    public CategoryResponseDao(DaoConfig config) {
        super(config);
    }
    
    public CategoryResponseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement does nothing on an existing table; without it, a second
        // call fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are declared in Properties order, and the bind indexes and cursor offsets below
        // depend on that order.
        db.execSQL("CREATE TABLE " + constraint + "\"CATEGORY_RESPONSE\" (" + //
                "\"CATEGORY_TYPE\" TEXT," + // 0: categoryType
                "\"CODE\" TEXT," + // 1: code
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 2: id
                "\"NAME\" TEXT," + // 3: name
                "\"ORDER\" TEXT," + // 4: order
                "\"SHOP_ID\" TEXT," + // 5: shopId
                "\"VERSION\" TEXT," + // 6: version
                "\"GOODS_IDS\" TEXT," + // 7: goodsIds
                "\"RELATIVE_SHOP\" TEXT," + // 8: relativeShop
                "\"VIRTUAL\" TEXT);"); // 9: virtual
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists avoids an error when the table is already gone.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATEGORY_RESPONSE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CategoryResponse entity) {
        // Clearing first stops values from a previous entity staying bound when the statement is
        // reused and this entity's field is null.
        stmt.clearBindings();
 
        String categoryType = entity.getCategoryType();
        if (categoryType != null) {
            stmt.bindString(1, categoryType);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        // A null id leaves parameter 3 unbound, so the NOT NULL primary key refuses the row.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(3, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String order = entity.getOrder();
        if (order != null) {
            stmt.bindString(5, order);
        }
 
        String shopId = entity.getShopId();
        if (shopId != null) {
            stmt.bindString(6, shopId);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(7, version);
        }
 
        // Only a null list stays SQL NULL; an empty list still goes through the converter and is
        // stored as its text.
        List goodsIds = entity.getGoodsIds();
        if (goodsIds != null) {
            stmt.bindString(8, goodsIdsConverter.convertToDatabaseValue(goodsIds));
        }
 
        String relativeShop = entity.getRelativeShop();
        if (relativeShop != null) {
            stmt.bindString(9, relativeShop);
        }
 
        String virtual = entity.getVirtual();
        if (virtual != null) {
            stmt.bindString(10, virtual);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CategoryResponse entity) {
        // The same bindings as the DatabaseStatement overload, goodsIds conversion included, for
        // the SQLiteStatement path; keep the two identical.
        stmt.clearBindings();
 
        String categoryType = entity.getCategoryType();
        if (categoryType != null) {
            stmt.bindString(1, categoryType);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(3, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String order = entity.getOrder();
        if (order != null) {
            stmt.bindString(5, order);
        }
 
        String shopId = entity.getShopId();
        if (shopId != null) {
            stmt.bindString(6, shopId);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(7, version);
        }
 
        List goodsIds = entity.getGoodsIds();
        if (goodsIds != null) {
            stmt.bindString(8, goodsIdsConverter.convertToDatabaseValue(goodsIds));
        }
 
        String relativeShop = entity.getRelativeShop();
        if (relativeShop != null) {
            stmt.bindString(9, relativeShop);
        }
 
        String virtual = entity.getVirtual();
        if (virtual != null) {
            stmt.bindString(10, virtual);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key column is offset + 2, matching the position of id in Properties.
        return cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
    }    

    @Override
    public CategoryResponse readEntity(Cursor cursor, int offset) {
        // Columns are read in Properties order; goodsIds goes through the converter only when its
        // column is not NULL, so a NULL column gives a null list.
        CategoryResponse entity = new CategoryResponse( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // categoryType
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // order
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // shopId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // version
            cursor.isNull(offset + 7) ? null : goodsIdsConverter.convertToEntityProperty(cursor.getString(offset + 7)), // goodsIds
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // relativeShop
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // virtual
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CategoryResponse entity, int offset) {
        entity.setCategoryType(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOrder(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setShopId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVersion(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // The in-place refresh uses the same mapping and overwrites every field, setting goodsIds
        // to null when its column is NULL.
        entity.setGoodsIds(cursor.isNull(offset + 7) ? null : goodsIdsConverter.convertToEntityProperty(cursor.getString(offset + 7)));
        entity.setRelativeShop(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setVirtual(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    @Override
    protected final String updateKeyAfterInsert(CategoryResponse entity, long rowId) {
        // id is a text key taken from the entity itself, so the SQLite rowId is not used.
        return entity.getId();
    }
    
    @Override
    public String getKey(CategoryResponse entity) {
        // A null entity returns null here, while hasKey below reads its argument directly and
        // needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CategoryResponse entity) {
        // An entity without an id counts as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
