// Stand-in for AndroidPicker's address entity (cn.qqtheme.framework:WheelPicker): a named level with its sub-levels.
package cn.qqtheme.framework.entity;

import java.util.ArrayList;

public class Province {
    private String name;
    private ArrayList<City> cities = new ArrayList<>();

    public String getName() {
        return name;
    }

    public ArrayList<City> getCities() {
        return cities;
    }
}
