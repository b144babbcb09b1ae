package com.dalmelor.exchanges.bean;

/**
 * A concept partition (/api/index/partition/info): its name and description.
 */
public class PartitionInfoBean {

    private String name;
    private String description;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
