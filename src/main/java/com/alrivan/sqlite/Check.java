package com.alrivan.sqlite;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * SQLite CHECK 制約
 * 対応するフィールドに適用される CHECK 制約を指定します
 * <pre>
 * &#064;Entity
 * class MyEntity{
 * 	&#064;Check(expr = "length(name) > 0")
 * 	String name;
 * }
 * 
 * //Convert to
 * 
 * CREATE TABLE MyEntity(
 * _id INTEGER PRIMARY KEY AUTOINCREMENT,
 * name TEXT CHECK(length(name) > 0)
 * );
 * </pre>
 * {@link java.lang.annotation.Retention}: RUNTIME
 * {@link java.lang.annotation.Target}: FIELD
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Check {

	/**
	 * Copied as written into CHECK(...), so it must be a valid SQLite expression.
	 */
	String expr();

}
