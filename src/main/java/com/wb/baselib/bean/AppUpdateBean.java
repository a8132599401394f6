/*
 * Gson fills the private fields by reflection, so the field names must match the JSON keys; there
 * are no setters.
 */
package com.wb.baselib.bean;

/** Reply of the version check: {"data":{"version_info":{...}}}. */
public class AppUpdateBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private VersionInfoBean version_info;

        public VersionInfoBean getVersion_info() {
            return version_info;
        }

        public static class VersionInfoBean {
            private String apk_address;
            /**
             * Every value, even version_code and is_force_update, is kept as a string, so callers
             * parse or compare it themselves; a key missing from the reply reads as null.
             */
            private String version_code;
            private String version_name;
            private String version_detail;
            private String is_force_update;

            public String getApk_address() { return apk_address; }
            public String getVersion_code() { return version_code; }
            public String getVersion_name() { return version_name; }
            public String getVersion_detail() { return version_detail; }
            public String getIs_force_update() { return is_force_update; }
        }
    }
}
