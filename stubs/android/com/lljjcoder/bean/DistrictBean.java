// Stand-in for the lljjcoder CityPicker library: a district of the bundled city data.
package com.lljjcoder.bean;

public class DistrictBean {
    private String name;

    public String getName() {
        return name;
    }
}
