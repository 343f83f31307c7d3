/*
 * Wraps the greenDAO session with the app's queries for settings, purchases, players and icons, on
 * top of the open helper that creates the schema. App builds the session and must call
 * initDaoSession before any query method runs. Settings live in one Parameters row: each update
 * method loads that row, changes one field and writes it back. Transactions go straight to the
 * SQLite database and need begin, mark-successful, end in that order.
 */
package com.mirinia.drinktonic.data.db;

import android.content.Context;
import android.util.Log;

import com.mirinia.drinktonic.data.db.model.DaoMaster;
import com.mirinia.drinktonic.data.db.model.DaoSession;
import com.mirinia.drinktonic.data.db.model.Icon;
import com.mirinia.drinktonic.data.db.model.IconDao;
import com.mirinia.drinktonic.data.db.model.Parameters;
import com.mirinia.drinktonic.data.db.model.Player;
import com.mirinia.drinktonic.data.db.model.PlayerDao;
import com.mirinia.drinktonic.data.db.model.Purchase;
import com.mirinia.drinktonic.data.db.model.PurchaseDao;
import com.mirinia.drinktonic.utils.Constants;

import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.WhereCondition;

public class LocalDB extends DaoMaster.OpenHelper {

    private DaoSession daoSession;

    public static final String CATEGORY_ID = "categoryId";
    public static final String SUBCATEGORY_ID = "subCategoryId";

    public LocalDB(Context context, String name) {
        super(context, name);

    }

    /**
     * Calls the inherited upgrade hook and logs both versions; unlike DevOpenHelper it drops no
     * tables, so stored rows are kept across a schema version change.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
        Log.d("DEBUG", "DB_OLD_VERSION : " + oldVersion + ", DB_NEW_VERSION : " + newVersion);
    }

    public void initDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /**
     * Pair this with endTransaction in a finally block; endTransaction commits only if
     * setTransactionSuccessful ran in between, otherwise everything since beginTransaction is
     * rolled back.
     */
    public void beginTransaction() {
        if (getWritableDatabase() != null) {
            getWritableDatabase().beginTransaction();
        }
    }

    public void setTransactionSuccessful() {
        if (getWritableDatabase() != null) {
            getWritableDatabase().setTransactionSuccessful();
        }
    }

    public void endTransaction() {
        if (getWritableDatabase() != null) {
            getWritableDatabase().endTransaction();
        }
    }

    /**
     * Returns the first Parameters row, or null when the table is empty; the update methods below
     * dereference the result, so insertParameters must have run first or they throw
     * NullPointerException.
     */
    public Parameters getParameters() {
        if (this.daoSession.getParametersDao().loadAll().size() > 0)
            return this.daoSession.getParametersDao().loadAll().get(0);
        else
            return null;
    }

    public void insertParameters(Parameters parameters) {
        this.daoSession.getParametersDao().insert(parameters);
    }

    public void updateParameters(Parameters parameters) {
        this.daoSession.getParametersDao().update(parameters);
    }

    public void updateLanguage(String language) {
        Parameters parameters = getParameters();
        parameters.setLanguage(language);
        this.daoSession.getParametersDao().update(parameters);
    }

    public void updateAudio(boolean audio) {
        Parameters parameters = getParameters();
        parameters.setAudio(audio);
        this.daoSession.getParametersDao().update(parameters);
    }

    public void updateVibration(boolean vibration) {
        Parameters parameters = getParameters();
        parameters.setVibration(vibration);
        this.daoSession.getParametersDao().update(parameters);
    }

    public void updateAds(boolean ads) {
        Parameters parameters = getParameters();
        parameters.setAds(ads);
        this.daoSession.getParametersDao().update(parameters);
    }

    public List<Purchase> getPurchases() {
        return this.daoSession.getPurchaseDao().loadAll();
    }

    /**
     * Returns the first row matching the condition, or null when nothing matches; the insert
     * methods below use it as an existence check on the Id property.
     */
    public Purchase getPurchase(WhereCondition where) {
        List<Purchase> purchases = this.daoSession.getPurchaseDao().queryBuilder().where(where).list();
        return purchases.size() > 0 ? purchases.get(0) : null;
    }

