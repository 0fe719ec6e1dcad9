/*
 * Serves the cart_products table of a CartDatabaseHelper database to content resolvers under an
 * authority read from resources. uriMatcher maps a URI to ITEM, and tableNames maps ITEM to a
 * table name; any other URI raises IllegalArgumentException. Queries register their cursor for
 * change notification on the requested URI, and insert, delete and update notify that URI, so
 * observers of a query re-read after writes. applyBatch runs all its operations in one transaction
 * and commits only if every one applies.
 */
package at.android.melrefen.cart.model;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import at.android.melrefen.R;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.CartDatabaseHelper;

/**
 * ContentProvider giving access to the cart products' data.
 */
public class CartProductsProvider extends ContentProvider {

    public static String getAuthority(Context context) {
        // The authority is read from R.string.cart_provider_authority, so it has to match the
        // provider's authority in the manifest.
        return context.getResources().getString(R.string.cart_provider_authority);
    }

    public static Uri getContentUri(Context context) {
        return Uri.parse("content://" + getAuthority(context) + "/cart_products");
    }

    @Override
    public boolean onCreate() {
        // uriMatcher is static but is filled here, once per provider instance, with the same
        // authority and path.
        uriMatcher.addURI(getContext().getResources().getString(R.string.cart_provider_authority), "cart_products", ITEM);
        dbHelper = new CartDatabaseHelper(getContext());
        return true;
    }

    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        final SQLiteQueryBuilder sqLiteQueryBuilder = new SQLiteQueryBuilder();
        final String tableName = tableNames.get(uriMatcher.match(uri));

        if (tableName == null) {
            throw new IllegalArgumentException("Unsupported URI: " + uri);
        }

        sqLiteQueryBuilder.setTables(tableName);

        final SQLiteDatabase database = dbHelper.getReadableDatabase();
        // No groupBy, having or limit is used; selection, selectionArgs and sortOrder go straight
        // to SQLite.
        final Cursor cursor = sqLiteQueryBuilder.query(database, projection, selection, selectionArgs, null, null, sortOrder, null);
        // Ties the cursor to the requested URI so that the notifyChange calls in insert, delete
        // and update reach its observers.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public ContentProviderResult[] applyBatch(final ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {
        // Results are filled in order and passed to each operation, so an operation can refer back
        // to earlier results. If any operation throws, setTransactionSuccessful is skipped and
        // endTransaction in the finally block rolls the whole batch back.
        final ContentProviderResult[] results = new ContentProviderResult[operations.size()];
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();

        try {
            for (int i = 0; i < operations.size(); ++i) {
                try {
                    results[i] = operations.get(i).apply(this, results, i);
                } catch (OperationApplicationException e) {
                    throw e;
                }
            }

            db.setTransactionSuccessful();

        } finally {
            db.endTransaction();
        }

        return results;
    }

    @Override
    public String getType(Uri uri) {
        final int match = uriMatcher.match(uri);
        switch (match) {
            case ITEM:
                // Only a directory MIME type is returned; no single-row type is registered.
                return "vnd.android.cursor.dir/vnd.com.melrefen.db.cart_products";
        }

        throw new IllegalArgumentException("Unsupported URI: " + uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        final String table = tableNames.get(uriMatcher.match(uri));

        if (table == null) {
            throw new IllegalArgumentException("Unsupported URI: " + uri);
        }

        switch (uriMatcher.match(uri)) {
            case ITEM:
                final Uri itemUri = CartProductsProvider.getContentUri(getContext());
                // db.insert returns -1 on failure, which gives a URI ending in /-1; observers are
                // notified either way.
                final long rowId = db.insert(table, null, values);
                getContext().getContentResolver().notifyChange(uri, null);
                return Uri.parse(itemUri + "/" + rowId);
        }

        throw new IllegalArgumentException("Unsupported URI: " + uri);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        final String table = tableNames.get(uriMatcher.match(uri));

        if (table == null) {
            throw new IllegalArgumentException("Unsupported URI: " + uri);
        }

        // Returns the number of rows removed. A null selection deletes every row of the table, and
        // the notification is sent even when the count is 0.
        final int count = db.delete(table, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        final String table = tableNames.get(uriMatcher.match(uri));

        if (table == null) {
            throw new IllegalArgumentException("Unsupported URI: " + uri);
        }

        // Observers are notified even when no row matched.
        final int count = db.update(table, values, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    /**
     * Built with NO_MATCH as its root, so an unregistered URI matches -1, which has no entry in
     * tableNames.
     */
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    private static final HashMap<Integer, String> tableNames = new HashMap<>();

    private static final int ITEM = 1;

    static {
        // ITEM is the only code with a table; a lookup with any other code returns null.
        tableNames.put(ITEM, "cart_products");
    }

    private CartDatabaseHelper dbHelper;
    private static final String TAG = CartProductsProvider.class.getSimpleName();
}
