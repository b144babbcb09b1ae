/*
 * Holds the user's bank receiving account: id, holder name, account number, bank and branch. Every
 * field has only a getter, and any field the response leaves out stays null.
 */
package com.dalmelor.exchanges.bean;

/**
 * The user's bank-card receiving account (get_bank_payment_setting).
 */
public class RecervinBankBean {

    private String id;
    private String name;
    private String accountNo;
    private String bankName;
    private String subName; // branch name

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getSubName() {
        return subName;
    }
}
