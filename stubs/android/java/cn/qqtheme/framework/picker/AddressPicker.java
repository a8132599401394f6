// Stand-in for AndroidPicker's AddressPicker (cn.qqtheme.framework:WheelPicker): picks a province, then
// one of its cities, then one of that city's counties, each from a list; a level with no entries is
// passed on as null.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import java.util.ArrayList;
import java.util.List;

public class AddressPicker {
    private final Activity activity;
    private final ArrayList<Province> data;
    private OnAddressPickListener listener;

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }

    public AddressPicker(Activity activity, ArrayList<Province> data) {
        this.activity = activity;
        this.data = data;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        choose(names(data), i -> {
            Province p = data.get(i);
            if (p.getCities().isEmpty()) {
                picked(p, null, null);
                return;
            }
            choose(names(p.getCities()), j -> {
                City c = p.getCities().get(j);
                if (c.getCounties().isEmpty()) {
                    picked(p, c, null);
                    return;
                }
                choose(names(c.getCounties()), k -> picked(p, c, c.getCounties().get(k)));
            });
        });
    }

    private void picked(Province p, City c, County d) {
        if (listener != null) {
            listener.onAddressPicked(p, c, d);
        }
    }

    private interface Choice {
        void chosen(int index);
    }

    private void choose(String[] items, Choice then) {
        new AlertDialog.Builder(activity).setItems(items, (dialog, which) -> then.chosen(which)).show();
    }

    private static String[] names(List<?> list) {
        String[] out = new String[list.size()];
        for (int i = 0; i < out.length; i++) {
            Object o = list.get(i);
            out[i] = o instanceof Province ? ((Province) o).getName()
                    : o instanceof City ? ((City) o).getName() : ((County) o).getName();
        }
        return out;
    }
}
