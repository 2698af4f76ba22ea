package com.alrivan.sqlite;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * SQLite Unique 制約を指定します
 * 対応するフィールドは一意でなければならない事を保証します。
 * 
 * <pre>
 * &#064;Entity
 * class MyEntity{
 * 	&#064;Unique()
 * 	String name;
 * }
 * 
 * //Convert to
 * 
 * CREATE TABLE MyEntity(
 * _id INTEGER PRIMARY KEY AUTOINCREMENT,
 * name TEXT UNIQUE
 * );
 * </pre>
 * {@link java.lang.annotation.ElementType}: FIELD
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Unique {
	
	/**
	 * unique constraint が適用された時の conflict clause を指定します
	 * 
	 */
	Conflict conflict() default Conflict.NONE;
	
}
