// Stand-in for qqtheme AndroidPicker's Area entity (cn.qqtheme.framework:WheelPicker): a named place, read by Gson from the address data (field areaName).
package cn.qqtheme.framework.entity;

public abstract class Area {
    private String areaName;

    /** The text shown in the picker. */
    public String getName() {
        return areaName;
    }
}
