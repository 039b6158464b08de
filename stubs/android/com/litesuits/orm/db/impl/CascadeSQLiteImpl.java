/*
 * Stand-in for LiteOrm's CascadeSQLiteImpl: the app only uses its TAG as a log tag.
 */
package com.litesuits.orm.db.impl;

public class CascadeSQLiteImpl {

    public static final String TAG = "CascadeSQLiteImpl";
}
