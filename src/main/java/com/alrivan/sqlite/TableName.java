package com.alrivan.sqlite;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * テーブルの名前を指定します。このアノテーションが指定されていない場合はクラス名と同じ名前になります。
 * <pre>
 * &#064;Entity
 * &#064;TableName("mytable")
 * class MyEntity{
 * 	&#064;Persistence
 * 	String name;
 * }
 * 
 * //Convert to
 * 
 * CREATE TABLE mytable(
 * _id INTEGER PRIMARY KEY AUTOINCREMENT,
 * name TEXT
 * );
 * </pre>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TableName {

	/**
	 * テーブルの名前
	 */
	String value();
	
}
