package eu.telverix.android.RoutePlanMetroMapSubwayPlanner.managers.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import eu.telverix.android.RoutePlanMetroMapSubwayPlanner.dao.DaoMaster;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * Opens the app's database; when it is first made, creates the schema and loads the bundled
 * network (lines, stations, transfers, districts, places, quiz) from assets/paris.sql.
 */
public class DatabaseManager extends SQLiteOpenHelper {

	public static final String DATABASE_NAME = "routeplan.db";
	private static final String DATA_ASSET = "paris.sql";

	private final Context context;

	public DatabaseManager(Context context) {
		super(context, DATABASE_NAME, null, DaoMaster.SCHEMA_VERSION);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		DaoMaster.createAllTables(db, false);
		try {
			InputStream in = context.getAssets().open(DATA_ASSET);
			try {
				// one statement ends each line that ends with ';'
				Scanner statements = new Scanner(in, "UTF-8").useDelimiter(";\\s*\\n");
				while (statements.hasNext()) {
					String statement = statements.next().trim();
					if (statement.length() > 0) {
						db.execSQL(statement);
					}
				}
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new IllegalStateException("Cannot load " + DATA_ASSET, e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// one schema version so far
	}
}
