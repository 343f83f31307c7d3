/*
 * Builds one session holding a DAO for each of the icon, parameters, player and purchase tables.
 * The constructor copies each DAO's config from the master, gives the copy an identity scope of
 * the requested type and registers the DAO under its entity class. App creates a single session
 * with session scope, and LocalDB reaches each table through the getters here.
 */
package com.mirinia.drinktonic.data.db.model;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig iconDaoConfig;
    private final DaoConfig parametersDaoConfig;
    private final DaoConfig playerDaoConfig;
    private final DaoConfig purchaseDaoConfig;

    private final IconDao iconDao;
    private final ParametersDao parametersDao;
    private final PlayerDao playerDao;
    private final PurchaseDao purchaseDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity cache apart from the master's template config and
        // from any other session.
        iconDaoConfig = daoConfigMap.get(IconDao.class).clone();
        iconDaoConfig.initIdentityScope(type);

        parametersDaoConfig = daoConfigMap.get(ParametersDao.class).clone();
        parametersDaoConfig.initIdentityScope(type);

        playerDaoConfig = daoConfigMap.get(PlayerDao.class).clone();
        playerDaoConfig.initIdentityScope(type);

        purchaseDaoConfig = daoConfigMap.get(PurchaseDao.class).clone();
        purchaseDaoConfig.initIdentityScope(type);

        iconDao = new IconDao(iconDaoConfig, this);
        parametersDao = new ParametersDao(parametersDaoConfig, this);
        playerDao = new PlayerDao(playerDaoConfig, this);
        purchaseDao = new PurchaseDao(purchaseDaoConfig, this);

        // Registering by entity class lets the inherited generic methods, such as insert(entity),
        // route each object to its table's DAO.
        registerDao(Icon.class, iconDao);
        registerDao(Parameters.class, parametersDao);
        registerDao(Player.class, playerDao);
        registerDao(Purchase.class, purchaseDao);
    }
    
    /**
     * Empties the identity caches of all four DAOs, so later loads build fresh objects from the
     * database instead of returning cached instances.
     */
    public void clear() {
        iconDaoConfig.clearIdentityScope();
        parametersDaoConfig.clearIdentityScope();
        playerDaoConfig.clearIdentityScope();
        purchaseDaoConfig.clearIdentityScope();
    }

    public IconDao getIconDao() {
        return iconDao;
    }

    public ParametersDao getParametersDao() {
        return parametersDao;
    }

    public PlayerDao getPlayerDao() {
        return playerDao;
    }

    public PurchaseDao getPurchaseDao() {
        return purchaseDao;
    }

}
