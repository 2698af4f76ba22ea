package com.alrivan.sqlite;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * このアノテーションが指定されると、複数のフィールドに Unique 制約を適用します。
 * <pre>
 * &#064;Entity
 * &#064;TableUnique(indexedColumn={"first","second"})
 * class MyEntity{
 * 	String first;
 * 	String second;
 * }
 * 
 * //Convert to
 * 
 * CREATE TABLE MyEntity(
 * _id INTEGER PRIMARY KEY AUTOINCREMENT,
 * first TEXT,
 * second TEXT,
 * UNIQUE(first,second)
 * );
 * </pre>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TableUnique {
	/**
	 * unique constraint を適用するフィールドを配列で指定します
	 * このアノテーションが指定されたクラスの名づけられたフィールド名を指定します。
	 */
	String[] indexedColumn();

	/**
	 * table constraint insert conflict clause を指定します。
	 * 
	 */
	Conflict conflict() default Conflict.NONE;
}
