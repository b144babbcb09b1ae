/*
 * Models a country as a nested tree: the country has states, each state has cities and each city
 * has regions, every level carrying a Name. Field names are capitalized to match the keys in the
 * sample, so a field-name-based JSON mapper relies on that exact spelling. Lists stay null for any
 * level missing from the input.
 */
package com.dalmelor.exchanges.bean;

import java.util.List;

public class GlobalCountryBean {

    /**
     * Name : China
     * State : [{"Name":"山西","City":[{"Name":"长治市","Region":[{"Name":"屯留区"},{"Name":"平顺县"},...]},...]},...]
     */

    private String Name;
    private List<StateBean> State;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public List<StateBean> getState() {
        return State;
    }

    public void setState(List<StateBean> State) {
        this.State = State;
    }

    /**
     * One state level; its City list holds the next level down.
     */
    public static class StateBean {
        /**
         * Name : 山西
         * City : [{"Name":"长治市","Region":[{"Name":"屯留区"},{"Name":"平顺县"},...]},...]
         */

        private String Name;
        private List<CityBean> City;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public List<CityBean> getCity() {
            return City;
        }

        public void setCity(List<CityBean> City) {
            this.City = City;
        }
    }

    /**
     * One city level; its Region list holds the leaves of the tree.
     */
    public static class CityBean {
        /**
         * Name : 长治市
         * Region : [{"Name":"屯留区"},{"Name":"平顺县"},...]
         */

        private String Name;
        private List<RegionBean> Region;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public List<RegionBean> getRegion() {
            return Region;
        }

        public void setRegion(List<RegionBean> Region) {
            this.Region = Region;
        }
    }

    /**
     * Leaf level: only a name, no further nesting.
     */
    public static class RegionBean {
        /**
         * Name : 屯留区
         */

        private String Name;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }
}
