package com.alrivan.sqlite;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * このアノテーションが指定されると、主キー（複数）の制約を指定して
 * PRIMARY KEY を指定しないid フィールドが生成されます
 * indexedColumn には必ず 2個以上のフィールド名を指定してください。
 * <pre>
 * &#064;Entity
 * &#064;TablePrimaryKey(indexedColumn={"first","second"})
 * class MyEntity{
 * 	String first;
 * 	String second;
 * }
 * 
 * //Convert to
 * 
 * CREATE TABLE MyEntity(
 * first TEXT,
 * second TEXT,
 * PRIMARY KEY(first,second)
 * );
 * </pre>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TablePrimaryKey {
	/**
	 * primary key を適用するフィールドを指定します。
	 * このアノテーションが指定されたクラスの名づけられたフィールド名を指定します。
	 * 名前付きカラムを 2つ以上指定しなければなりません。これはもし１つの場合 unique 制約で十分だからです。
	 */
	String[] indexedColumn();

	/**
	 * table constraint insert conflict clause を指定します。
	 * 
	 */
	Conflict conflict() default Conflict.NONE;
	
}
