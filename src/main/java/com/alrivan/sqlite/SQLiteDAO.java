/*
 * Maps plain objects to SQLite rows by reflection: the constructor runs a CREATE TABLE for each
 * given class, insert and update turn the stored fields into bound parameters, and get rebuilds
 * objects by matching column names to field names. columns() picks which fields are stored and
 * type() picks their column types, and read() must mirror type() for a value to come back as it
 * went in. All calls share the one SQLiteOpenHelper, which close() releases.
 */
package com.alrivan.sqlite;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps entity objects in SQLite, one table per entity class, made from the class's fields as the
 * annotations of this package describe. Unless the class names a {@link TablePrimaryKey}, the
 * table also has an _id row id, which fills an _id field when rows are read back. Every statement
 * goes to {@link Logger}; values and where arguments are bound as parameters.
 */
public class SQLiteDAO {

	private static final String DB_NAME = "sqlitedao.db";
	private static final String ID = "_id";

	private SQLiteOpenHelper mHelper;

	private SQLiteDAO(Context context, Class[] classes) {
		// Version 1 and empty hooks: tables come only from the CREATE TABLE IF NOT EXISTS
		// statements below, so a table that already exists keeps its columns even when its class
		// gains fields.
		mHelper = new SQLiteOpenHelper(context, DB_NAME, null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		for (Class clz : classes) {
			execute(createTable(clz), new ArrayList<Object>());
		}
	}

	/**
	 * Opens the store and makes the tables of the given entity classes that don't exist yet.
	 */
	public static SQLiteDAO getInstance(Context context, Class[] classes) {
		return new SQLiteDAO(context, classes);
	}

	/**
	 * Null fields are left out, so that their column's default applies.
	 */
	public void insert(Object item) {
		List<Object> values = new ArrayList<>();
		List<String> names = new ArrayList<>();
		List<String> marks = new ArrayList<>();
		for (Field field : columns(item.getClass())) {
			Object value = value(field, item);
			// Primitive fields box to non-null values and are always written; only a null
			// reference is dropped, e.g. a Member with a null name inserts without that column,
			// which its NOT NULL constraint then refuses.
			if (value != null) {
				names.add(field.getName());
				marks.add("?");
				values.add(value);
			}
		}
		execute("INSERT INTO " + tableName(item.getClass()) + "(" + TextUtils.join(",", names)
				+ ") VALUES(" + TextUtils.join(",", marks) + ")", values);
	}

	public <T> List<T> get(Class<T> clz) {
		return get(clz, null, (String[]) null);
	}

	/**
	 * A null where selects every row; each "?" in it takes one of args, in order.
	 */
	public <T> List<T> get(Class<T> clz, String where, String... args) {
		String sql = "SELECT * FROM " + tableName(clz) + where(where);
		Logger.log(sql);
		List<T> items = new ArrayList<>();
		try (Cursor cursor = mHelper.getWritableDatabase().rawQuery(sql, args)) {
			// The entity needs a no-argument constructor, private allowed; without one the
			// NoSuchMethodException is rethrown as IllegalStateException.
			Constructor<T> constructor = clz.getDeclaredConstructor();
			constructor.setAccessible(true);
			while (cursor.moveToNext()) {
				T item = constructor.newInstance();
				// Goes over every declared field, not columns(), so _id is filled from the row id,
				// while a field with no column of its name, such as Note.draft, keeps its
				// constructor value.
				for (Field field : clz.getDeclaredFields()) {
					int column = cursor.getColumnIndex(field.getName());
					// A NULL cell is skipped rather than written, so primitive fields never
					// receive null.
					if (column >= 0 && !cursor.isNull(column)) {
						field.setAccessible(true);
						field.set(item, read(cursor, column, field.getType()));
					}
				}
				items.add(item);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		return items;
	}

	/**
	 * Writes every column of item, nulls too, into the rows that where selects (all of them when
	 * it is null), and returns how many rows changed.
	 */
	public int update(Object item, String where, String... args) {
		List<Object> values = new ArrayList<>();
		List<String> sets = new ArrayList<>();
		for (Field field : columns(item.getClass())) {
			sets.add(field.getName() + "=?");
			values.add(value(field, item));
		}
		// Where arguments go after the SET values, matching their position in the statement; for
		// Member the five SET markers are parameters 1 to 5 and a where of email=? takes parameter
		// 6.
		addArgs(values, args);
		return execute("UPDATE " + tableName(item.getClass()) + " SET " + TextUtils.join(",", sets) + where(where), values);
	}

	/**
	 * Deletes the rows that where selects (all of them when it is null) and returns their count.
	 */
	public int delete(Class clz, String where, String... args) {
		List<Object> values = new ArrayList<>();
		addArgs(values, args);
		return execute("DELETE FROM " + tableName(clz) + where(where), values);
	}

	public void close() {
		mHelper.close();
	}

	private int execute(String sql, List<Object> args) {
		Logger.log(sql);
		// Statements are compiled with markers and values bound afterwards, so the logged text
		// never holds a value; the try closes each statement.
		try (SQLiteStatement statement = mHelper.getWritableDatabase().compileStatement(sql)) {
			for (int i = 0; i < args.size(); i++) {
				// Parameters are numbered from 1; bindObjectToProgram binds null as NULL, numbers
				// by their type, a Boolean as 1 or 0 and anything else as its text.
				DatabaseUtils.bindObjectToProgram(statement, i + 1, args.get(i));
			}
			return statement.executeUpdateDelete();
		}
	}

	private static void addArgs(List<Object> values, String[] args) {
		if (args != null) {
			// Where arguments bind as text; SQLite's column affinity turns numeric text like 5
			// into a number when it is compared with an INTEGER column such as age.
			Collections.addAll(values, args);
		}
	}

	private static String where(String where) {
		return where == null ? "" : " WHERE " + where;
	}

	private static String tableName(Class<?> clz) {
		TableName name = clz.getAnnotation(TableName.class);
		return name == null ? clz.getSimpleName() : name.value();
	}

	/**
	 * The fields that carry {@link Persistence}, or, where none does, every instance field; _id
	 * is the row id and never one of them.
	 */
	private static List<Field> columns(Class<?> clz) {
		List<Field> all = new ArrayList<>();
		List<Field> persistent = new ArrayList<>();
		for (Field field : clz.getDeclaredFields()) {
			// Static and synthetic fields are skipped along with _id.
			if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic() || ID.equals(field.getName())) {
				continue;
			}
			field.setAccessible(true);
			all.add(field);
			if (field.isAnnotationPresent(Persistence.class)) {
				persistent.add(field);
			}
		}
		// One @Persistence field switches the class to opt-in: Note stores only text, and draft
		// gets no column.
		return persistent.isEmpty() ? all : persistent;
	}

	private static String createTable(Class<?> clz) {
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName(clz)).append('(');
		TablePrimaryKey primaryKey = clz.getAnnotation(TablePrimaryKey.class);
		// Without a declared key the table gets the _id row id; with one there is no _id column,
		// so a Pair's rows carry no row id.
		if (primaryKey == null) {
			sql.append(ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
		}
		for (Field field : columns(clz)) {
			sql.append(field.getName()).append(' ').append(type(field.getType()));
			Unique unique = field.getAnnotation(Unique.class);
			if (unique != null) {
				sql.append(" UNIQUE").append(onConflict(unique.conflict()));
			}
			NotNull notNull = field.getAnnotation(NotNull.class);
			if (notNull != null) {
				sql.append(" NOT NULL").append(onConflict(notNull.conflict()));
			}
			Check check = field.getAnnotation(Check.class);
			if (check != null) {
				sql.append(" CHECK(").append(check.expr()).append(')');
			}
			Default defaultValue = field.getAnnotation(Default.class);
			if (defaultValue != null) {
				// The default is quoted as a string literal with inner quotes doubled, so it's a
				// guest becomes 'it''s a guest'.
				sql.append(" DEFAULT ").append(DatabaseUtils.sqlEscapeString(defaultValue.value()));
			}
			Collate collate = field.getAnnotation(Collate.class);
			if (collate != null) {
				sql.append(" COLLATE ").append(collate.value());
			}
			sql.append(',');
		}
		if (primaryKey != null) {
			sql.append("PRIMARY KEY(").append(TextUtils.join(",", primaryKey.indexedColumn())).append(')')
					.append(onConflict(primaryKey.conflict())).append(',');
		}
		TableUnique tableUnique = clz.getAnnotation(TableUnique.class);
		if (tableUnique != null) {
			sql.append("UNIQUE(").append(TextUtils.join(",", tableUnique.indexedColumn())).append(')')
					.append(onConflict(tableUnique.conflict())).append(',');
		}
		// Each clause ends in a comma, so the last comma becomes the closing parenthesis: ...,text
		// TEXT, ends as ...,text TEXT).
		sql.setCharAt(sql.length() - 1, ')');
		return sql.toString();
	}

	private static String onConflict(Conflict conflict) {
		// Any other value emits its enum name, e.g. REPLACE gives ON CONFLICT REPLACE, so each
		// name must be an SQLite conflict keyword.
		return conflict == Conflict.NONE ? "" : " ON CONFLICT " + conflict.name();
	}

	private static String type(Class<?> type) {
		// Integers and booleans share INTEGER, floating types REAL, and every other type becomes
		// TEXT; read() must pick the matching cursor getter for each.
		if (type == int.class || type == Integer.class || type == long.class || type == Long.class
				|| type == boolean.class || type == Boolean.class) {
			return "INTEGER";
		}
		if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
			return "REAL";
		}
		return "TEXT";
	}

	private static Object read(Cursor cursor, int column, Class<?> type) {
		if (type == int.class || type == Integer.class) {
			return cursor.getInt(column);
		}
		if (type == long.class || type == Long.class) {
			return cursor.getLong(column);
		}
		if (type == boolean.class || type == Boolean.class) {
			return cursor.getInt(column) != 0;
		}
		if (type == float.class || type == Float.class) {
			return cursor.getFloat(column);
		}
		if (type == double.class || type == Double.class) {
			return cursor.getDouble(column);
		}
		return cursor.getString(column);
	}

	private static Object value(Field field, Object item) {
		try {
			return field.get(item);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
