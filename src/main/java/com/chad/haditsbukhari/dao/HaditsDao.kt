/*
 * Maps rows of the HADITS table to Hadits entities and back for greenDAO. The Properties ordinals
 * fix the column order that createTable declares. readEntity reads columns from a cursor offset,
 * and bindValues binds to statement indexes one above each ordinal. The key is the row's _id as a
 * Long. createTable and dropTable are called by DaoMaster's DevOpenHelper when it creates or
 * upgrades the database.
 */
package com.chad.haditsbukhari.dao

import android.database.Cursor
import android.database.sqlite.SQLiteStatement

import com.chad.haditsbukhari.model.Hadits

import org.greenrobot.greendao.AbstractDao
import org.greenrobot.greendao.Property
import org.greenrobot.greendao.database.Database
import org.greenrobot.greendao.database.DatabaseStatement
import org.greenrobot.greendao.database.StandardDatabaseStatement
import org.greenrobot.greendao.internal.DaoConfig

/**
 * DAO for table "HADITS"; its columns are read and bound in the order of the Properties ordinals.
 */
class HaditsDao(config: DaoConfig, daoSession: DaoSession) : AbstractDao<Hadits, Long>(config, daoSession) {

    /**
     * greenDAO's DaoConfig finds these by reflection on HaditsDao$Properties.
     */
    object Properties {
        /**
         * Ordinal 0 is the primary key, stored in column _id; ordinals 1 to 5 are text columns.
         */
        @JvmField val id = Property(0, Long::class.javaPrimitiveType, "id", true, "_id")
        @JvmField val kitab = Property(1, String::class.java, "kitab", false, "KITAB")
        @JvmField val arab = Property(2, String::class.java, "arab", false, "ARAB")
        @JvmField val terjemah = Property(3, String::class.java, "terjemah", false, "TERJEMAH")
        @JvmField val bab = Property(4, String::class.java, "bab", false, "BAB")
        @JvmField val favorit = Property(5, String::class.java, "favorit", false, "FAVORIT")
    }

    /**
     * Reads six consecutive columns starting at offset. With offset 0, _id comes from column 0 and
     * FAVORIT from column 5.
     */
    override fun readEntity(cursor: Cursor, offset: Int): Hadits {
        return Hadits(
            cursor.getLong(offset),
            cursor.getString(offset + 1),
            cursor.getString(offset + 2),
            cursor.getString(offset + 3),
            cursor.getString(offset + 4),
            cursor.getString(offset + 5)
        )
    }

    /**
     * Refills an existing entity from the same six columns, in the same order as the constructor
     * call above.
     */
    override fun readEntity(cursor: Cursor, entity: Hadits, offset: Int) {
        entity.id = cursor.getLong(offset)
        entity.kitab = cursor.getString(offset + 1)
        entity.arab = cursor.getString(offset + 2)
        entity.terjemah = cursor.getString(offset + 3)
        entity.bab = cursor.getString(offset + 4)
        entity.favorit = cursor.getString(offset + 5)
    }

    /**
     * The key is the first column read, at offset itself.
     */
    override fun readKey(cursor: Cursor, offset: Int): Long = cursor.getLong(offset)

    /**
     * Null texts stay unbound after clearBindings, so they are stored as NULL.
     */
    override fun bindValues(stmt: DatabaseStatement, entity: Hadits) {
        stmt.clearBindings()
        stmt.bindLong(1, entity.id)
        // Texts go to indexes 2 to 6: kitab at i 0 binds index 2 and favorit at i 4 binds index 6,
        // after _id at index 1.
        listOf(entity.kitab, entity.arab, entity.terjemah, entity.bab, entity.favorit)
            .forEachIndexed { i, value -> if (value != null) stmt.bindString(i + 2, value) }
    }

    /**
     * Wraps the platform statement so both overloads share one binding routine.
     */
    override fun bindValues(stmt: SQLiteStatement, entity: Hadits) {
        bindValues(StandardDatabaseStatement(stmt), entity)
    }

    /**
     * After an insert, the row id that SQLite assigned becomes the entity's id and is returned as
     * its key.
     */
    override fun updateKeyAfterInsert(entity: Hadits, rowId: Long): Long {
        entity.id = rowId
        return rowId
    }

    /**
     * A null entity gives a null key.
     */
    override fun getKey(entity: Hadits?): Long? = entity?.id

    /**
     * Every hadits of the book has its number as id, so save always updates it in place.
     */
    override fun hasKey(entity: Hadits): Boolean = true

    override fun isEntityUpdateable(): Boolean = true

    companion object {
        const val TABLENAME = "HADITS"

        /**
         * _id as INTEGER PRIMARY KEY aliases SQLite's rowid, and the other columns are TEXT that
         * may hold NULL. There is no IF NOT EXISTS, so this fails on a database that already has
         * the table.
         */
        fun createTable(db: Database) {
            db.execSQL(
                "CREATE TABLE \"HADITS\" (" +
                    "\"_id\" INTEGER PRIMARY KEY NOT NULL ," +
                    "\"KITAB\" TEXT," +
                    "\"ARAB\" TEXT," +
                    "\"TERJEMAH\" TEXT," +
                    "\"BAB\" TEXT," +
                    "\"FAVORIT\" TEXT);"
            )
        }

        /**
         * IF EXISTS lets the drop run even on a database that never had the table.
         */
        fun dropTable(db: Database) {
            db.execSQL("DROP TABLE IF EXISTS \"HADITS\"")
        }
    }
}
