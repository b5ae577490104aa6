// Stand-in for Realm (io.realm): JSON date helper; accepts epoch milliseconds only.
package io.realm.internal.android;

import java.util.Date;

public class JsonUtils {

    public static Date stringToDate(String date) {
        if (date == null || date.isEmpty()) {
            return null;
        }
        try {
            return new Date(Long.parseLong(date));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Unsupported date: " + date, e);
        }
    }
}
