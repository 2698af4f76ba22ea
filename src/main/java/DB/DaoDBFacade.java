/*
 * Adapts the IDB contract onto SQLiteDAO for a single entity class. The constructor stores the
 * context and calls createTable, which records the class and obtains the DAO. Every delete and
 * select then passes that recorded class, so the DAO knows which table to use.
 */
package DB;

import android.content.Context;

import com.alrivan.sqlite.SQLiteDAO;

import java.io.Serializable;
import java.util.List;

public class DaoDBFacade<T extends Serializable> implements IDB<T> {

	private Context mContext;

	private SQLiteDAO mDao;
	private Class<T> mClz;

	public DaoDBFacade(Context context, Class<T> clz) {
		mContext = context;
		createTable(clz);
	}

	public void close() {
		mDao.close();
	}

	public void createTable(Class<T> clz) {
		mClz = clz;
		// mDao is assigned only here, so this call must come before any other method.
		mDao = SQLiteDAO.getInstance(mContext, new Class[]{clz});
	}

	public void insert(T item) {
		mDao.insert(item);
	}

	public int delete(String whereClause, String... whereArgs) {
		return mDao.delete(mClz, whereClause, whereArgs);
	}

	public int update(T toUpdate, String whereClause, String... whereArgs) {
		return mDao.update(toUpdate, whereClause, whereArgs);
	}

	public List<T> select(String whereClause, String... args) {
		return mDao.get(mClz, whereClause, args);
	}

	public List<T> selectALL() {
		return mDao.get(mClz);
	}

	public void deleteAll() {
		// Passes no where clause or arguments, unlike delete, and drops the returned count.
		mDao.delete(mClz, null, null);
		
	}
}
