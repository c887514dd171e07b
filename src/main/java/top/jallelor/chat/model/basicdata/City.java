/*
 * Serializable holder of a city name; CityListCallback uses these names to fill the city picker
 * dialog.
 */
package top.jallelor.chat.model.basicdata;

import java.io.Serializable;

public class City implements Serializable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
