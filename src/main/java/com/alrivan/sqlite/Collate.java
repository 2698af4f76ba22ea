package com.alrivan.sqlite;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * SQLite COLLATE
 * <pre>
 * &#064;Entity
 * class MyEntity{
 * 	&#064;Collate("NOCASE")
 * 	&#064;Unique()
 * 	String name;
 * }
 * 
 * //Convert to
 * 
 * CREATE TABLE MyEntity(
 * _id INTEGER PRIMARY KEY AUTOINCREMENT,
 * name TEXT UNIQUE COLLATE NOCASE
 * );
 * </pre>
 * {@link java.lang.annotation.Retention}: RUNTIME
 * {@link java.lang.annotation.Target}: FIELD
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Collate {

	/**
	 * The collation name written after COLLATE, for example NOCASE.
	 */
	String value();

}
