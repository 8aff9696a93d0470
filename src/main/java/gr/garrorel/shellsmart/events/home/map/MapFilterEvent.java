/*
 * Event carrying the chosen map filter groups together with a city id and a region id. It keeps
 * the list reference it was given, so the getter returns that same list, and it offers no setters.
 */
package gr.garrorel.shellsmart.events.home.map;

import gr.garrorel.shellsmart.network.parser.filters.FilterGroup;

import java.util.ArrayList;

public class MapFilterEvent {

    private ArrayList<FilterGroup> filterGroupArrayList;
    private String cityId;
    private String regionId;

    public MapFilterEvent(ArrayList<FilterGroup> filterGroupArrayList, String cityId, String regionId) {
        this.filterGroupArrayList = filterGroupArrayList;
        this.cityId = cityId;
        this.regionId = regionId;

    }

    public ArrayList<FilterGroup> getFilterGroupArrayList() {
        return filterGroupArrayList;
    }

    public String getCityId() {
        return cityId;
    }

    public String getRegionId() {
        return regionId;
    }
}
