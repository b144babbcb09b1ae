package com.dalmelor.exchanges.bean;

/**
 * Merchant application terms: the deposit (amount of symbol) the applicant must lock, the mailbox
 * the application goes to, and the address of the form template to download.
 */
public class ApplyBusinessConfigBean {

    private String emailAddress;
    private String amount;
    private String symbol;
    private String templateAddress;

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getAmount() {
        return amount;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getTemplateAddress() {
        return templateAddress;
    }
}
