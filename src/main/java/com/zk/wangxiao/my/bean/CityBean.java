package com.zk.wangxiao.my.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * One province of region.json with its cities; the province name is the picker's text.
 */
public class CityBean implements IPickerViewData {
    private String name;
    private List<Children> children;

    public String getName() { return name; }
    public List<Children> getChildren() { return children; }

    @Override
    public String getPickerViewText() { return name; }

    public static class Children {
        private String name;
        private List<Children> children;

        public String getName() { return name; }

        public List<Children> getChildren() { return children; }
    }
}
