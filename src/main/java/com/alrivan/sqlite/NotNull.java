package com.alrivan.sqlite;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * SQLite Not null constraint
 * 対応するフィールドに適用される Not null 制約を指定します
 * <pre>
 * &#064;Entity
 * class MyEntity{
 * 	&#064;NotNull(conflict = Conflict.REPLACE)
 * 	String name;
 * }
 * 
 * //Convert to
 * 
 * CREATE TABLE MyEntity(
 * _id INTEGER PRIMARY KEY AUTOINCREMENT,
 * name TEXT NOT NULL
 * );
 * </pre>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface NotNull {
	/**
	 * Has no default value, so every use must name a conflict mode.
	 */
	Conflict conflict();

}
