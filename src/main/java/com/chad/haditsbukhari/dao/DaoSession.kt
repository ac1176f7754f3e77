/*
 * Builds the session around the single HaditsDao. It clones the master's DaoConfig for that DAO
 * and gives the copy an identity scope of the requested type. It then registers the DAO for
 * Hadits, so generic session calls reach it.
 */
package com.chad.haditsbukhari.dao

import com.chad.haditsbukhari.model.Hadits

import org.greenrobot.greendao.AbstractDao
import org.greenrobot.greendao.AbstractDaoSession
import org.greenrobot.greendao.database.Database
import org.greenrobot.greendao.identityscope.IdentityScopeType
import org.greenrobot.greendao.internal.DaoConfig

class DaoSession(
    db: Database,
    type: IdentityScopeType,
    daoConfigMap: Map<Class<out AbstractDao<*, *>>, DaoConfig>
) : AbstractDaoSession(db) {

    val haditsDao: HaditsDao = HaditsDao(daoConfigMap.getValue(HaditsDao::class.java).clone().apply {
        initIdentityScope(type)
    }, this)

    init {
        registerDao(Hadits::class.java, haditsDao)
    }
}
