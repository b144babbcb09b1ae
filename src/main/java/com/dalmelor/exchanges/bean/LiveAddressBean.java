package com.dalmelor.exchanges.bean;

import java.io.Serializable;

/**
 * The user's residential address for KYC. status 0 means none has been filed yet. Serializable
 * because it is handed between the address screens in Intents.
 */
public class LiveAddressBean implements Serializable {

    private int status;
    private String nationality;
    private String state;
    private String city;
    private String street;
    private String postCode;

    public int getStatus() {
        return status;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }
}
