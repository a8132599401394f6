package com.wb.baselib.utils;

import java.util.List;

/** Joins a list with "," and splits it back. */
public class StringUtils {
    public static String ListToStr(List<String> list) {
        return String.join(",", list);
    }

    public static String[] convertStrToArray2(String s) {
        return s.split(",");
    }
}
