/*
 * SQLite helper for history.db that stores departure and arrival city pairs. onCreate makes the
 * trainCity table the first time the database is opened. The query, insert and delete methods all
 * take the table name as a parameter, so callers must pass an existing table such as "trainCity".
 */
package com.zenrirel.tjgl.tool.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询历史数据库，表 trainCity 存火车票的出发、到达城市，按添加顺序读出
 */
public class SqlUtils extends SQLiteOpenHelper {

    public SqlUtils(Context context) {
        // Schema version 1; a higher number would route through onUpgrade, whose body is empty.
        super(context, "history.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE trainCity (_id INTEGER PRIMARY KEY AUTOINCREMENT, CityGo TEXT, CityTo TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<TrainHistoryCity> QueryHistoryAll(String table) {
        List<TrainHistoryCity> list = new ArrayList<>();
        // Ordered by _id, the AUTOINCREMENT key, so rows come back oldest first.
        Cursor cursor = getReadableDatabase().query(table, new String[]{"CityGo", "CityTo"}, null, null, null, null, "_id");
        while (cursor.moveToNext()) {
            list.add(new TrainHistoryCity(cursor.getString(0), cursor.getString(1)));
        }
        // Only the cursor is closed; the helper keeps the database open.
        cursor.close();
        return list;
    }

    public void addHistoryCity(TrainHistoryCity city, String table) {
        ContentValues values = new ContentValues();
        values.put("CityGo", city.CityGo);
        values.put("CityTo", city.CityTo);
        // A plain insert, so adding the same pair twice gives two rows.
        getWritableDatabase().insert(table, null, values);
    }

    public void removeAirCity(TrainHistoryCity city, String table) {
        // Deletes every row matching both cities, so duplicate rows of a pair go together.
        getWritableDatabase().delete(table, "CityGo = ? AND CityTo = ?", new String[]{city.CityGo, city.CityTo});
    }

    public void clearData(String table) {
        // A null where clause deletes all rows but keeps the table.
        getWritableDatabase().delete(table, null, null);
    }
}
