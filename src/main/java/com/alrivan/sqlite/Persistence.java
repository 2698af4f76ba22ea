package com.alrivan.sqlite;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * すべてのフィールドの内、このアノテーションがついているフィールドだけ
 * DBに値を保存します。
 * <pre>
 * &#064;Entity
 * class MyEntity{
 * 	&#064;Persistence
 * 	String name;
 * 	
 * 	String message;//message フィールドは DB に保存されない
 * 	
 * 	&#064;Persistence
 * 	int num;
 * }
 * 
 * //Convert to
 * 
 * CREATE TABLE MyEntity(
 * _id INTEGER PRIMARY KEY AUTOINCREMENT,
 * name TEXT,
 * num INTEGER
 * );
 * </pre>
 * 
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Persistence {

}
