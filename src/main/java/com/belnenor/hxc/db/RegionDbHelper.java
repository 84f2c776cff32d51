/*
 * Builds the region database on first open by running the statements in an asset SQL file. The
 * version is fixed at 1 and onUpgrade is empty, so the database is left unchanged after that.
 */
package com.belnenor.hxc.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * 第一次打开时执行 assets/region.sql 建省市区表
 */
public class RegionDbHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "region.db";
    private static final String SQL_FILE = "region.sql";

    private Context context;

    public RegionDbHelper(Context context) {
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            InputStream in = context.getAssets().open(SQL_FILE);
            // The \A delimiter makes next() return the whole stream as one string.
            String sql = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            in.close();
            // 每条语句以 ";" 结束
            for (String statement : sql.split(";")) {
                // Skips blank pieces, such as the whitespace after the final semicolon, so execSQL
                // is never called with an empty statement.
                if (!statement.trim().isEmpty()) {
                    db.execSQL(statement);
                }
            }
        } catch (IOException e) {
            // Rethrows as unchecked because onCreate cannot declare IOException.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
