/*
 * Holds six profile strings and two int codes, and implements Serializable so an instance can pass
 * through Java serialization. Each accessor reads or writes only its own field, with no
 * validation. No serialVersionUID is declared, so adding or renaming fields changes the derived
 * one and earlier serialized forms stop deserializing.
 */
package com.dalmelor.exchanges.bean;

import java.io.Serializable;

/**
 * 专业投资者信息
 */
public class ProfessionalInfoBean implements Serializable {

    /**
     * An int, so an unset instance reports 0 and that cannot be told apart from an explicit 0;
     * status behaves the same way.
     */
    private int professionalIdentity;
    private String employerName;
    private String enterpriseName;
    private String professionalNature;
    private String taxPlace;
    private String fundingSource;
    /**
     * A separate free-text field beside fundingSource; changing fundingSource does not clear or
     * update it.
     */
    private String fundingSourceOther;
    /**
     * 专业投资者审核状态
     */
    private int status;

    public int getProfessionalIdentity() {
        return professionalIdentity;
    }

    public void setProfessionalIdentity(int professionalIdentity) {
        this.professionalIdentity = professionalIdentity;
    }

    public String getEmployerName() {
        return employerName;
    }

    public void setEmployerName(String employerName) {
        this.employerName = employerName;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getProfessionalNature() {
        return professionalNature;
    }

    public void setProfessionalNature(String professionalNature) {
        this.professionalNature = professionalNature;
    }

    public String getTaxPlace() {
        return taxPlace;
    }

    public void setTaxPlace(String taxPlace) {
        this.taxPlace = taxPlace;
    }

    public String getFundingSource() {
        return fundingSource;
    }

    public void setFundingSource(String fundingSource) {
        this.fundingSource = fundingSource;
    }

    public String getFundingSourceOther() {
        return fundingSourceOther;
    }

    public void setFundingSourceOther(String fundingSourceOther) {
        this.fundingSourceOther = fundingSourceOther;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
