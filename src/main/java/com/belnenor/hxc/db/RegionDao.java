/*
 * Reads region rows from the local region table. The province, city and county lists all come from
 * loadList, which selects rows by parent id, with 0 as the parent for provinces.
 */
package com.belnenor.hxc.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.belnenor.hxc.utils.RegionModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区三级查询, 数据来自 assets/region.sql
 */
public class RegionDao {

    private RegionDbHelper helper;

    public RegionDao(Context context) {
        helper = new RegionDbHelper(context);
    }

    public List<RegionModel> loadProvinceList() {
        return loadList(0);
    }

    public List<RegionModel> loadCityList(long provinceId) {
        return loadList(provinceId);
    }

    public List<RegionModel> loadCountyList(long cityId) {
        return loadList(cityId);
    }

    private List<RegionModel> loadList(long parentId) {
        List<RegionModel> list = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        // Selects id and name ordered by id, so each list comes back in id order; the parent id is
        // bound as a string argument.
        Cursor cursor = db.query("region", new String[]{"id", "name"}, "parent_id = ?",
                new String[]{String.valueOf(parentId)}, null, null, "id");
        while (cursor.moveToNext()) {
            list.add(new RegionModel(cursor.getLong(0), cursor.getString(1)));
        }
        cursor.close();
        // Closes the helper after each query, so every load opens the database again.
        helper.close();
        return list;
    }
}
