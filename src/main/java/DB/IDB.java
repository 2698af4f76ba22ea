/*
 * Generic storage contract for Serializable entities: create a table from a class, then insert,
 * select, update and delete rows by where clause.
 */
package DB;

import java.io.Serializable;
import java.util.List;

public interface IDB<T extends Serializable> {
	
	public void createTable(Class<T> clz);
	public void insert(T item);
	public int delete(String whereClause, String... whereArgs);
	public int update(T toUpdate,String whereClause, String... whereArgs);
	public List<T> select(String whereClause, String... args);
	public List<T> selectALL();
	public void close();
	
	void deleteAll();
	
}
