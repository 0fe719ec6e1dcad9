/*
 * Implements the concrete app database. It opens a file named "melrefen_database" through a
 * framework open helper and tracks changes on four cache tables. It declares no automatic
 * migrations. Its single DAO is created lazily, at most once per database instance. Callers that
 * use createAutoMigrations and getDao share that same DAO.
 */
package de.melrefen.inbound.database;

import dbhelpers.RequestParams;

import android.app.Application;

import app.proxy.ProxyHandler;

import data.fashion.BookDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dbconfig.DatabaseConfigBuilder;

import room.InvalidationTracker;

import sqlite.SupportSQLiteOpenHelper;

import sqliteframework.FrameworkSQLiteOpenHelper;

public final class MelrefenDatabase_Impl extends MelrefenDatabase {
    /**
     * The field is volatile so that the unlocked read in getDao sees a fully constructed DAO.
     */
    public volatile BookDao _dao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Watches the brand, category, gender and image-format cache tables, passing two empty
        // maps.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "fashion_brands_cache", "fashion_categories_cache", "fashion_genders_cache", "fashion_image_url_format");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfigBuilder configuration) {
        RequestParams callback = new RequestParams(configuration, new ProxyHandler(25, this));
        // The configuration context must be an Application, or this cast throws
        // ClassCastException.
        Application application = (Application) configuration.context;
        return new FrameworkSQLiteOpenHelper(application, "melrefen_database", callback);
    }

    @Override
    public final List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getTypeConverters() {
        HashMap hashMap = new HashMap();
        // Registers the DAO with an empty list, so it requires no type converters.
        hashMap.put(BookDao.class, Collections.EMPTY_LIST);
        return hashMap;
    }

    @Override
    public final BookDao createAutoMigrations() {
        return getDao();
    }

    public final BookDao getDao() {
        BookDao bookDao;
        // The fast path returns without locking once the DAO exists.
        if (this._dao != null) {
            return this._dao;
        }
        synchronized (this) {
            // The second check inside the lock stops two threads that both saw null from each
            // creating a DAO.
            if (this._dao == null) {
                this._dao = new BookDao(this);
            }
            bookDao = this._dao;
        }
        return bookDao;
    }
}
