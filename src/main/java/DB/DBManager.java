package DB;

import Beans.Seria;

import android.content.Context;

import java.util.List;

/**
 * Keeps one facade for the Seria table, created when this manager is built, and routes every call
 * through it.
 */
public class DBManager {

	private IDB<Seria> mDB;

	public DBManager(Context context) {
		mDB = new DaoDBFacade<Seria>(context, Seria.class);
	}

	/* get the current table as a list */
	public List<Seria> getAllSerias() {
	
		return mDB.selectALL();
	}

	/* return the Serias matching the where clause */
	public List<Seria> filterSeria(String whereClause, String... args) {

	
		// Each entry of args fills one "?" in whereClause, in order.
		return mDB.select(whereClause, args);
	}

	/* insert item to the Serias table */
	public void addSeria(Seria seria) {
		mDB.insert(seria);
	}

	/* delete one Seria item by its id */
	public void deleteSeria(Seria seria) {
		// Rows are matched on the _id column; the id goes in as text to fill the "?" placeholder.
		mDB.delete("_id=?", String.valueOf(seria.get_id()));

	}

	/* delete all Serias items */
	public void deleteAllSerias() {
		mDB.deleteAll();

	}
	/* update Seria items matching the where clause */
	public void updateSeria(Seria o, String whereClause, String... whereArgs) {

		mDB.update(o, whereClause, whereArgs);
	}

}
