/*
 * Registered under the "media" authority by RingActivityTest, it keeps the rows that the ring page
 * inserts and updates so the test can read them. Insert appends a row whose id is its 1-based
 * position, query returns every row in projection order, and update merges values into the row
 * named by the uri's id.
 */
package love.thinkdiff.pal5ring;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;

/**
 * Stands in for a device's media library in the tests: audio rows kept in memory, row n at id n.
 * Selection and sort order are not applied.
 */
public class MediaLibraryProvider extends ContentProvider {
	final ArrayList<ContentValues> rows = new ArrayList<ContentValues>();

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		MatrixCursor cursor = new MatrixCursor(projection);
		for (int id = 1; id <= rows.size(); id++) {
			Object[] values = new Object[projection.length];
			for (int i = 0; i < projection.length; i++) {
				// _id is never stored, so it is computed from the position; a column missing from
				// the row comes back null.
				values[i] = "_id".equals(projection[i]) ? id : rows.get(id - 1).get(projection[i]);
			}
			cursor.addRow(values);
		}
		return cursor;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		ContentValues row = new ContentValues(values);
		// Copies title into title_key, so a query that projects title_key finds a value.
		row.put("title_key", values.getAsString("title"));
		rows.add(row);
		return ContentUris.withAppendedId(uri, rows.size());
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		// The uri must end in an id given by insert; an unknown id or a uri with no id throws.
		rows.get((int) ContentUris.parseId(uri) - 1).putAll(values);
		return 1;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
}