    public void updateSubscription(boolean subscription) {
        Parameters parameters = getParameters();
        parameters.setSubscription(subscription);
        this.daoSession.getParametersDao().update(parameters);
    }

    /**
     * Keys the stored purchase by the billing SKU: if a row with that Id already exists the insert
     * is skipped, so repeated callbacks for one product leave a single row.
     */
    public void insertPurchase(com.android.billingclient.api.Purchase purchase) {
        if (getPurchase(PurchaseDao.Properties.Id.eq(purchase.getSku())) == null) {
            this.daoSession.getPurchaseDao().insert(new Purchase(
                    purchase.getSku(),
                    purchase.getOrderId(),
                    purchase.getPackageName(),
                    purchase.getPurchaseTime(),
                    purchase.getPurchaseToken(),
                    purchase.getOriginalJson(),
                    purchase.getSignature()
            ));
        }
    }

    public void unblockRewardPack(Purchase purchase) {
        if (getPurchase(PurchaseDao.Properties.Id.eq(purchase.getId())) == null) {
            this.daoSession.getPurchaseDao().insert(purchase);
        }
    }

    /**
     * Deletes every stored purchase whose id is none of the three Constants.Purchase values
     * checked below, so a subscription row survives while any other product row is removed.
     */
    public void deletePurchasesExceptSubscription() {
        for (Purchase purchase : getPurchases()) {
            if (!purchase.getId().equals(Constants.Purchase.SUBSCRIPTION) && !purchase.getId().equals(Constants.Purchase.MORE_PARTY_PACK) && !purchase.getId().equals(Constants.Purchase.CHILLING_TIME_PACK)) {
                this.daoSession.getPurchaseDao().delete(purchase);
            }
        }
    }

    public List<Player> getActivePlayers() {
        return this.daoSession.getPlayerDao().queryBuilder().where(PlayerDao.Properties.IsActive.eq(true)).list();
    }

    public void insertPlayer(Player player) {
        this.daoSession.getPlayerDao().insert(player);
    }

    public void updatePlayer(Player player) {
        this.daoSession.getPlayerDao().update(player);
    }

    /**
     * Sorts active players by Id descending and takes index 0, giving the highest Id; with no
     * active player the list is empty and get(0) throws IndexOutOfBoundsException.
     */
    public Player getLastActivePlayer() {
        return this.daoSession.getPlayerDao().queryBuilder().where(PlayerDao.Properties.IsActive.eq(true)).orderDesc(PlayerDao.Properties.Id).list().get(0);
    }

    /**
     * Falls back to a new Player that has not been inserted when no inactive player exists, so
     * callers must insert rather than update that object.
     */
    public Player getNextAvailablePlayer() {
        List<Player> playerList = this.daoSession.getPlayerDao().queryBuilder().where(PlayerDao.Properties.IsActive.eq(false)).list();
        return playerList.size() > 0 ? playerList.get(0) : new Player();
    }

    public List<Icon> getIcons() {
        return this.daoSession.getIconDao().loadAll();
    }

    public void insertIcon(Icon icon) {
        this.daoSession.getIconDao().insert(icon);
    }

    /**
     * Writes both icons back by their ICON_PATH key as two separate statements; wrap the call in
     * beginTransaction and endTransaction to make the pair atomic.
     */
    public void updateIcons(Icon newIcon, Icon oldIcon) {
        this.daoSession.getIconDao().update(newIcon);
        this.daoSession.getIconDao().update(oldIcon);
    }

    /**
     * Returns the path of the first available icon, or an empty string when none is available; the
     * query runs a second time when a match exists.
     */
    public String getIconAvailable() {
        return getIconsAvailable().size() > 0 ? getIconsAvailable().get(0).getIconPath() : "";
    }

    public List<Icon> getIconsAvailable() {
        return this.daoSession.getIconDao().queryBuilder().where(IconDao.Properties.IsAvailable.eq(true)).list();
    }

    /**
     * Updates by ICON_PATH key with a fresh Icon instead of loading the row, so both columns are
     * overwritten from the two arguments.
     */
    public void setIconAvailable(String iconPath, boolean isAvailable) {
        this.daoSession.getIconDao().update(new Icon(iconPath, isAvailable));
    }

}
