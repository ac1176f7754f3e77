package com.chad.haditsbukhari.dao

import android.content.Context

import org.greenrobot.greendao.AbstractDaoMaster
import org.greenrobot.greendao.database.Database
import org.greenrobot.greendao.database.DatabaseOpenHelper
import org.greenrobot.greendao.identityscope.IdentityScopeType

/**
 * Entry point to the database: registers HaditsDao and opens sessions on it.
 */
class DaoMaster(db: Database) : AbstractDaoMaster(db, SCHEMA_VERSION) {

    init {
        registerDaoClass(HaditsDao::class.java)
    }

    override fun newSession(): DaoSession = newSession(IdentityScopeType.Session)

    override fun newSession(type: IdentityScopeType): DaoSession = DaoSession(db, type, daoConfigMap)

    /**
     * Creates the tables of a new database and drops and recreates them when the schema version
     * changes, so the bundled database.db carries SCHEMA_VERSION as its user_version.
     */
    class DevOpenHelper(context: Context, name: String) : DatabaseOpenHelper(context, name, SCHEMA_VERSION) {
        override fun onCreate(db: Database) {
            HaditsDao.createTable(db)
        }

        override fun onUpgrade(db: Database, oldVersion: Int, newVersion: Int) {
            HaditsDao.dropTable(db)
            onCreate(db)
        }
    }

    companion object {
        const val SCHEMA_VERSION = 1
    }
}
